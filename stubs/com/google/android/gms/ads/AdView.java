// Stand-in for the Google Mobile Ads SDK, which is not served here: an empty banner of its ad
// size's height. No ad network is reachable, so a load only logs that it failed.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View {

    private AdSize adSize;

    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Only logs, under tag Ads; the SDK's banner requests an ad and shows it.
     */
    public void loadAd(AdRequest adRequest) {
        Log.i("Ads", "Banner " + adUnitId + " failed to load: no ad network");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(adSize.heightDp * getResources().getDisplayMetrics().density);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }
}
