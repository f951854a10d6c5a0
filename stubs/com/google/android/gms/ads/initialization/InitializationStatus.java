// Stand-in for AdMob's InitializationStatus (see MobileAds): carries nothing.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
