// Stand-in for Google sign-in (play-services-auth, not served here; nothing can sign in to Google
// from this machine). Its flow signs in one local account, the one that the app's string resource
// "google_signin_account" names, and remembers it until sign-out.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

public class GoogleSignInAccount {
    private final String email;

    GoogleSignInAccount(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public Account getAccount() {
        return new Account(email, "com.google");
    }
}
