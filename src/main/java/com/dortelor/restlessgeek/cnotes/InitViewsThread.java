/*
 * Runs the activity's initViews on a new thread; onCreate waits for it before starting the banner
 * thread.
 */
package com.dortelor.restlessgeek.cnotes;

class InitViewsThread extends Thread{

        final UnitListActivity activity;

        InitViewsThread(UnitListActivity activity){
                this.activity=activity;
        }

        public void run(){
                activity.initViews();
        }
}
