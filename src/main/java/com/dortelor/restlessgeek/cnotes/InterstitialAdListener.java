package com.dortelor.restlessgeek.cnotes;

import android.util.Log;

import com.google.android.gms.ads.a_2;

/**
 * Keeps the activity so that c() can call requestInterstitial; the other two callbacks only log.
 */
class InterstitialAdListener extends a_2{

        final UnitListActivity activity;
        InterstitialAdListener(UnitListActivity activity){
                super();
                this.activity=activity;
        }

        @Override
        public void a(int errorCode){
                Log.d("MyAd", "Ad Failed to load");
        }

        @Override
        public void a(){
                Log.d("MyAd", "Ad  loaded");
        }

        @Override
        public void c(){
                activity.requestInterstitial();
        }
}
