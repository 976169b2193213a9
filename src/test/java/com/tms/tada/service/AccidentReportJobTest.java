/*
 * Files an accident report end to end and checks it on the server and in the history. A user signs
 * up and gets an open case, then signs in again so the case is loaded at sign-in. The service
 * tab's button then opens the first report form, which gets its damaged parts from a sub-screen,
 * then the second form, then the photo screen. The photo helper acts as the camera by writing
 * bytes to the file the screen names and returning RESULT_OK. The report is read back through
 * Cases.first, and the history's photo view must show the photos grouped by section.
 */
package com.tms.tada.service;

import com.tms.tada.AppTestBase;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tms.tada.R;
import com.tms.tada.TabManagerActivity;
import com.tms.tada.history.HistoryJobTest;
import com.tms.tada.history.InsuranceRecordInfoActivity;
import com.tms.tada.history.PhotoViewActivity;
import com.tms.tada.login.SignInJobsTest;
import com.tms.tada.login.sign_up.PhoneVerificationActivity;
import com.tms.tada.service.filing.CarDamageStatusActivity;
import com.tms.tada.service.filing.FirstReportActivity;
import com.tms.tada.service.filing.PhotoRecordActivity;
import com.tms.tada.service.filing.RemindActivity;
import com.tms.tada.service.filing.SecondReportActivity;

import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import history.InsuranceRecordFragment;
import servicepage.ServiceFragment;

public class AccidentReportJobTest extends AppTestBase {

    /** Takes a photo into the section of the given add button, as the camera would. */
    private static void photo(PhotoRecordActivity photos, android.view.View addButton) throws IOException {
        pause();
        addButton.performClick();
        // The add button must start an image-capture intent, or the assertion below fails.
        Intent camera = nextStarted(photos);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The parent folder may not exist yet, so it is created before the write.
        photos.photoFile.getParentFile().mkdirs();
        // A short byte header is written so the file the screen named exists and is not empty when
        // the result arrives.
        Files.write(photos.photoFile.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        shadowOf(photos).receiveResult(camera, Activity.RESULT_OK, null);
    }

    /**
     * A case loaded by a fresh sign-in: the service tab's map button opens the report, and what
     * the user types, the damaged parts and the photos reach the server; the history shows them.
     */
    @Test
    public void aReportFromTheServiceTabFilesWhatIsTyped() throws IOException {
        String phone = newPhone();
        // The e-mail is built from the new phone number so the two belong together on each run.
        TabManagerActivity signedUp = open(signUp(phone, "a" + phone + "@example.com", "Ann"));
        // The case is opened on the server while signed in, then the user signs out so the next
        // sign-in loads it.
        String orderId = Cases.open(server);
        signOut(signedUp);
        PhoneVerificationActivity verify = SignInJobsTest.phoneSignIn(phone);
        SignInJobsTest.submitSms(verify, smsCodeFor(phone));
        TabManagerActivity home = open(nextStarted(verify));
        drain(home);
        click(home, R.id.tab_service);
        ServiceFragment.instance.binding.button.performClick();
        FirstReportActivity first = follow(home, FirstReportActivity.class);
        type(first, R.id.second_input, "陳志明");
        type(first, R.id.third_input, "0933111222");
        type(first, R.id.first_input, "國道一號北上23公里");
        ((RadioButton) first.findViewById(R.id.rb_injury_none)).setChecked(true);
        click(first, R.id.layout_car_damage);
        Intent toDamage = nextStarted(first);
        CarDamageStatusActivity damage = open(toDamage);
        // Parts 3 and 7 are added straight to the list, giving a count of "2" on the first form
        // and [3,7] in the report.
        damage.damagedParts.addAll(Arrays.asList(3, 7));
        click(damage, R.id.btn_confirm);
        // The damage screen's own result code and data are handed back to the first form.
        shadowOf(first).receiveResult(toDamage, shadowOf(damage).getResultCode(), shadowOf(damage).getResultIntent());
        assertEquals(first.getString(R.string.vehicle_damage_count, "2"), first.binding.labelOne.getText().toString());
        click(first, R.id.btn_next_step);
        SecondReportActivity second = follow(first, SecondReportActivity.class);
        ((RadioButton) second.findViewById(R.id.rb_caused_by_self_false)).setChecked(true);
        ((RadioButton) second.findViewById(R.id.rb_driver)).setChecked(true);
        type(second, R.id.edit_plate_number, "xyz-9876");
        type(second, R.id.edit_name, "李大華");
        type(second, R.id.edit_phone, "0922333444");
        click(second, R.id.btn_next_step);
        PhotoRecordActivity photos = follow(second, PhotoRecordActivity.class);
        // Robolectric keeps the storage root apart from its public folders; a device has them in one place.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                .getParentFile().toPath());
        // Only the camera is granted: from Android 13 the storage permissions never are.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Two photos in option4 and one in option2 make two photo groups, shown in the history as
        // 2 and 1 children.
        photo(photos, photos.binding.option4.button);
        photo(photos, photos.binding.option4.button);
        photo(photos, photos.binding.option2.button);
        click(photos, R.id.btn_confirm);
        follow(photos, RemindActivity.class);

        JsonObject report = Cases.first(server, "Insurance");
        assertEquals(orderId, report.get("order_id").getAsString());
        assertEquals("陳志明", report.getAsJsonObject("our").get("driver_name").getAsString());
        assertEquals("0933111222", report.getAsJsonObject("our").get("driver_phone").getAsString());
        assertEquals("國道一號北上23公里", report.get("accident_location").getAsString());
        assertEquals("[3,7]", report.getAsJsonObject("our").getAsJsonArray("accident_car").toString());
        JsonArray photoGroups = report.getAsJsonArray("photo");
        // Three photos but two groups, because they fall into two sections.
        assertEquals(2, photoGroups.size());

        click(home, R.id.tab_history);
        ListView list = HistoryJobTest.page(InsuranceRecordFragment.class).binding.listView;
        // The history list must hold exactly the one report filed above.
        waitFor("the report list", () -> list.getCount() == 1);
        list.performItemClick(null, 0, 0);
        InsuranceRecordInfoActivity info = follow(home, InsuranceRecordInfoActivity.class);
        click(info, R.id.layout_photos);
        PhotoViewActivity view = follow(info, PhotoViewActivity.class);
        assertEquals(2, ((ViewGroup) view.binding.scrollSecond.getChildAt(0)).getChildCount());
        assertEquals(1, ((ViewGroup) view.binding.scrollSixth.getChildAt(0)).getChildCount());
    }
}
