// Stand-in for Google's token service (play-services-auth, not served here), as the Drive client's
// GoogleAccountCredential calls it: the local account signed in by the sign-in stand-in gets a
// local token, which the Drive replacement in stubs/drivereplacement accepts.
package com.google.android.gms.auth;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignIn;

public final class GoogleAuthUtil {
    private GoogleAuthUtil() {
    }

    /** A token for the account while it is the one signed in; none for any other. */
    public static String getToken(Context context, String accountName, String scope) throws GoogleAuthException {
        if (GoogleSignIn.getLastSignedInAccount(context) == null
                || !GoogleSignIn.getLastSignedInAccount(context).getEmail().equals(accountName)) {
            throw new GoogleAuthException("Not signed in: " + accountName);
        }
        return "local:" + accountName;
    }

    public static void clearToken(Context context, String token) {
    }
}
