// Stand-in for UMP's FormError (see ConsentInformation).
package com.google.android.ump;

public class FormError {
}
