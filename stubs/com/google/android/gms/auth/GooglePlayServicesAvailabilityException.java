// Stand-in for Google's token service (play-services-auth, not served here), as the Drive client's
// GoogleAccountCredential calls it: the local account signed in by the sign-in stand-in gets a
// local token, which the Drive replacement in stubs/drivereplacement accepts.
package com.google.android.gms.auth;

import android.content.Intent;

public class GooglePlayServicesAvailabilityException extends UserRecoverableAuthException {
    private final int connectionStatusCode;

    public GooglePlayServicesAvailabilityException(int connectionStatusCode, String message, Intent intent) {
        super(message, intent);
        this.connectionStatusCode = connectionStatusCode;
    }

    public int getConnectionStatusCode() {
        return connectionStatusCode;
    }
}
