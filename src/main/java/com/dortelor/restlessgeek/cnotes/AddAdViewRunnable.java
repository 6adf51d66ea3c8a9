package com.dortelor.restlessgeek.cnotes;

import com.google.android.gms.ads.c_2;

/**
 * Posted to the UI thread; it needs adContainer, which initViews sets, and adView, which
 * initBannerAd creates.
 */
class AddAdViewRunnable implements Runnable{

        final UnitListActivity activity;
        final c_2 adRequest;

        AddAdViewRunnable(UnitListActivity activity, c_2 adRequest){
                this.activity=activity;
                this.adRequest=adRequest;
        }

        @Override
        public void run(){
                // The banner is added to the container before adView.a is called with the request.
                activity.adContainer.addView(
                        activity.adView
                );
                activity.adView.a(adRequest);
        }
}
