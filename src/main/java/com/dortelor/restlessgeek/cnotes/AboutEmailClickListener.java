/*
 * Handles the About dialog's "CONTACT US" button by opening an email composer through a chooser
 * started from the home activity.
 */
package com.dortelor.restlessgeek.cnotes;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class AboutEmailClickListener implements DialogInterface.OnClickListener {

    final home activity;

    AboutEmailClickListener(home homeActivity) {
        activity=homeActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int pos) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email, and no
        // subject or body is set.
        intent.setData(Uri.fromParts("mailto","contact@notes.example",null));
        activity.startActivity(Intent.createChooser(intent, "Send email..."));
    }
}
