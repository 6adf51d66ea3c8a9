/*
 * Handles the About dialog's "OK" button by doing nothing, because AlertDialog buttons dismiss the
 * dialog themselves.
 */
package com.dortelor.restlessgeek.cnotes;

import android.content.DialogInterface;

class AboutDismissListener implements DialogInterface.OnClickListener {

    final home activity;

    AboutDismissListener(home home){
        activity=home;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        //nothing
    }
}
