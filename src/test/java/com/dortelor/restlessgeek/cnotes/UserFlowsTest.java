/*
 * Drives the app through Robolectric one user action at a time, starting from the home activity or
 * from the intent an earlier screen recorded as started. Helpers chain: openUnit clicks a home
 * button and builds the unit list from the intent that click recorded, and openPage does the same
 * from any screen to a page. Every start waits for threads whose class is declared in the app
 * package and then drains the main looper, so their posted work lands before any assertion runs.
 * Extra shadows slow window lookups off the main thread and record up-navigation, and ad checks
 * read the log lines the ad stubs write.
 */
package com.dortelor.restlessgeek.cnotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.NavUtils;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPhoneWindow;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;

/** One test for each thing a user does, each started from home as a user starts the app. */
@RunWith(RobolectricTestRunner.class)
public class UserFlowsTest {

    /**
     * Indexed by unit number minus one, so openUnit(1) clicks notes_unit_1.
     */
    static final int[] UNIT_BUTTONS =
            {R.id.notes_unit_1, R.id.notes_unit_2, R.id.notes_unit_3, R.id.notes_unit_4};

    /** Waits for the threads that the app starts itself, then runs what they posted. */
    static void finishAppThreads() throws InterruptedException {
        // getAllStackTraces gives a snapshot of the live threads, so a thread started after this
        // line is not waited for.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Only Thread subclasses declared in the app package match; a plain Thread running app
            // code is not joined.
            if (thread.getClass().getName().startsWith("com.dortelor.restlessgeek.cnotes.")) {
                // join has no timeout, so an app thread that never ends hangs the test.
                thread.join();
            }
        }
        // Runs the tasks the joined threads posted to the main looper, so their view updates are
        // applied before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    static <T extends Activity> T start(Class<T> activityClass, Intent intent)
            throws InterruptedException {
        // Fails early when the recorded intent targets a different activity; an implicit intent
        // has no component and gives a NullPointerException here instead.
        assertEquals(activityClass.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        finishAppThreads();
        return activity;
    }

    static home startHome() throws InterruptedException {
        home activity = Robolectric.buildActivity(home.class).setup().get();
        finishAppThreads();
        return activity;
    }

    static UnitListActivity openUnit(int unit) throws InterruptedException {
        home home = startHome();
        // Unit numbers run from 1 to 4; anything else falls outside UNIT_BUTTONS and throws.
        home.findViewById(UNIT_BUTTONS[unit - 1]).performClick();
        // getNextStartedActivity takes the intent the click just recorded, so each click should be
        // followed by exactly one start.
        return start(UnitListActivity.class, shadowOf(home).getNextStartedActivity());
    }

    static U1 openPage(Activity from) throws InterruptedException {
        return start(U1.class, shadowOf(from).getNextStartedActivity());
    }

    static void clickText(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches views whose text contains the given string, ignoring case.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // The first match is clicked; no match gives an empty list and get(0) throws, failing the
        // test.
        found.get(0).performClick();
    }

    /** Robolectric draws no frames by itself; this lays out and draws the window a while. */
    static void runFrames(Activity activity) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        // Twenty steps of 50 ms advance the main looper clock by one second in all, drawing after
        // each step so drawer animations make progress.
        for (int frame = 0; frame < 20; frame++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    static List<String> logged(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // ShadowLog keeps every message logged during the test, so the list holds all lines
            // for the tag so far.
            messages.add(item.msg);
        }
        return messages;
    }

    static String loadedUrl(U1 activity) {
        // The WebView shadow records the last URL passed to it, which stands for the page the
        // activity shows.
        return shadowOf(activity.webView).getLastLoadedUrl();
    }

    static void assertBanner(Activity activity, int containerId, String adUnitId) {
        ViewGroup container = activity.findViewById(containerId);
        // Exactly one child, so the container must hold a single banner and nothing else.
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof AdView);
        // The AdView stub writes its ad unit id into its log line, which is how the id set by the
        // app is checked.
        assertTrue(logged("Ads").toString().contains(adUnitId));
    }

    static void assertMailChooser(Activity activity, String title) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(title, chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        // The chooser wraps the real mail intent, which must be a SENDTO with a mailto URI.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("contact@notes.example", mail.getData().getSchemeSpecificPart());
    }

    @ForType(Window.class)
    interface WindowReflector {
        @Direct
        View findViewById(int id);
    }

    /** Slows view lookups off the main thread, as a busy device may, so threads racing them win. */
    @Implements(Window.class)
    public static class ShadowSlowWindow extends ShadowPhoneWindow {
        @Implementation
        protected View findViewById(int id) {
            // Only the main thread has a looper in these tests, so a lookup from any other thread
            // waits 100 ms before it runs.
            if (Looper.myLooper() == null) {
                LockSupport.parkNanos(100_000_000L);
            }
            return reflector(WindowReflector.class, realWindow).findViewById(id);
        }
    }

    /** A PhoneWindow gets the shadow of its own class, so that one slows lookups too. */
    @Implements(className = "com.android.internal.policy.PhoneWindow", isInAndroidSdk = false)
    public static class ShadowSlowPhoneWindow extends ShadowSlowWindow {}

    @Test
    @Config(shadows = {ShadowSlowWindow.class, ShadowSlowPhoneWindow.class})
    public void homeOpensWithTitleUnitButtonsAndBanner() throws Exception {
        // With background lookups slowed, the title and listeners must still be set once startHome
        // has joined the app's threads.
        home activity = startHome();
        CollapsingToolbarLayout toolbar = activity.findViewById(R.id.collapsing_toolbar);
        // The toolbar title comes from the user_name string rather than fixed text.
        assertEquals(activity.getString(R.string.user_name), toolbar.getTitle());
        for (int id : UNIT_BUTTONS) {
            assertTrue(activity.findViewById(id).hasOnClickListeners());
        }
        assertBanner(activity, R.id.adView_container_home, "YOUR_HOME_AD_UNIT_ID");
    }

    @Test
    @Config(shadows = {ShadowSlowWindow.class, ShadowSlowPhoneWindow.class})
    public void unitButtonOpensItsNumberedTopics() throws Exception {
        UnitListActivity activity = openUnit(3);
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        String[] topics = {"Arrays", "Functions", "Structures", "Unions", "Pointers"};
        // getChildCount counts rows laid out, so all five topics must fit on screen at once.
        assertEquals(topics.length, list.getChildCount());
        for (int i = 0; i < topics.length; i++) {
            View row = list.getChildAt(i);
            // The icon shows the topic's position counted from 1.
            assertEquals(String.valueOf(i + 1), ((TextView) row.findViewById(R.id.icon)).getText());
            assertEquals(topics[i], ((TextView) row.findViewById(R.id.listitem)).getText());
        }
        assertBanner(activity, R.id.adView_container_n1, "YOUR_BANNER_AD_UNIT_ID");
    }

    @Test
    public void topicRowOpensItsPage() throws Exception {
        UnitListActivity list = openUnit(3);
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        // Row 0 is Arrays, so the page opened must be array.html.
        rows.getChildAt(0).performClick();
        U1 page = openPage(list);
        assertEquals("file:///android_asset/array.html", loadedUrl(page));
        // Opening the asset throws if the loaded URL names a file that does not ship.
        page.getAssets().open("array.html").close();
        assertBanner(page, R.id.adView_container_u1, "YOUR_UNIT_AD_UNIT_ID");
    }

    @Test
    public void syllabusButtonOpensTheUnitSyllabus() throws Exception {
        UnitListActivity list = openUnit(2);
        clickText(list, "Syllabus");
        assertEquals("file:///android_asset/syllabus_unit2.html", loadedUrl(openPage(list)));
    }

    @Test
    public void programsButtonOpensThePrograms() throws Exception {
        UnitListActivity list = openUnit(1);
        clickText(list, "Programs");
        assertEquals("file:///android_asset/progsv3.html", loadedUrl(openPage(list)));
    }

    /** Robolectric's system answers no navigateUpTo; this keeps the intent that NavUtils made. */
    @Implements(NavUtils.class)
    public static class ShadowNavUtils {
        /**
         * Static, so it keeps its value across tests until a test resets it.
         */
        static Intent upIntent;

        @Implementation
        public static void navigateUpTo(Activity activity, Intent intent) {
            upIntent = intent;
        }
    }

    @Test
    @Config(shadows = ShadowNavUtils.class)
    public void upOnTheUnitListGoesHome() throws Exception {
        UnitListActivity list = openUnit(4);
        // Cleared first so an intent left by another test cannot pass this one.
        ShadowNavUtils.upIntent = null;
        // android.R.id.home is the up button in the action bar.
        shadowOf(list).clickMenuItem(android.R.id.home);
        assertEquals(home.class.getName(), ShadowNavUtils.upIntent.getComponent().getClassName());
    }

    @Test
    public void drawerEntryLoadsItsPageAndCloses() throws Exception {
        UnitListActivity list = openUnit(1);
        clickText(list, "Syllabus");
        U1 page = openPage(list);
        // On a page the up button opens the drawer rather than leaving the activity.
        shadowOf(page).clickMenuItem(android.R.id.home);
        runFrames(page);
        assertTrue(page.drawerLayout.isDrawerOpen(page.listViewContainer));

        ListView drawer = page.findViewById(R.id.drawer);
        assertEquals(15, drawer.getAdapter().getCount());
        // Drawer positions index pageUrls directly: position 7 is the Arrays entry, so its page is
        // pageUrls[7].
        assertEquals("\t1) Arrays", drawer.getAdapter().getItem(7));
        // No row view is passed; position and id are both 7.
        drawer.performItemClick(null, 7, 7);
        runFrames(page);
        assertEquals(U1.pageUrls[7], loadedUrl(page));
        // Frames must run before this check, because the drawer closes only as it animates.
        assertFalse(page.drawerLayout.isDrawerOpen(page.listViewContainer));
    }

    @Test
    public void submitOnAPageOffersToSendNotes() throws Exception {
        UnitListActivity list = openUnit(1);
        clickText(list, "Programs");
        U1 page = openPage(list);
        clickText(page, "Submit Notes");
        assertMailChooser(page, "Submit Notes Via");
    }

    @Test
    public void homeMenuSubmitsQueriesAndNotes() throws Exception {
        home activity = startHome();
        shadowOf(activity).clickMenuItem(R.id.menu_submit);
        assertMailChooser(activity, "Submit Query Via");
        shadowOf(activity).clickMenuItem(R.id.menu_submit_notes);
        assertMailChooser(activity, "Submit Notes Via");
    }

    static void assertDialogButtons(home activity, int item, String title, int message) {
        // Each pass opens the dialog again from the menu, since clicking a button dismisses it.
        for (int button : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            shadowOf(activity).clickMenuItem(item);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(title, ((TextView) dialog.findViewById(R.id.alertTitle)).getText());
            assertEquals(activity.getString(message),
                    ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            dialog.getButton(button).performClick();
            // The dismissal is handled on the main looper, so it must be idled before isShowing is
            // checked.
            ShadowLooper.idleMainLooper();
            assertFalse(dialog.isShowing());
            if (button == DialogInterface.BUTTON_POSITIVE) {
                assertMailChooser(activity, "Send email...");
            } else {
                // The negative button starts nothing, so no intent is waiting to be taken.
                assertNull(shadowOf(activity).getNextStartedActivity());
            }
        }
    }

    @Test
    public void aboutUsShowsItsDialog() throws Exception {
        assertDialogButtons(startHome(), R.id.about_us, "About Us", R.string.about_us);
    }

    @Test
    public void contactUsShowsItsDialog() throws Exception {
        assertDialogButtons(startHome(), R.id.contact_us, "Contact Us", R.string.contact_us);
    }

    @Test
    public void exitFinishesHome() throws Exception {
        home activity = startHome();
        shadowOf(activity).clickMenuItem(R.id.menu_exit);
        // isFinishing is true once finish() has been called, even though Robolectric has not
        // destroyed the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unitListRequestsItsInterstitialAndHearsTheFailedLoad() throws Exception {
        openUnit(2);
        // The InterstitialAd stub fails each load at once, so a failure line must follow the
        // request line directly, in this order.
        assertEquals(Arrays.asList("Initialised Ad", "Requesting new interstitial", "Ad Failed to load"),
                logged("MyAd"));
    }
}
