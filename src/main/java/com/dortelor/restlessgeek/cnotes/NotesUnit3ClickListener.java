/*
 * Click handler for the third unit button: stores unit 3 through UnitListActivity's static setter,
 * then starts UnitListActivity.
 */
package com.dortelor.restlessgeek.cnotes;

import android.content.Intent;
import android.view.View;

class NotesUnit3ClickListener implements View.OnClickListener {
    final home activity;

    NotesUnit3ClickListener(home homeActivity) {
        activity=homeActivity;
    }

    @Override
    public void onClick(View view) {

        // Set before startActivity because the choice travels through static state; the Intent
        // carries no extras.
        UnitListActivity.setSelectedUnit(3);

        Intent i = new Intent(activity.getApplicationContext(), UnitListActivity.class);
        activity.startActivity(i);
    }
}
