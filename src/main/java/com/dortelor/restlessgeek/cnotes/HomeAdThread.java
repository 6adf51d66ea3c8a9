/*
 * Background thread that runs home.loadAds, so onCreate returns without waiting for ad setup.
 */
package com.dortelor.restlessgeek.cnotes;

class HomeAdThread extends Thread{

    final home activity;

    HomeAdThread(home homeActivity){
        super();
        activity=homeActivity;
    }

    @Override
    public void run ( ) {
        activity.loadAds();
    }
}
