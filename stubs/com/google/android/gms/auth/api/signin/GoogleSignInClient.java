// Stand-in for Google sign-in's client (see GoogleSignInAccount).
package com.google.android.gms.auth.api.signin;

public class GoogleSignInClient {
}
