// Stand-in for Google sign-in (play-services-auth, not served here; nothing can sign in to Google
// from this machine). Its flow signs in one local account, the one that the app's string resource
// "google_signin_account" names, and remembers it until sign-out.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/** The sign-in screen: it signs in the local account at once and returns it. */
public class SignInActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String email = getString(getResources().getIdentifier("google_signin_account", "string", getPackageName()));
        GoogleSignIn.store(this).edit().putString(GoogleSignIn.EXTRA_ACCOUNT, email).commit();
        setResult(RESULT_OK, new Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT, email));
        finish();
    }
}
