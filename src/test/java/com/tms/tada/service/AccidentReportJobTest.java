package com.tms.tada.service;

import com.tms.tada.AppTestBase;
import static org.junit.Assert.assertEquals;

import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.tms.tada.R;
import com.tms.tada.service.filing.FirstReportActivity;
import com.tms.tada.service.filing.PhotoRecordActivity;
import com.tms.tada.service.filing.RemindActivity;
import com.tms.tada.service.filing.SecondReportActivity;

import org.junit.Test;

import geo.LocationData;
import session.AppSession;

public class AccidentReportJobTest extends AppTestBase {
    @Test
    public void aReportOnTheCaseIsUploadedAndTheReminderShows() {
        signedIn();
        String orderId = Cases.open(server);
        // The case the booking left in the session.
        AppSession.getInstance().getServiceInfo().orderId = orderId;
        AppSession.getInstance().origin.set(new LocationData("台北車站", 25.047675, 121.517055));
        FirstReportActivity first = launch(FirstReportActivity.class, null);
        ((RadioButton) first.findViewById(R.id.rb_injury_none)).setChecked(true);
        click(first, R.id.btn_next_step);
        SecondReportActivity second = follow(first, SecondReportActivity.class);
        ((RadioButton) second.findViewById(R.id.rb_caused_by_self_false)).setChecked(true);
        ((RadioButton) second.findViewById(R.id.rb_driver)).setChecked(true);
        type(second, R.id.edit_plate_number, "xyz-9876");
        type(second, R.id.edit_name, "李大華");
        type(second, R.id.edit_phone, "0922333444");
        click(second, R.id.btn_next_step);
        PhotoRecordActivity photos = follow(second, PhotoRecordActivity.class);
        click(photos, R.id.btn_confirm);
        follow(photos, RemindActivity.class);
        JsonObject report = Cases.call(server, "GET", "Insurance", null).getAsJsonArray("Result").get(0).getAsJsonObject();
        assertEquals(orderId, report.get("order_id").getAsString());
        assertEquals(AppSession.getInstance().userName, report.getAsJsonObject("our").get("driver_name").getAsString());
        assertEquals("台北車站", report.get("accident_location").getAsString());
        assertEquals("XYZ-9876", report.getAsJsonObject("they").get("plate_num").getAsString());
    }
}
