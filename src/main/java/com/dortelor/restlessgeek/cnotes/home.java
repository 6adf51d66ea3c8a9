/*
 * Start screen with a collapsing toolbar title, four unit buttons, a banner ad and an options
 * menu. onCreate binds views on HomeViewsThread and waits for it, then starts HomeAdThread, whose
 * loadAds builds the ad and posts HomeAdDisplayTask to insert it into adContainer. Each unit
 * button gets a listener that stores a unit number and opens UnitListActivity. Menu items finish
 * the activity, open email choosers, or show About and Contact dialogs whose buttons use the small
 * listener classes.
 */
package com.dortelor.restlessgeek.cnotes;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class home extends AppCompatActivity {

    private Button unit1Button;

    private Button unit2Button;

    private Button unit3Button;

    private Button unit4Button;

    /**
     * Package-visible so HomeAdDisplayTask can reach it; assigned in bindViews, which must finish
     * before the display task runs.
     */
    RelativeLayout adContainer;

    /**
     * Assigned in loadAds on the ad thread, then read by HomeAdDisplayTask on the UI thread.
     */
    AdView adView;

    /**
     * Assigned in onCreate before configureCollapsingTitle, which dereferences it.
     */
    private CollapsingToolbarLayout collapsingToolbar = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_home);
        setSupportActionBar(findViewById(R.id.toolbar));
        // getSupportActionBar returns the toolbar set just above; no up arrow is shown on this top
        // screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);


        collapsingToolbar =
                findViewById(R.id.collapsing_toolbar);

        collapsingToolbar.setTitle(getResources().getString(R.string.user_name));
        configureCollapsingTitle();



        // Only errors from creating, starting or joining the thread reach this catch; anything
        // thrown inside bindViews happens on the new thread. It is joined so that adContainer is
        // set before the ad thread's display task can run.
        try {
            HomeViewsThread homeViewsThread=new HomeViewsThread(this);
            homeViewsThread.start();
            homeViewsThread.join();
        }
        catch(Exception e){
            System.out.println("Error in reference views : "+e.toString());
        }

        //starting the ad thread
        try {
            HomeAdThread homeAdThread=new HomeAdThread(this);
            // Not joined, so onCreate returns while the ad is prepared in the background.
            homeAdThread.start();
        }
        catch(Exception e){
            System.out.println( e.toString());
        }
    }

    /**
     * Runs on HomeViewsThread; finds the four unit buttons and the ad container, then gives each
     * button a listener for its unit number, 1 to 4.
     */
    final void bindViews (){
        unit1Button=findViewById(R.id.notes_unit_1);
        unit2Button=findViewById(R.id.notes_unit_2);
        unit3Button=findViewById(R.id.notes_unit_3);
        unit4Button=findViewById(R.id.notes_unit_4);
        adContainer=findViewById(R.id.adView_container_home);



        unit1Button.setOnClickListener(new NotesUnit1ClickListener(this));
        unit2Button.setOnClickListener(new NotesUnit2ClickListener(this));
        unit3Button.setOnClickListener(new NotesUnit3ClickListener(this));
        unit4Button.setOnClickListener(new NotesUnit4ClickListener(this));
    }

    /**
     * Runs on HomeAdThread: creates a smart-banner AdView, initialises Mobile Ads and builds a
     * default AdRequest before handing both to the UI thread.
     */
    final void loadAds(){
        adView=new AdView(getApplicationContext());
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId("YOUR_HOME_AD_UNIT_ID");

        Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);

        MobileAds.initialize(getApplicationContext(), "YOUR_ADMOB_APP_ID");

        //ad request with proper args
        AdRequest adRequest = new AdRequest.Builder().
                build();

        //start displaying the ad; views can only be changed on the UI thread
        runOnUiThread(new HomeAdDisplayTask(this,adRequest));


    }

    /**
     * Gives the title separate text styles for its expanded and collapsed states.
     */
    private void configureCollapsingTitle() {
        collapsingToolbar.setCollapsedTitleTextAppearance(
                R.style.collapsedappbar);
        collapsingToolbar.setExpandedTitleTextAppearance(
                R.style.expandedappbar);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Starts as true, so every matched case reports the item as consumed; only the default
        // case asks the superclass.
        boolean handled=true;
        // A new builder is made on each call and used only by the about_us and contact_us cases.
        AlertDialog.Builder alertDialogBuilder=new AlertDialog.Builder(home.this);
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.menu_exit:
                // Closes only this activity, ending the start screen.
                finish();
                break;

            case R.id.menu_submit:
                //make an intent for submitting a question
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.fromParts("mailto", "contact@notes.example", null));
                intent.putExtra(Intent.EXTRA_SUBJECT, "");
                intent.putExtra(Intent.EXTRA_TEXT, "");
                startActivity(Intent.createChooser(intent, "Submit Query Via"));
                break;

            case R.id.menu_submit_notes:
                //make an intent for submitting notes
                Intent submitNotesIntent = new Intent(Intent.ACTION_SENDTO);
                submitNotesIntent.setData(Uri.fromParts("mailto", "contact@notes.example", null));
                submitNotesIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                submitNotesIntent.putExtra(Intent.EXTRA_TEXT, "");
                startActivity(Intent.createChooser(submitNotesIntent, "Submit Notes Via"));
                break;

            case R.id.about_us:
                alertDialogBuilder.setTitle("About Us");
                alertDialogBuilder.setMessage(R.string.about_us);
                // "CONTACT US" opens an email chooser, while "OK" relies on AlertDialog's
                // automatic dismiss.
                alertDialogBuilder.setPositiveButton("CONTACT US", new AboutEmailClickListener(this));
                alertDialogBuilder.setNegativeButton("OK", new AboutDismissListener(this));
                alertDialogBuilder.show();

                break;

            case R.id.contact_us:
                alertDialogBuilder.setTitle("Contact Us");
                alertDialogBuilder.setMessage(R.string.contact_us);
                // Same dialog shape as About, but with the Contact listener pair.
                alertDialogBuilder.setPositiveButton("CONTACT US", new EmailClickListener(this));
                alertDialogBuilder.setNegativeButton("OK", new ContactDismissListener(this));
                alertDialogBuilder.show();
                break;

            default:
                // Unknown ids go to the superclass, and its result is returned as handled.
                handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }




}
