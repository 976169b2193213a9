/*
 * Shows the session's user data and avatar with four actions: take and upload a new avatar photo,
 * save the nickname when going back, and open the phone or email editors. The camera path checks
 * runtime permissions, creates a target file under the public DCIM folder, and on a successful
 * capture uploads it as multipart form data. A canceled capture or a failed upload deletes that
 * file. The editors are started with request codes 1 and 2, and RESULT_OK from either rebinds the
 * session and reloads the avatar. photoFile is kept in the saved instance state so a recreated
 * activity can still find the capture.
 */
package com.tms.tada.mypage;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.GsonRetrofit;

import com.tms.tada.R;

import account.ProfileActionCallback;
import account.ProfileSaveCallback;
import account.ServerClient;

import api.MainApi;

import androidx.core.app.ActivityCompat;

import app.binding.ProfileEditBinding;

import dialog.LoadingDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;

import app.location.ClickListener;

import model.NameRequest;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import androidx.core.content.ContextCompat;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import session.AppSession;

import pdf417.ServiceFactory;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ProfileActivity extends AppCompatActivity implements ClickListener {

    public LoadingDialog progressDialog;
    public ProfileEditBinding binding;
    public AppSession session;
    public String nickname;
    /**
     * Target of the current capture. launchCamera sets it, onCreate restores it, and
     * onActivityResult and avatarUploadCallback read it.
     */
    public File photoFile;

    /**
     * On error the captured file is deleted. On success it is left in place and the avatar is
     * reloaded from session.photoUrl.
     */
    public final ServerClient.PhoneVerifyCallback avatarUploadCallback = new ServerClient.PhoneVerifyCallback() {

        @Override
        public void onError(final String message) {
            progressDialog.dismiss();
            Toast.makeText(ProfileActivity.this, message, Toast.LENGTH_SHORT).show();

            if (photoFile != null) {
                photoFile.delete();
            }
        }

        @Override
        public void onSuccess() {
            progressDialog.dismiss();
            Toast.makeText(ProfileActivity.this, "上傳成功", Toast.LENGTH_SHORT).show();

            // skipMemoryCache stops Glide from reusing an image already held in memory, and the
            // ObjectKey signature adds session.photoUrl to the cache key.
            Glide.with(ProfileActivity.this)
                    .load(session.photoUrl)
                    .dontAnimate()
                    .apply(new RequestOptions().signature(new ObjectKey(session.photoUrl)).skipMemoryCache(true))
                    .into(binding.imageView);
        }
    };
    public final ServerClient.ErrorCallback nicknameCallback = new ServerClient.ErrorCallback() {

        @Override
        public void onError(final String message) {
            progressDialog.dismiss();
            Toast.makeText(ProfileActivity.this, message, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onSuccess(final String message) {
            progressDialog.dismiss();
            // The name is committed to the session only after the server accepts it. An error
            // keeps the old name and leaves the screen open.
            session.userName = nickname;

            Toast.makeText(ProfileActivity.this, message, Toast.LENGTH_SHORT).show();
            finish();
        }
    };

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // Restores the capture target after recreation so onActivityResult can still reach the
        // file.
        if (bundle != null) {
            final String savedPath = bundle.getString("photoFile");
            if (savedPath != null) {
                photoFile = new File(savedPath);
            }
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile);
        session = AppSession.getInstance();

        binding.setOnClickHandler(this);
        progressDialog = new LoadingDialog(this);

        loadAvatar();
    }

    @Override
    protected void onSaveInstanceState(@NonNull final Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getAbsolutePath());
        }
    }

    public final void loadAvatar() {
        // Rebinding the session lets the layout pick up phone or email values changed by the
        // editor screens.
        binding.setUserModel(session);

        Glide.with(this)
                .load(session.photoUrl)
                .dontAnimate()
                .apply(new RequestOptions().signature(new ObjectKey(session.photoUrl)).skipMemoryCache(true))
                .into(binding.imageView);
    }

    public final void launchCamera() {
        final Intent intentPicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        final File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "TADA");
        if (!dir.exists()) { dir.mkdir(); }
        // The file name is the capture time formatted to the second, so two captures within the
        // same second map to the same file.
        final SimpleDateFormat simple = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.TAIWAN);
        final String fileName = simple.format(new Date());
        photoFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "TADA/" + fileName + ".png");
        // The authority is the process name followed by ".fileprovider". It must match a
        // FileProvider the app declares, or getUriForFile fails.
        final String authority = ServiceFactory.concat(new StringBuilder(), getApplicationInfo().processName, ".fileprovider");
        final Uri uriForFile = FileProvider.getUriForFile(this, authority, photoFile);
        // With EXTRA_OUTPUT the camera writes the image straight into photoFile, so the result
        // Intent's data is never read.
        intentPicture.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);
        startActivityForResult(intentPicture, 0);
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 0:
                // photoFile must be set at this point, either by launchCamera or by the state
                // restored in onCreate.
                if (resultCode == RESULT_OK) {
                    progressDialog.show();
                    final String filePath = photoFile.getAbsolutePath();
                    final ServerClient apiClient = new ServerClient(this);
                    // This call builds its Retrofit instance directly and adds the Gson converter
                    // itself before build.
                    final Retrofit.Builder clientBuilder = GsonRetrofit.builder("https://api.service.example/api/v1/");
                    clientBuilder.addConverterFactory(GsonConverterFactory.create());
                    final Retrofit restClient = clientBuilder.build();
                    final MultipartBody.Builder formBuilder = new MultipartBody.Builder();
                    formBuilder.setType(MultipartBody.FORM);
                    final File file = new File(filePath);
                    final MediaType contentType = MediaType.parse("image/*");
                    formBuilder.addFormDataPart("picture", filePath, RequestBody.create(file, contentType));
                    final MultipartBody body = formBuilder.build();
                    restClient.create(MainApi.class)
                            .postUserPicture(body, "Bearer " + apiClient.session.token)
                            .enqueue(new ProfileSaveCallback(apiClient, avatarUploadCallback));
                } else if (photoFile != null) {
                    photoFile.delete();
                }
                break;

            // Both editor screens return here. Case 2 is the last label, so no break is needed.
            case 1:
            case 2:
                if(resultCode == RESULT_OK){
                    loadAvatar();
                }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imb_camera:
                // Below Android 6 permissions are granted at install, so the camera opens
                // directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    final List<String> list = new ArrayList<>();
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        list.add(Manifest.permission.CAMERA);
                    }
                    // From Android 13 the storage permissions are never granted, and none is
                    // needed for the app's own photos.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                    }
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                    // An empty list means everything needed is already granted. Otherwise request
                    // code 1000 routes the answer to onRequestPermissionsResult.
                    if (list.size() == 0) {
                        launchCamera();
                    } else {
                        ActivityCompat.requestPermissions(this, list.toArray(new String[0]), 1000);
                    }
                } else {
                    launchCamera();
                }
                break;

            case R.id.imb_back:
                // The nickname is read from the binding's emailInput box. If it is empty, a toast
                // shows and the screen stays. If it is unchanged, the screen closes with no
                // request. If it is changed, it is sent and the screen closes only on
                // nicknameCallback's success.
                nickname = binding.emailInput.getText().toString();
                if (nickname.length() == 0) {
                    Toast.makeText(this, R.string.alert_empty_user_name, Toast.LENGTH_SHORT).show();
                } else {
                    if (!session.userName.equals(nickname)) {
                        progressDialog.show();
                        final ServerClient apiClient = new ServerClient(this);
                        final NameRequest request = new NameRequest(nickname);
                        ((MainApi) ServiceFactory.createService(GsonRetrofit.builder("https://api.service.example/api/v1/"), MainApi.class))
                                .updateUserName(request, "Bearer " + apiClient.session.token)
                                .enqueue(new ProfileActionCallback(apiClient, nicknameCallback));
                    } else {
                        finish();
                    }
                }
                break;

            case R.id.layout_phone:
                startActivityForResult(new Intent(this, ModifyPhoneActivity.class), 1);
                break;

            case R.id.layout_email:
                startActivityForResult(new Intent(this, ModifyEmailActivity.class), 2);
                break;
        }
    }

    @Override
    public final void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 1000, the one used by the camera click, is handled; other codes are left to
        // the superclass.
        if (requestCode == 1000) {
            // Every entry of grantResults is examined, so any denied permission in the requested
            // list counts as a denial.
            String denied = null;
            // When several permissions are denied, denied ends as the last one in the array, and
            // only that one is checked for a rationale.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied = permissions[i];
                }
            }
            if (denied != null) {
                // When the rationale check for the denied permission returns true the screen
                // closes. Otherwise the app's system settings page opens. The toast shows in both
                // cases.
                final boolean show = ActivityCompat.shouldShowRequestPermissionRationale(this, denied);
                if (show) {
                    finish();
                } else {
                    final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", getPackageName(), null));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                Toast.makeText(this, R.string.notify_permission_camera, Toast.LENGTH_SHORT).show();
            } else if (grantResults.length > 0) {
                launchCamera();
            }
        }
    }
    
}
