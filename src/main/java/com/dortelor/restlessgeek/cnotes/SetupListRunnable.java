/*
 * Posted to the UI thread by initViews, it gives the recycler view a vertical list layout, fills
 * the topic lists and attaches a TopicAdapter.
 */
package com.dortelor.restlessgeek.cnotes;

import android.support.v7.widget.LinearLayoutManager;

class SetupListRunnable implements Runnable{

        final UnitListActivity activity;

        SetupListRunnable(UnitListActivity activity){
                this.activity=activity;
        }

        @Override
        public void run(){
                activity.recyclerView.setLayoutManager(
                        new LinearLayoutManager(activity.getApplicationContext())
                );
                // The lists must exist before the adapter is set, because getItemCount calls
                // size() on them.
                activity.loadTopics();
                UnitListActivity.TopicAdapter adapter = activity.new TopicAdapter();
                activity.recyclerView.setAdapter(adapter);
        }
}
