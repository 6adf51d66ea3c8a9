package com.dortelor.restlessgeek.cnotes;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

/**
 * Keeps the activity so that onAdClosed() can call requestInterstitial; the other two callbacks only log.
 */
class InterstitialAdListener extends AdListener{

        final UnitListActivity activity;
        InterstitialAdListener(UnitListActivity activity){
                super();
                this.activity=activity;
        }

        @Override
        public void onAdFailedToLoad(int errorCode){
                Log.d("MyAd", "Ad Failed to load");
        }

        @Override
        public void onAdLoaded(){
                Log.d("MyAd", "Ad  loaded");
        }

        @Override
        public void onAdClosed(){
                activity.requestInterstitial();
        }
}
