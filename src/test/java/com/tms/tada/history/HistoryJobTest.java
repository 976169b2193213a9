/*
 * Tests the history tab's case and insurance-report pages against cases that the test opens on the
 * server with Cases. page() finds a page of a given class among the child fragments of the static
 * HistoryFragment.instance, so it is only used after the history tab has been clicked. Each test
 * waits for a single list row, opens it, and checks the detail screen against the stored data.
 */
package com.tms.tada.history;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.tms.tada.R;
import com.tms.tada.AppTestBase;
import com.tms.tada.TabManagerActivity;
import com.tms.tada.service.Cases;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import history.CaseRecordFragment;
import history.HistoryFragment;
import history.InsuranceRecordFragment;

public class HistoryJobTest extends AppTestBase {
    /** The history tab's page of the given kind. */
    public static <T> T page(Class<T> type) {
        // type.cast keeps the result typed, and get() throws when no child of that class is
        // attached.
        return type.cast(HistoryFragment.instance.getChildFragmentManager().getFragments().stream()
                .filter(type::isInstance).findFirst().get());
    }

    @Test
    public void historyTabListsTheUsersCaseAndItsBill() {
        TabManagerActivity home = signedIn();
        // The case is opened before the tab is clicked, so the page's load finds exactly one case.
        Cases.open(server);
        click(home, R.id.tab_history);
        pause();
        ListView list = page(CaseRecordFragment.class).binding.listView;
        waitFor("the case list", () -> list.getCount() == 1);
        list.performItemClick(null, 0, 0);
        CaseRecordInfoActivity info = follow(home, CaseRecordInfoActivity.class);
        // The expected total is the stored order's pay.amount, passed through the price_format
        // string.
        String amount = Cases.first(server, "Order").getAsJsonObject("pay").get("amount").getAsString();
        waitFor("the bill", () -> info.binding.footerView.totalPriceView.getText().length() > 0);
        assertEquals(String.format(info.getString(R.string.price_format), amount),
                info.binding.footerView.totalPriceView.getText().toString());
        // The place the help came to is the location row's title.
        assertEquals("台北車站", info.binding.headerView.title.getText().toString());
    }

    @Test
    public void insuranceTabListsTheReportAndItsViews() {
        TabManagerActivity home = signedIn();
        // The report is filed against the case opened on this line.
        Cases.report(server, Cases.open(server));
        click(home, R.id.tab_history);
        pause();
        ListView list = page(InsuranceRecordFragment.class).binding.listView;
        waitFor("the report list", () -> list.getCount() == 1);
        list.performItemClick(null, 0, 0);
        InsuranceRecordInfoActivity info = follow(home, InsuranceRecordInfoActivity.class);
        // A report without photos only says so.
        click(info, R.id.layout_photos);
        assertEquals(info.getString(R.string.alert_empty_record), ShadowToast.getTextOfLatestToast());
        click(info, R.id.layout_first_car);
        Intent damage = nextStarted(info);
        assertEquals(CarDamageViewActivity.class.getName(), damage.getComponent().getClassName());
        // The first car's damage reaches the damage screen as an integer list, here holding the
        // one entry 7.
        assertEquals(Arrays.asList(7), damage.getIntegerArrayListExtra("CarDamage"));
    }
}
