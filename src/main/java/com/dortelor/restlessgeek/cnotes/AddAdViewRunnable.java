package com.dortelor.restlessgeek.cnotes;

import com.google.android.gms.ads.AdRequest;

/**
 * Posted to the UI thread; it needs adContainer, which initViews sets, and adView, which
 * initBannerAd creates.
 */
class AddAdViewRunnable implements Runnable{

        final UnitListActivity activity;
        final AdRequest adRequest;

        AddAdViewRunnable(UnitListActivity activity, AdRequest adRequest){
                this.activity=activity;
                this.adRequest=adRequest;
        }

        @Override
        public void run(){
                // The banner is added to the container before adView.loadAd is called with the request.
                activity.adContainer.addView(
                        activity.adView
                );
                activity.adView.loadAd(adRequest);
        }
}
