/*
 * Handles the Contact dialog's "CONTACT US" button by starting an email chooser from the home
 * activity's context.
 */
package com.dortelor.restlessgeek.cnotes;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class EmailClickListener implements DialogInterface.OnClickListener {

    final home activity;

    EmailClickListener(home homeActivity) {
        activity=homeActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.fromParts("mailto","contact@notes.example",null));
        // Wrapping in createChooser shows the app picker every time instead of reusing a
        // remembered default app.
        activity.startActivity(Intent.createChooser(intent, "Send email..."));
    }
}
