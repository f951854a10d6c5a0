// Stand-in for Google sign-in (play-services-auth, not served here; nothing can sign in to Google
// from this machine). Its flow signs in one local account, the one that the app's string resource
// "google_signin_account" names, and remembers it until sign-out.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    static final String EXTRA_ACCOUNT = "signed_in_account";

    private GoogleSignIn() {
    }

    static SharedPreferences store(Context context) {
        return context.getSharedPreferences("google_signin", Context.MODE_PRIVATE);
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity);
    }

    /** The signed-in account, or null when nobody is signed in. */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        String email = store(context).getString(EXTRA_ACCOUNT, null);
        return email == null ? null : new GoogleSignInAccount(email);
    }

    /** The account that the sign-in screen returned, or a failure when it returned none. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || data.getStringExtra(EXTRA_ACCOUNT) == null) {
            return Tasks.forException(new IllegalStateException("Sign-in was cancelled"));
        }
        return Tasks.forResult(new GoogleSignInAccount(data.getStringExtra(EXTRA_ACCOUNT)));
    }
}
