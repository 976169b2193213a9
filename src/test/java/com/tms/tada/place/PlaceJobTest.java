/*
 * Follows a place from search to saved favourite and back into booking. returnResult copies a
 * finished screen's result code and data to the screen that started it for a result. It is called
 * child to parent, from search to pick, from store to pick, then from pick to places. The second
 * half opens the destination search and picks the saved place from the "我的地點" entry.
 */
package com.tms.tada.place;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.tms.tada.R;
import com.tms.tada.AppTestBase;
import com.tms.tada.TabManagerActivity;
import com.tms.tada.map.SearchLocationActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.model.Place;
import app.model.PlaceStore;
import com.google.android.gms.maps.model.LatLng;
import mypage.MyPageFragment;
import session.AppSession;

public class PlaceJobTest extends AppTestBase {
    /** Hands a screen's result back to the screen that started it for a result. */
    private static void returnResult(Activity from, Activity to) {
        // Each call consumes the next pending start-for-result, so calls must follow the order in
        // which the screens were opened.
        Intent started = shadowOf(to).getNextStartedActivityForResult().intent;
        shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        pause();
    }

    @Test
    public void aPlaceFoundBySearchIsNamedAndSavedAsAFavourite() {
        TabManagerActivity home = signedIn();
        click(home, R.id.tab_my_page);
        pause();
        MyPageFragment.instance.binding.rowFive.performClick();
        MyPlaceActivity places = follow(home, MyPlaceActivity.class);
        ListView list = places.binding.listView;
        int before = places.adapter.getCount();
        // Position `before`, one past the existing places, is the row that opens the new-place
        // screen; a null view is enough for this click.
        list.performItemClick(null, before, -1);
        NewPlaceActivity pick = follow(places, NewPlaceActivity.class);
        click(pick, R.id.right_button);
        SearchPlaceActivity search = follow(pick, SearchPlaceActivity.class);
        search.binding.editKey.setText("台北車站");
        // Exactly one search result is expected for the typed key before it is clicked.
        waitFor("search results", () -> search.results.size() == 1);
        search.binding.listView.performItemClick(null, 0, 0);
        waitFor("the place's details", search::isFinishing);
        returnResult(search, pick);
        assertEquals("台北市中正區北平西路3號", pick.binding.titleView.getText().toString());
        click(pick, R.id.action_button);
        NewPlaceStoreActivity store = follow(pick, NewPlaceStoreActivity.class);
        type(store, R.id.edt_alias, "公司");
        click(store, R.id.button_sure);
        waitFor("the saved place", store::isFinishing);
        // The new place is read from the end of the primary store's items.
        Place saved = (Place) PlaceStore.getPrimary().items.get(PlaceStore.getPrimary().items.size() - 1);
        assertEquals("公司", saved.getPlaceName());
        returnResult(store, pick);
        assertTrue(pick.isFinishing());
        returnResult(pick, places);
        // The list grows by one only after the pick screen's result has been handed to it.
        assertEquals(before + 1, places.adapter.getCount());

        // When booking, the destination search offers the saved place.
        Intent toSearch = new Intent(RuntimeEnvironment.getApplication(), SearchLocationActivity.class)
                .putExtra("EXTRA_CHOICE_LOCATION", "click_end").putExtra("center_LatLng", new LatLng(25.04, 121.51));
        SearchLocationActivity where = launch(SearchLocationActivity.class, toSearch);
        where.binding.resultLayout.findViewWithTag("我的地點").performClick();
        MyPlaceActivity mine = follow(where, MyPlaceActivity.class);
        // The last row is the place saved above.
        mine.binding.listView.performItemClick(null, mine.adapter.getCount() - 1, 0);
        returnResult(mine, where);
        assertEquals("台北市中正區北平西路3號", AppSession.getInstance().getDestination().name);
        // The returned intent tags the destination as chosen from the saved places.
        assertEquals("我的地點", shadowOf(where).getResultIntent().getStringExtra("EXTRA_RETURN_TYPE"));
    }
}
