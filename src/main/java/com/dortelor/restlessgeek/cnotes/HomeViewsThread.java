/*
 * Thread that runs home.bindViews; home.onCreate starts and joins it, so views are bound before
 * onCreate goes on.
 */
package com.dortelor.restlessgeek.cnotes;

class HomeViewsThread extends Thread{
    final home activity;

    HomeViewsThread(home homeActivity){
        super();
        activity=homeActivity;
    }

    //used to bind a views
    @Override
    public void run ( ) {
        activity.bindViews();
    }
}
