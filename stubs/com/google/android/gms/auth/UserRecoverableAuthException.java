// Stand-in for Google's token service (play-services-auth, not served here), as the Drive client's
// GoogleAccountCredential calls it: the local account signed in by the sign-in stand-in gets a
// local token, which the Drive replacement in stubs/drivereplacement accepts.
package com.google.android.gms.auth;

import android.content.Intent;

public class UserRecoverableAuthException extends GoogleAuthException {
    private final Intent intent;

    public UserRecoverableAuthException(String message, Intent intent) {
        super(message);
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent;
    }
}
