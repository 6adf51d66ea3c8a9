/*
 * Handles the Contact dialog's "OK" button with an empty onClick, since AlertDialog dismisses
 * itself after any button click.
 */
package com.dortelor.restlessgeek.cnotes;

import android.content.DialogInterface;

class ContactDismissListener implements DialogInterface.OnClickListener {
    final home activity;

    ContactDismissListener(home home){
        activity=home;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        //nothing
    }
}
