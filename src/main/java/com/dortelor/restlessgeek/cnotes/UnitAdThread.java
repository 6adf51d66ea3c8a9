package com.dortelor.restlessgeek.cnotes;

/**
 * Runs U1.loadAds on this thread, not the one that starts it.
 */
class UnitAdThread extends Thread{

    final U1 activity;

    UnitAdThread(U1 unitActivity){
        super();
        activity=unitActivity;
    }

    @Override
    public void run ( ) {
        activity.loadAds();
    }
}
