/*
 * Runs the activity's initBannerAd on a new thread, which builds the banner and posts it to the UI
 * thread.
 */
package com.dortelor.restlessgeek.cnotes;

class InitAdThread extends Thread{

        final UnitListActivity activity;

        InitAdThread(UnitListActivity activity){
                this.activity=activity;
        }

        public void run(){
                activity.initBannerAd();
        }
}
