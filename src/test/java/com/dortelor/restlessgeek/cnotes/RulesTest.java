/*
 * Checks three rules behind navigation: a page title lookup that ignores case and keeps the
 * earlier page when nothing matches, the number of topics each selected unit lists, and that every
 * page URL names an asset that ships with the app.
 */
package com.dortelor.restlessgeek.cnotes;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules that the user flows rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void pageTitleMatchIgnoresCaseAndNoMatchKeepsThePage() throws Exception {
        U1.selectPageByTitle("Arrays");
        U1.selectPageByTitle("pOINTERS");
        // This title matches nothing, so the pointer page chosen by the call above must survive
        // and be what the activity built next loads.
        U1.selectPageByTitle("No such topic");
        U1 page = Robolectric.buildActivity(U1.class).setup().get();
        UserFlowsTest.finishAppThreads();
        assertEquals("file:///android_asset/pointer.html", UserFlowsTest.loadedUrl(page));
    }

    @Test
    public void topicCountFollowsTheUnitAndIsNoneForNoUnit() throws Exception {
        // Indexed by unit number, so units 0 and 5, which no home button selects, must give an
        // empty list.
        int[] counts = {0, 2, 2, 5, 2, 0};
        for (int unit = 0; unit < counts.length; unit++) {
            UnitListActivity.setSelectedUnit(unit);
            UnitListActivity list = Robolectric.buildActivity(UnitListActivity.class).setup().get();
            UserFlowsTest.finishAppThreads();
            RecyclerView topics = list.findViewById(R.id.recyclerview);
            assertEquals("unit " + unit, counts[unit], topics.getAdapter().getItemCount());
        }
    }

    @Test
    public void everyPageShipsUnderItsExactName() throws Exception {
        for (String url : U1.pageUrls) {
            // Stripping the asset URL prefix leaves the asset path, and open throws if that name
            // is absent, which fails the test.
            RuntimeEnvironment.getApplication().getAssets()
                    .open(url.substring("file:///android_asset/".length())).close();
        }
    }
}
