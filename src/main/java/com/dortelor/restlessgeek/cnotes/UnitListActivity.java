/*
 * Shows the topic list for the unit chosen through setSelectedUnit, with a banner ad below it and
 * an interstitial ad that is shown on resume and on each navigation tap. onCreate sets up the
 * toolbar and the interstitial, then runs InitViewsThread and waits for it, so recyclerView and
 * adContainer are set before InitAdThread builds the banner. Both threads hand their view work
 * back to the UI thread through runOnUiThread. Each tap, on Programs, on Syllabus or on a topic
 * row, passes a title to U1.selectPageByTitle and starts U1, and it also shows the interstitial
 * when one is loaded. Closing the interstitial requests the next one through
 * InterstitialAdListener.
 */
package com.dortelor.restlessgeek.cnotes;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.NavUtils;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.LinkedList;

public class UnitListActivity extends AppCompatActivity {
    Toolbar toolbar;
    RelativeLayout adContainer;
    RecyclerView recyclerView;
    AdView adView;
    /**
     * The first load is requested in onCreate and a new one after each close. The ad is shown only
     * where isLoaded() is true.
     */
    private InterstitialAd interstitialAd;


    /**
     * These lists are set only by loadTopics, which SetupListRunnable calls. Until then they are
     * null, and the adapter picks one of them by selectedUnit.
     */
    private LinkedList<String> unit1Topics, unit2Topics, unit3Topics, unit4Topics;

    /**
     * Because it is static, a value set through setSelectedUnit before the activity starts carries
     * into it and is shared by every instance. Any value other than 1 to 4 gives an empty list.
     */
    private static int selectedUnit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_n1);

        toolbar = findViewById(R.id.toolbar_n1);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        MobileAds.initialize(getApplicationContext(), "YOUR_ADMOB_APP_ID");
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        Log.d("MyAd", "Initialised Ad");
        interstitialAd.setAdListener(new InterstitialAdListener(this));
        // This is the first request. Later ones come from InterstitialAdListener.onAdClosed.
        requestInterstitial();

        // The catch only covers creating, starting and joining the thread; exceptions thrown inside
        // run() happen on the new thread and are not caught here. It is joined so that adContainer
        // is set before the banner is added to it.
        try {
            Thread t = new InitViewsThread(this);
            t.start();
            t.join();
        } catch (Exception ee) {
            System.out.println("Error in reference views : " + ee.toString());
        }

        try {
            // This thread is not joined, so onCreate returns while the banner is still being
            // built. The banner is added later, on the UI thread.
            Thread t = new InitAdThread(this);
            t.start();
        } catch (Exception ee) {
            System.out.println(ee.toString());
        }
    }

    @Override
    public void onResume() {
        // An interstitial is shown whenever the activity comes back to the front with one loaded,
        // for example on return from U1.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
        super.onResume();
    }

    /**
     * This runs on InitViewsThread. It looks up the two views, then posts SetupListRunnable, which
     * needs recyclerView. adContainer must be set here before AddAdViewRunnable adds the banner to
     * it.
     */
    final void initViews() {
        recyclerView = findViewById(R.id.recyclerview);
        adContainer = findViewById(R.id.adView_container_n1);
        runOnUiThread(new SetupListRunnable(this));
    }

    /**
     * This runs on InitAdThread. It creates and configures the banner and builds the request, then
     * leaves adding the banner to adContainer and loading it to AddAdViewRunnable on the UI
     * thread.
     */
    final void initBannerAd() {
        adView = new AdView(getApplicationContext());
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        MobileAds.initialize(getApplicationContext(), "YOUR_ADMOB_APP_ID");
        AdRequest adRequest = new AdRequest.Builder().build();
        runOnUiThread(new AddAdViewRunnable(this, adRequest));
    }

    /**
     * Called from onCreate and from InterstitialAdListener.onAdClosed. Each call sends a new
     * request, so a closed ad is followed by a fresh load.
     */
    final void requestInterstitial() {
        Log.d("MyAd", "Requesting new interstitial");
        MobileAds.initialize(getApplicationContext(), "YOUR_ADMOB_APP_ID");
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Each call builds all four lists from new, so a second call replaces the topics rather than
     * appending to them. The lists hold 2, 2, 5 and 2 topics.
     */
    final void loadTopics() {
        unit1Topics = new LinkedList<>();
        unit1Topics.addLast("Introduction To C");
        unit1Topics.addLast("Variables and Constants");

        // Unit 2
        unit2Topics = new LinkedList<>();
        unit2Topics.addLast("The Decision Control Structure");
        unit2Topics.addLast("The Switch Statement");

        // Unit 3
        unit3Topics = new LinkedList<>();
        unit3Topics.addLast("Arrays");
        unit3Topics.addLast("Functions");
        unit3Topics.addLast("Structures");
        unit3Topics.addLast("Unions");
        unit3Topics.addLast("Pointers");

        // Unit 4
        unit4Topics = new LinkedList<>();
        unit4Topics.addLast("File Processing");
        unit4Topics.addLast("C Preprocessor");
    }

    /**
     * The adapter is not notified here, so the value should be set before the activity is started.
     */
    public static void setSelectedUnit(int unit) {
        selectedUnit = unit;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retVal;
        switch (item.getItemId()) {
            // This is the toolbar's up arrow, enabled in onCreate, and it returns to the parent
            // activity.
            case android.R.id.home:
                NavUtils.navigateUpFromSameTask(this);
                retVal = true;
                break;
            default:
                retVal = super.onOptionsItemSelected(item);
        }
        return retVal;
    }

    /**
     * The page title is always the fixed string Programs, whatever unit is selected.
     */
    public void onProgramsClick(View view) {
        // The page is selected before U1 is started, and on both branches, so it is
        // set whichever branch runs.
        U1.selectPageByTitle("Programs");
        if(interstitialAd.isLoaded()){
            Intent intent =new Intent(this, U1.class);
            startActivity(intent);
            interstitialAd.show();
            Log.d("MyAd", "Program Ad Loaded");
        }else{
            Log.d("MyAd", "Program Ad not Loaded");
            Intent intent =new Intent(getApplicationContext(),
                    U1.class);
            startActivity(intent);
        }
    }

    public void onSyllabusClick(View view) {
        // For example, selectedUnit 3 gives the title syllabus_unit3.html, and selectedUnit 0
        // gives syllabus_unit0.html.
        U1.selectPageByTitle(
                "syllabus_unit" + String.valueOf(selectedUnit) + ".html");
        if(interstitialAd.isLoaded()){
            Intent intent =new Intent(this, U1.class);
            startActivity(intent);
            interstitialAd.show();
            Log.d("MyAd", "Syllabus Ad Loaded");
        }else{
            Log.d("MyAd", "Syllabus Ad Not Loaded");
            Intent intent=new Intent(getApplicationContext(), U1.class);
            startActivity(intent);
        }
    }

    /**
     * This adapter reads the outer activity's topic lists and selectedUnit. It is created in
     * SetupListRunnable only after loadTopics has run.
     */
    class TopicAdapter extends RecyclerView.Adapter<TopicViewHolder> {
        @Override
        public TopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(TopicViewHolder holder, int position) {
            bindHolder(holder, position);
        }

        /**
         * The row is inflated without being attached to parent, because RecyclerView attaches it
         * itself.
         */
        public TopicViewHolder createHolder(ViewGroup parent, int viewType) {
            android.view.View view = LayoutInflater.from(UnitListActivity.this)
                    .inflate(R.layout.list, parent, false);
            return new TopicViewHolder(view);
        }

        /**
         * The list is chosen by selectedUnit and must match the list whose size getItemCount() returns, or
         * get(position) goes out of range.
         */
        public void bindHolder(TopicViewHolder holder, int position) {
            switch (selectedUnit) {
                case 1:
                    holder.bind(unit1Topics.get(position), position);
                    break;
                case 2:
                    holder.bind(unit2Topics.get(position), position);
                    break;
                case 3:
                    holder.bind(unit3Topics.get(position), position);
                    break;
                case 4:
                    holder.bind(unit4Topics.get(position), position);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            int size = 0; // no rows when no known unit is selected, as bindHolder has none to bind
            if (selectedUnit == 1) {
                size = unit1Topics.size();
            } else if (selectedUnit == 2) {
                size = unit2Topics.size();
            } else if (selectedUnit == 3) {
                size = unit3Topics.size();
            } else if (selectedUnit == 4) {
                size = unit4Topics.size();
            }
            return size;
        }
    }

    /**
     * Holds one topic row and handles taps on the whole row view.
     */
    private class TopicViewHolder extends RecyclerView.ViewHolder
            implements android.view.View.OnClickListener {
        private TextView titleView, iconView;
        int position;

        public TopicViewHolder(android.view.View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.listitem);
            iconView = itemView.findViewById(R.id.icon);
            itemView.setOnClickListener(this);
        }

        /**
         * The icon shows the 1-based position, so position 2 shows "3". Cases 0 to 4 cover the
         * largest list, unit 3 with five topics. A higher position would keep whatever icon text
         * the recycled row last had.
         */
        public void bind(String title, int pos) {
            titleView.setText(title);
            position = pos;
            switch (position) {
                case 0:
                    iconView.setText("1");
                    break;
                case 1:
                    iconView.setText("2");
                    break;
                case 2:
                    iconView.setText("3");
                    break;
                case 3:
                    iconView.setText("4");
                    break;
                case 4:
                    iconView.setText("5");
                    break;
            }
        }

        @Override
        public void onClick(android.view.View v) {
            // The title shown in the row is passed to U1 as the page title. The list strings in
            // loadTopics are therefore also the page titles.
            U1.selectPageByTitle(titleView.getText().toString());
            if(interstitialAd.isLoaded()){
                Intent intent=new Intent(getApplicationContext(),
                        U1.class);
                startActivity(intent);
                interstitialAd.show();
                Log.d("MyAd", "Unit Ad Loaded");
            }else{
                Log.d("MyAd", "Unit Ad not Loaded");
                Intent intent=new Intent(getApplicationContext(),
                        U1.class);
                startActivity(intent);
            }
        }
    }
}
