// Stand-in for Google sign-in (play-services-auth, not served here; nothing can sign in to Google
// from this machine). Its flow signs in one local account, the one that the app's string resource
// "google_signin_account" names, and remembers it until sign-out.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    private final Context context;

    GoogleSignInClient(Context context) {
        this.context = context;
    }

    /** Opens the sign-in screen, which signs in the local account. */
    public Intent getSignInIntent() {
        return new Intent(context, SignInActivity.class);
    }

    public Task<Void> signOut() {
        GoogleSignIn.store(context).edit().clear().commit();
        return Tasks.forResult(null);
    }
}
