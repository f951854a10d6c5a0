// Stand-in for Google sign-in (play-services-auth, not served here; nothing can sign in to Google
// from this machine): the one local account that the sign-in stand-in signs in.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

public class GoogleSignInAccount {
    private final String email;

    public GoogleSignInAccount(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public Account getAccount() {
        return new Account(email, "com.google");
    }
}
