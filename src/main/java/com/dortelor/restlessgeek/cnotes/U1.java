/*
 * Shows one course page at a time in a WebView, with a navigation drawer listing units and topics.
 * The static selectPageByTitle stores the URL that the next onCreate loads, and drawer taps go
 * through UnitDrawerClickListener, which loads pageUrls entries by list position. The drawer rows
 * and pageUrls must therefore stay in the same order. Ads are built on UnitAdThread, which calls
 * loadAds and hands the finished view to UnitAdDisplayTask on the UI thread. The toolbar toggle
 * opens and closes the drawer and is synced after creation.
 */
package com.dortelor.restlessgeek.cnotes;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.LinkedList;

public class U1 extends AppCompatActivity {

    WebView webView;
    DrawerLayout drawerLayout;
    ActionBarDrawerToggle drawerToggle;
    ActionBar actionBar;
    Toolbar toolbar;
    RelativeLayout listViewContainer;
    ListView drawerList;
    LinkedList<String> syllabusItems;
    /**
     * Indexed by drawer row position and parallel to pageTitles; for example, row 7 "Arrays" loads
     * array.html.
     */
    public static final String[] pageUrls={
            "file:///android_asset/syllabus_unit1.html",
            "file:///android_asset/C Programming.html",
            "file:///android_asset/Variables and Constants.html",
            "file:///android_asset/syllabus_unit2.html",
            "file:///android_asset/The Decision Control Structure.html",
            "file:///android_asset/switch.HTML",
            "file:///android_asset/syllabus_unit3.html",
            "file:///android_asset/array.html",
            "file:///android_asset/FUNCTIONS.html",
            "file:///android_asset/structure.HTML",
            "file:///android_asset/union.html",
            "file:///android_asset/pointer.html",
            "file:///android_asset/syllabus_unit4.html",
            "file:///android_asset/filehandling.html",
            "file:///android_asset/cpreprocessor.html",
            "file:///android_asset/progsv3.html"
    };

    /**
     * Parallel to pageUrls: a match on index i selects pageUrls[i] in selectPageByTitle, so both
     * arrays must keep the same length and order.
     */
    private static final String[] pageTitles={
            "syllabus_unit1.html",
            "Introduction To C",
            "Variables and Constants",
            "syllabus_unit2.html",
            "The Decision Control Structure",
            "The Switch Statement",
            "syllabus_unit3.html",
            "Arrays",
            "Functions",
            "Structures",
            "Unions",
            "Pointers",
            "syllabus_unit4.html",
            "File Processing",
            "C Preprocessor",
            "Programs"
    };

    /**
     * Static and shared by every U1 instance; it is written by selectPageByTitle and read in
     * onCreate, so the page must be chosen before the activity starts.
     */
    private static String selectedPageUrl;

    RelativeLayout adContainer;
    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_u1);
        webView=findViewById(R.id.webu1);
        toolbar=findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);
        actionBar=getSupportActionBar();

        drawerLayout=findViewById(R.id.drawer_layout);
        drawerToggle=new ActionBarDrawerToggle(this,drawerLayout,null,R.string.open,R.string.close);
            // Loads whichever page was selected last; drawer taps later replace it with pageUrls
            // entries.
            webView.loadUrl(selectedPageUrl);

        // This toolbar-bound toggle is the one registered as drawer listener, consulted in
        // onOptionsItemSelected and synced in onPostCreate.
        drawerToggle = createDrawerToggle();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        drawerLayout.setDrawerListener(drawerToggle);
        listViewContainer=findViewById(R.id.list_view_container);
        drawerList=findViewById(R.id.drawer);

        // Must run before the adapter is built, since the adapter wraps syllabusItems.
        populateSyllabus();


        //here android.R.id.text1 is the view present in the listView
        ArrayAdapter<String> adapter=new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,android.R.id.text1,syllabusItems);
        drawerList.setAdapter(adapter);
        drawerList.setDivider(null);

        drawerList.setOnItemClickListener(new UnitDrawerClickListener(this));


        // Set before the ad thread starts, so UnitAdDisplayTask finds the container when it runs
        // on the UI thread.
        adContainer=findViewById(R.id.adView_container_u1);
        try {
            UnitAdThread unitAdThread=new UnitAdThread(this);
            unitAdThread.start();
        }
        catch(Exception e){
            // Only failures in creating or starting the thread land here; anything thrown inside
            // loadAds happens on the other thread.
            System.out.println(e.toString());
        }
    }

    /**
     * Runs on UnitAdThread: creates a smart-banner AdView, initialises Mobile Ads and builds a
     * default request, then posts the view change to the UI thread, because views may only be
     * changed there.
     */
    final void loadAds(){
        adView=new AdView(getApplicationContext());
        adView.setAdSize(AdSize.SMART_BANNER);
            adView.setAdUnitId("YOUR_UNIT_AD_UNIT_ID");

            Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID);

            MobileAds.initialize(getApplicationContext(), "YOUR_ADMOB_APP_ID");

            //ad request with proper args
            AdRequest adRequest = new AdRequest.Builder().
                    build();

        runOnUiThread(new UnitAdDisplayTask(this,adRequest));

    }

    //picks the page that onCreate will load
    public static void selectPageByTitle(String pageTitle) {
        // First match wins, compared ignoring case: "pointers" matches "Pointers" at index 11 and
        // stores pointer.html. With no match the previous URL stays, and a null title throws
        // NullPointerException.
        for(int i=0 ; i<pageUrls.length ; i++){
            if(pageTitle.equalsIgnoreCase(pageTitles[i])){
                selectedPageUrl=pageUrls[i];
                break;
            }
        }
    }

    public void onSubmitClick(View view) {
        // Opens an email chooser with an empty subject and body for sending notes; the View
        // argument is not used.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.fromParts("mailto", "contact@notes.example", null));
        intent.putExtra(Intent.EXTRA_SUBJECT, "");
        intent.putExtra(Intent.EXTRA_TEXT, "");
        startActivity(Intent.createChooser(intent, "Submit Notes Via"));
    }

    /**
     * Row order matches pageUrls indices 0 to 14, so heading rows open the syllabus pages and
     * numbered rows open topics; pageUrls[15] ("Programs") has no row.
     */
    private void populateSyllabus() {
        syllabusItems=new LinkedList<>();
        syllabusItems.addLast("Unit 1-Syllabus");
        syllabusItems.addLast("\t1) Introduction To C");
        syllabusItems.addLast("\t2) Variables and Constants");

        syllabusItems.addLast("Unit 2-Syllabus");
        syllabusItems.addLast("\t1) The Decision Control Structure");
        syllabusItems.addLast("\t2) The Switch Statement");

        syllabusItems.addLast("Unit 3-Syllabus");
        syllabusItems.addLast("\t1) Arrays");
        syllabusItems.addLast("\t2) Functions");
        syllabusItems.addLast("\t3) Structures");
        syllabusItems.addLast("\t4) Unions");
        syllabusItems.addLast("\t5) Pointers");

        syllabusItems.addLast("Unit 4-Syllabus");
        syllabusItems.addLast("\t1) File Processing");
        syllabusItems.addLast("\t2) C Preprocessor");
    }

    private ActionBarDrawerToggle createDrawerToggle() {
        return new ActionBarDrawerToggle(
                this, drawerLayout,toolbar, R.string.open, R.string.close);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes the home-button tap to open or close the drawer, and every other
        // item falls through to the superclass.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Matches the drawer indicator to the drawer's open or closed state once creation and
        // restore are done.
        drawerToggle.syncState();
    }
}
