// Stand-in for Google's token service (play-services-auth, not served here), as the Drive client's
// GoogleAccountCredential calls it: the local account signed in by the sign-in stand-in gets a
// local token, which the Drive replacement in stubs/drivereplacement accepts.
package com.google.android.gms.auth;

public class GoogleAuthException extends Exception {
    public GoogleAuthException(String message) {
        super(message);
    }
}
