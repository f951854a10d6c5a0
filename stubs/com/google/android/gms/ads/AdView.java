// Stand-in for AdMob's AdView (see MobileAds): an empty view; loadAd finds no ad, so nothing shows.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(AdRequest request) {
        Log.i("AdView", "no ad network here: " + adUnitId + " stays empty");
    }

    /**
     * Both do nothing here, unlike AdMob's, which resume and pause the view's ad activity.
     */
    public void resume() {
    }

    public void pause() {
    }
}
