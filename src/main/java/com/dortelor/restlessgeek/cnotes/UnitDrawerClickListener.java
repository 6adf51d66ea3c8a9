package com.dortelor.restlessgeek.cnotes;

import android.view.View;
import android.widget.AdapterView;

class UnitDrawerClickListener implements AdapterView.OnItemClickListener {

    final U1 activity;

    UnitDrawerClickListener(U1 unitActivity){
        activity=unitActivity;
    }

    /**
     * The tapped row's position is used directly as an index into U1.pageUrls, so it must stay
     * below that array's length.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        //used for loading the correct web page

        activity.webView.loadUrl(U1.pageUrls[position]);

        //code to simply close the drawer
        activity.drawerLayout.closeDrawer(activity.listViewContainer);
    }
}
