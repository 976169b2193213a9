/*
 * Collects photos for six sections of an accident report, then uploads them with the earlier
 * report steps as one multipart form. A tap on a section's add button remembers that section, asks
 * for any missing runtime permissions and starts the camera with an output file chosen in advance.
 * The camera result adds a thumbnail to that section's layout and the file path to that section's
 * list, and each thumbnail's delete button undoes both. The confirm button builds the form from
 * both report objects and all six lists, then sends it with the stored bearer token, while
 * failures come back through uploadCallback.
 */
package com.tms.tada.service.filing;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.tms.tada.R;

import app.order.ReminderCallback;
import app.order.TadaApi;

import app.binding.SixOptionBinding;

import dialog.LoadingDialog;

import form.ReportFormData;

import app.location.ClickListener;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import report.FirstReport;
import report.SecondReport;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PhotoRecordActivity extends AppCompatActivity implements ClickListener {

    public SixOptionBinding binding;
    public LoadingDialog loadingDialog;
    public FirstReport firstReport;
    public SecondReport secondReport;
    /**
     * Root view of the section whose add button was tapped last; onActivityResult compares it by
     * identity against each section root to decide where a new photo goes.
     */
    public View selectedAddButton;
    /**
     * Output file handed to the camera; it must still hold the same path when the result arrives,
     * which is why onSaveInstanceState saves it.
     */
    public File photoFile;
    /**
     * Each of the six lists holds absolute path strings of one section's photos: option4 feeds
     * ourPlatePhotos, option6 theirPlatePhotos, option3 ourCarPhotos, option5 theirCarPhotos,
     * option2 accidentScenePhotos and option1 otherPhotos; a path is added together with its
     * thumbnail and removed together with it.
     */
    public ArrayList ourPlatePhotos;
    public ArrayList theirPlatePhotos;
    public ArrayList ourCarPhotos;
    public ArrayList theirCarPhotos;
    public ArrayList accidentScenePhotos;
    public ArrayList otherPhotos;
    public static final int REQUEST_CAMERA = 0;
    /**
     * Time of the last accepted click in elapsedRealtime milliseconds, starting at 0; onClick
     * compares each new tap against it.
     */
    public long lastClickTime = 0;

    /**
     * Only the failure path is handled here: the loading dialog shown on confirm is dismissed and
     * the message appears as a short toast.
     */
    public final PhotoRecordListener uploadCallback = new PhotoRecordListener() {
        @Override public final void showError(String message) {
            loadingDialog.dismiss();
            Toast.makeText(PhotoRecordActivity.this, message, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * The output file is chosen before the camera starts so the full-size image lands at a known
     * path; the camera app writes there through a content URI from FileProvider rather than a raw
     * file path.
     */
    public final void openCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // mkdir creates only the last folder level, so this depends on the public DCIM folder
        // already existing.
        File folderDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "TADA");
        if (!folderDir.exists()) {
            folderDir.mkdir();
        }

        // The file name is the capture time to the second (year, month, day, underscore, hours,
        // minutes, seconds) with a .png suffix.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.TAIWAN);
        String timeStamp = simpleDateFormat.format(new Date());

        photoFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                "TADA/" + timeStamp + ".png");

        // The authority must equal one declared for a FileProvider in the manifest, and the file
        // must lie under one of its configured paths, or getUriForFile throws
        // IllegalArgumentException.
        Uri photoUri = FileProvider.getUriForFile(PhotoRecordActivity.this,
                getApplicationInfo().processName + ".fileprovider", photoFile);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // The result returns to onActivityResult under REQUEST_CAMERA; only resultCode is used
        // there, not the returned intent.
        startActivityForResult(cameraIntent, REQUEST_CAMERA);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Two request codes are handled: REQUEST_CAMERA from openCamera, and 1, whose RESULT_OK
        // closes this screen with RESULT_OK as well, so SecondReportActivity, which started this
        // screen with code 1, finishes in turn.
        switch (requestCode) {
            case REQUEST_CAMERA:
                // A cancelled capture adds nothing, so the lists and layouts stay as they were.
                if (resultCode == RESULT_OK) {
                    // Inflated without a parent; it is attached further down to the chosen
                    // section's layout.
                    View item = getLayoutInflater().inflate(R.layout.item_photo_mini, null, false);
                    ImageView imageImg = item.findViewById(R.id.image_photo);
                    ImageView btnDelete = item.findViewById(R.id.image_delete);

                    // The delete button points to its item, the item holds the photo path
                    String filePath = photoFile.getAbsolutePath();
                    btnDelete.setTag(item);
                    item.setTag(filePath);
                    // The handler reads the path back from the tags and removes it from the first
                    // list that contains it; the view is taken out of that list's section only
                    // when some list still held the path.
                    btnDelete.setOnClickListener(new View.OnClickListener() {
                        @Override public void onClick(View v) {
                            View item = (View) v.getTag();
                            String path = (String) item.getTag();

                            ViewGroup layout;

                            if (ourPlatePhotos.contains(path)) {
                                ourPlatePhotos.remove(path);
                                layout = binding.option4.layout;
                            } else if (theirPlatePhotos.contains(path)) {
                                theirPlatePhotos.remove(path);
                                layout = binding.option6.layout;
                            } else if (ourCarPhotos.contains(path)) {
                                ourCarPhotos.remove(path);
                                layout = binding.option3.layout;
                            } else if (theirCarPhotos.contains(path)) {
                                theirCarPhotos.remove(path);
                                layout = binding.option5.layout;
                            } else if (accidentScenePhotos.contains(path)) {
                                accidentScenePhotos.remove(path);
                                layout = binding.option2.layout;
                            } else if (otherPhotos.contains(path)) {
                                otherPhotos.remove(path);
                                layout = binding.option1.layout;
                            } else {
                                return;
                            }

                            layout.removeView(item);
                        }
                    });

                    // Glide decodes and scales the file off the main thread and fills the
                    // thumbnail once it is ready.
                    Glide.with(this).load(photoFile).into(imageImg);

                    // selectedAddButton is the section root taken from the tapped button's tag; if
                    // it matches no section, the thumbnail is dropped and no path is recorded.
                    if (selectedAddButton == binding.option4.getRoot()) {
                        binding.option4.layout.addView(item);
                        ourPlatePhotos.add(filePath);
                    } else if (selectedAddButton == binding.option6.getRoot()) {
                        binding.option6.layout.addView(item);
                        theirPlatePhotos.add(filePath);
                    } else if (selectedAddButton == binding.option3.getRoot()) {
                        binding.option3.layout.addView(item);
                        ourCarPhotos.add(filePath);
                    } else if (selectedAddButton == binding.option5.getRoot()) {
                        binding.option5.layout.addView(item);
                        theirCarPhotos.add(filePath);
                    } else if (selectedAddButton == binding.option2.getRoot()) {
                        binding.option2.layout.addView(item);
                        accidentScenePhotos.add(filePath);
                    } else if (selectedAddButton == binding.option1.getRoot()) {
                        binding.option1.layout.addView(item);
                        otherPhotos.add(filePath);
                    }
                }
                break;

            case 1:
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Ignore clicks that follow the previous one within a second
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000){
            return;
        }

        // The time is stamped only on accepted clicks: after an accepted click at 5000 ms, taps at
        // 5600 and 5900 are both dropped, and the next tap from 6000 on is taken.
        lastClickTime = SystemClock.elapsedRealtime();

        switch (v.getId()) {
            case R.id.imb_add_photo:
                // The add button's tag is its section root, set in onCreate.
                selectedAddButton = (View) v.getTag();

                // Before Android 6.0 permissions are granted at install, so the camera opens
                // directly.
                if (VERSION.SDK_INT >= VERSION_CODES.M) {
                    List<String> permissions = new ArrayList<>();

                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                        permissions.add(Manifest.permission.CAMERA);
                    }

                    // From Android 13 the storage permissions are never granted, and none is
                    // needed for the app's own photos.
                    if (VERSION.SDK_INT < VERSION_CODES.TIRAMISU
                            && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                    }

                    if (VERSION.SDK_INT < VERSION_CODES.TIRAMISU
                            && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }

                    // Any missing permission defers the camera to onRequestPermissionsResult,
                    // which matches this request code 1000.
                    if (permissions.size() != 0) {
                        ActivityCompat.requestPermissions(this,
                                permissions.toArray(new String[0]), 1000);
                    } else {
                        openCamera();
                    }
                } else {
                    openCamera();
                }
                break;

            case R.id.btn_confirm:
                // The dialog stays up until uploadCallback dismisses it on failure; the one-second
                // click guard above also keeps a quick second tap from sending the report twice.
                loadingDialog.show();

                // ReportFormData gathers the answers of both report steps and the six photo lists,
                // and its getters supply each form field below.
                ReportFormData reportFormData = new ReportFormData(firstReport, secondReport,
                        ourPlatePhotos, theirPlatePhotos, ourCarPhotos, theirCarPhotos,
                        accidentScenePhotos, otherPhotos);
                TadaApi tadaApi = new TadaApi(PhotoRecordActivity.this);

                MultipartBody.Builder builder = new MultipartBody.Builder();
                // FORM sets the multipart/form-data content type that the named parts below rely
                // on.
                builder.setType(MultipartBody.FORM);

                builder.addFormDataPart("order_id", reportFormData.getOrderId());
                builder.addFormDataPart("driver_name", reportFormData.getDriverName());
                builder.addFormDataPart("driver_phone", reportFormData.getDriverPhone());
                builder.addFormDataPart("accident_location", reportFormData.getAccidentLocation());
                builder.addFormDataPart("accident_type", reportFormData.getAccidentType());
                builder.addFormDataPart("accident_desc", reportFormData.getAccidentDesc());
                builder.addFormDataPart("our_hurt", reportFormData.getOurHurt());
                List<Integer> ourCarDamageList = reportFormData.getOurAccidentCar();
                // A multi-valued field is sent as one part per value under the same name: damage
                // ids 2 and 5 give two our_accident_car parts, "2" and "5", and an empty list adds
                // no part.
                for (Integer i : ourCarDamageList) {
                    builder.addFormDataPart("our_accident_car", String.valueOf(i));
                }
                // String.valueOf turns each flag into text such as "true".
                builder.addFormDataPart("is_self_collision", String.valueOf(reportFormData.isSelfCollision()));
                builder.addFormDataPart("they_name", reportFormData.getTheyName());
                builder.addFormDataPart("they_phone", reportFormData.getTheyPhone());
                builder.addFormDataPart("is_they_drive", String.valueOf(reportFormData.isTheyDrive()));
                builder.addFormDataPart("they_plate_num", reportFormData.getTheyPlateNum());
                builder.addFormDataPart("they_hurt", reportFormData.getTheyHurt());
                List<Integer> theirCarDamageList = reportFormData.getTheyAccidentCar();
                for (Integer i : theirCarDamageList) {
                    builder.addFormDataPart("they_accident_car", String.valueOf(i));
                }

                //車牌照片
                List<String> ourPlatePhotoList = reportFormData.getOurPlateNumPics();
                for (String path : ourPlatePhotoList) {
                    File file = new File(path);
                    MediaType mt = MediaType.Companion.parse("image/*");
                    builder.addFormDataPart("our_plate_num_pics", path, RequestBody.create(file, mt));
                }

                List<String> theirPlatePhotoList = reportFormData.getTheyPlateNumPics();
                for (String path : theirPlatePhotoList) {
                    File file = new File(path);
                    MediaType mt = MediaType.Companion.parse("image/*");
                    builder.addFormDataPart("they_plate_num_pics", path, RequestBody.create(file, mt));
                }

                //車身照片
                List<String> ourCarDamagePhotoList = reportFormData.getOurAccidentCarPics();
                for (String path : ourCarDamagePhotoList) {
                    File file = new File(path);
                    MediaType mt = MediaType.Companion.parse("image/*");
                    builder.addFormDataPart("our_accident_car_pics", path, RequestBody.create(file, mt));
                }

                List<String> theirCarDamagePhotoList = reportFormData.getTheyAccidentCarPics();
                for (String path : theirCarDamagePhotoList) {
                    File file = new File(path);
                    MediaType mt = MediaType.Companion.parse("image/*");
                    builder.addFormDataPart("they_accident_car_pics", path, RequestBody.create(file, mt));
                }

                //事故照片
                List<String> accidentPhotoList = reportFormData.getAccidentPics();
                for (String path : accidentPhotoList) {
                    File file = new File(path);
                    MediaType mt = MediaType.Companion.parse("image/*");
                    builder.addFormDataPart("accident_pics", path, RequestBody.create(file, mt));
                }

                //其他照片
                List<String> otherPhotoList = reportFormData.getOtherPics();
                for (String path : otherPhotoList) {
                    File file = new File(path);
                    MediaType mt = MediaType.Companion.parse("image/*");
                    builder.addFormDataPart("other_pics", path, RequestBody.create(file, mt));
                }

                MultipartBody formData = builder.build();
                // The token comes from the session held by TadaApi and is sent as a Bearer
                // authorization header.
                String authorization = "Bearer " + tadaApi.authSession.token;
                // enqueue runs the call asynchronously and returns at once; the outcome is handled
                // by ReminderCallback, which receives tadaApi and uploadCallback.
                tadaApi.tadaService.postInsurance(formData, authorization)
                        .enqueue(new ReminderCallback(tadaApi, uploadCallback));
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_photo_record);

        // Both report steps arrive as serialized extras under these keys, put in by
        // SecondReportActivity.
        firstReport = (FirstReport) getIntent().getSerializableExtra("first_report");
        secondReport = (SecondReport) getIntent().getSerializableExtra("second_report");

        binding.setViewModel(this);
        loadingDialog = new LoadingDialog(this);

        // Each add button carries the root view of its section
        binding.option4.button.setTag(binding.option4.getRoot());
        binding.option6.button.setTag(binding.option6.getRoot());
        binding.option3.button.setTag(binding.option3.getRoot());
        binding.option5.button.setTag(binding.option5.getRoot());
        binding.option2.button.setTag(binding.option2.getRoot());
        binding.option1.button.setTag(binding.option1.getRoot());

        // The lists start empty on every create, including after recreation, while photoFile below
        // is restored from the saved state.
        ourPlatePhotos = new ArrayList();
        theirPlatePhotos = new ArrayList();
        ourCarPhotos = new ArrayList();
        theirCarPhotos = new ArrayList();
        accidentScenePhotos = new ArrayList();
        otherPhotos = new ArrayList();

        // The camera result does not carry the path, so the chosen output file survives recreation.
        String savedPhotoPath = savedInstanceState != null ? savedInstanceState.getString("photo_file") : null;
        // photoFile is replaced only when a path was saved, so a fresh start leaves it null until
        // openCamera runs.
        if (savedPhotoPath != null) {
            photoFile = new File(savedPhotoPath);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the pending output path under photo_file, the key onCreate reads back; nothing is
        // saved before the first capture.
        super.onSaveInstanceState(outState);
        if (photoFile != null) {
            outState.putString("photo_file", photoFile.getAbsolutePath());
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1000:
                // Any denied permission in the requested list counts as a denial. An empty result
                // array neither opens the camera nor counts as a denial.
                String denied = null;
                // When several permissions are denied, the last one in the array is the one the
                // rationale check below looks at.
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        denied = permissions[i];
                    }
                }
                if (denied != null) {
                    // If a rationale can still be shown, the user has just declined and the screen
                    // closes; otherwise further requests may not show a dialog, so the app details
                    // settings page is opened for a manual grant.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, denied)) {
                        finish();
                    } else {
                        Intent settingsIntent = new Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", getPackageName(), null));
                        settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(settingsIntent);
                    }

                    // The toast is shown in both denial branches.
                    Toast.makeText(this, R.string.notify_permission_camera,
                            Toast.LENGTH_SHORT).show();
                } else if (grantResults.length > 0) {
                    openCamera();
                }
                break;
        }
    }

    /**
     * Hears a failed upload; owner is the screen that ReminderCallback opens the reminder from.
     */
    public abstract class PhotoRecordListener implements TadaApi.RequestTag {
        public final PhotoRecordActivity owner = PhotoRecordActivity.this;

        public abstract void showError(String message);
    }
}
