/*
 * Runs on the UI thread, posted by home.loadAds, to attach the banner to its container and then
 * start loading it.
 */
package com.dortelor.restlessgeek.cnotes;

import com.google.android.gms.ads.AdRequest;

class HomeAdDisplayTask implements Runnable{
   final home activity;
    final AdRequest adRequest;

    HomeAdDisplayTask(home homeActivity,AdRequest request){
        activity=homeActivity;
        adRequest=request;
    }

        @Override
        public void run() {
            // Both adContainer and adView must already be set on the activity, or this throws.
            activity.adContainer.addView(activity.adView);
            activity.adView.loadAd(adRequest);
        }
    }
