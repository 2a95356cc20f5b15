/*
 * Drives the city picker under Robolectric. One test touches the side letter bar and types into
 * the search box, then checks the list position, the letter overlay and the filtered counts. The
 * other starts the picker for a result, filters the list, clicks the first row and reads back the
 * result code and the city extra. Both tests read the activity's list, letter bar, overlay and
 * search fields directly, so those fields must stay reachable from this package.
 */
package com.netease.nim.yunduo.ui.nearby;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.entity.City;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CitySelectActivityTest {

    /**
     * Sends one synthetic touch at the horizontal centre of the view and the given y, using the
     * current uptime as both down time and event time, so each call is a fresh gesture.
     */
    private static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, view.getWidth() / 2f, y, 0));
    }

    @Test
    public void theLetterBarJumpsTheAssetListAndSearchFilters() {
        CitySelectActivity select = Robolectric.buildActivity(CitySelectActivity.class).setup().visible().get();
        ListAdapter cities = select.listviewAllCity.getAdapter();
        assertEquals(91, cities.getCount());
        assertEquals("鞍山", ((City) cities.getItem(0)).getCity());

        // The bar is split into 26 equal bands. 13.5 bands down is the middle of the band at index
        // 13, which counts A as 0 and lands on N.
        float letterHeight = select.mLetterBar.getHeight() / 26f;
        touch(select.mLetterBar, MotionEvent.ACTION_DOWN, letterHeight * 13.5f);
        City first = (City) cities.getItem(select.listviewAllCity.getSelectedItemPosition());
        assertEquals("南京", first.getCity());
        assertEquals("N", select.overlay.getText().toString());
        assertEquals(View.VISIBLE, select.overlay.getVisibility());
        // DOWN and UP are sent at the same y, and lifting the finger must hide the overlay again.
        touch(select.mLetterBar, MotionEvent.ACTION_UP, letterHeight * 13.5f);
        assertEquals(View.GONE, select.overlay.getVisibility());

        // Filtering on one character shrinks the 91 rows to 17, and clearing the text must bring
        // back the full list.
        select.searchKey.setText("州");
        assertEquals(17, select.listviewAllCity.getAdapter().getCount());
        select.searchKey.setText("");
        assertEquals(91, select.listviewAllCity.getAdapter().getCount());
    }

    @Test
    public void aPickedCityGoesBackToTheCaller() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The launch is only recorded here. The picker is then built from the recorded intent so
        // that it has a caller to return its result to.
        home.startActivityForResult(new Intent(home, CitySelectActivity.class), 1);
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        CitySelectActivity select = Robolectric.buildActivity(CitySelectActivity.class, started.intent).setup().get();
        select.searchKey.setText("杭");
        // The row is inflated straight from the adapter, and the click goes to the name view
        // inside it, which is where a pick is handled.
        View row = select.listviewAllCity.getAdapter().getView(0, null, select.listviewAllCity);
        row.findViewById(R.id.tv_item_city_name).performClick();
        assertTrue(select.isFinishing());
        assertEquals(3, shadowOf(select).getResultCode());
        assertEquals("杭州", shadowOf(select).getResultIntent().getStringExtra("city"));
    }
}
