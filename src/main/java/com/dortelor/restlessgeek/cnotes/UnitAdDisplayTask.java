package com.dortelor.restlessgeek.cnotes;

import com.google.android.gms.ads.AdRequest;

/**
 * Changes the view tree, so it is posted with runOnUiThread; the ad view is attached before the ad
 * is requested.
 */
class UnitAdDisplayTask implements Runnable{
    final U1 activity;
    final AdRequest adRequest;

    UnitAdDisplayTask(U1 unitActivity,AdRequest request){
        activity=unitActivity;
        adRequest=request;
    }

    @Override
    public void run() {
        activity.adContainer.addView(activity.adView);
        activity.adView.loadAd(adRequest);
    }
}
