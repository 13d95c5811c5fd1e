/*
 * Fills the form from the login preferences and shows the contact number read-only. Picking an
 * image runs in two steps: the content is read, base64-encoded and posted with Volley, then the
 * returned URL replaces photoUrl and the preview. Update validates the fields and sends names,
 * email and photoUrl with the passenger id through Retrofit. Only a successful response writes
 * them back to preferences and closes the screen. An uploaded photo is not stored locally until an
 * update succeeds, so leaving after an upload keeps the old stored photo.
 */
package com.fenbetec.twentyfourseven.activities.UI;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.fenbetec.twentyfourseven.R;
import com.fenbetec.twentyfourseven.application.ApplicationHelper;
import com.fenbetec.twentyfourseven.components.SessionSecuredPreferences;
import com.fenbetec.twentyfourseven.dialogs.GlobalProgressDialog;
import com.fenbetec.twentyfourseven.model.newApis.ModelGenralResponse;
import com.fenbetec.twentyfourseven.networking.ApiClientProxy;
import com.fenbetec.twentyfourseven.networking.NewApiClient;
import com.fenbetec.twentyfourseven.networking.requests.MProfileUpdateDataRequest;
import com.fenbetec.twentyfourseven.networking.requests.MProfileUpdateRequest;
import com.fenbetec.twentyfourseven.networking.requests.MUploadImageToServerRequest;
import com.fenbetec.twentyfourseven.utils.Constants;
import com.fenbetec.twentyfourseven.utils.GlobalUtil;
import com.fenbetec.twentyfourseven.utils.LocalizationHelper;
import com.fenbetec.twentyfourseven.utils.ObjectUtil;
import com.fenbetec.twentyfourseven.utils.Utils;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import de.hdodenhof.circleimageview.CircleImageView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The passenger's stored profile, editable: Update profile saves it on the server and, once
 * saved, in the login preferences that ActivitySettings shows. The camera icon uploads a picked
 * image, which becomes the photo saved with the next update.
 */
public class MyProfile extends AppCompatActivity {

    private static final String TAG = "MyProfile";
    /**
     * Request code that ties the picker's result to onActivityResult; results with any other code
     * are ignored.
     */
    private static final int PICK_IMAGE = 201;

    private EditText tvName, tvMiddleName, tvLastName, tvEmail, tvContact;
    private CircleImageView imgProfile;
    private SessionSecuredPreferences loginPreferences;
    /**
     * Shown around both the upload and the update call and hidden in each of their callbacks.
     */
    private GlobalProgressDialog progress;
    /**
     * URL of the photo to save: the stored one, or the one just uploaded.
     */
    private String photoUrl;

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(LocalizationHelper.onAttach(context));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile);
        // The same preferences read below are written after a successful update.
        loginPreferences = ApplicationHelper.application().loginPreferences(Constants.LOGIN_PREFERENCE);
        progress = new GlobalProgressDialog(this);

        ImageView btnBack = findViewById(R.id.btnBack);
        ImageView imgChange = findViewById(R.id.img_change);
        CardView updateProfile = findViewById(R.id.updateProfile);
        imgProfile = findViewById(R.id.imgProfile);
        tvName = findViewById(R.id.tvName_id);
        tvMiddleName = findViewById(R.id.tv_middle_name);
        tvLastName = findViewById(R.id.tv_last_name);
        tvEmail = findViewById(R.id.tvEmail_id);
        tvContact = findViewById(R.id.tvContact_id);

        // Missing keys default to "", which shows an empty field.
        tvName.setText(loginPreferences.getString(Constants.PASSENGER_FIRST_NAME, ""));
        tvMiddleName.setText(loginPreferences.getString(Constants.PASSENGER_MIDDLE_NAME, ""));
        tvLastName.setText(loginPreferences.getString(Constants.PASSENGER_LAST_NAME, ""));
        tvEmail.setText(loginPreferences.getString(Constants.PASSENGER_EMAIL_ID, ""));
        // The number is the sign-in identity; it is shown, not edited.
        tvContact.setText(loginPreferences.getString(Constants.PASSENGER_MOBILE, ""));
        tvContact.setEnabled(false);
        // Starts as the stored URL so an update without a new pick resends the current photo; ""
        // when none is stored.
        photoUrl = loginPreferences.getString(Constants.PASSENGER_PHOTO, "");
        showPhoto();

        btnBack.setOnClickListener(v -> finish());
        imgChange.setOnClickListener(v -> {
            // Any content provider may supply the image; its result returns to onActivityResult
            // under PICK_IMAGE.
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            startActivityForResult(pick, PICK_IMAGE);
        });
        updateProfile.setOnClickListener(v -> updateProfile());
    }

    private void showPhoto() {
        // The dummy image shows while loading and also when photoUrl is empty or fails to load.
        Glide.with(this).load(photoUrl).placeholder(R.drawable.dummy_profile)
                .error(R.drawable.dummy_profile).into(imgProfile);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without a URI does nothing.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            uploadImage(data.getData());
        }
    }

    /**
     * Sends the picked image as base64 to UploadimagetoS3; its answer's data.url becomes the photo.
     */
    private void uploadImage(Uri uri) {
        MUploadImageToServerRequest request = new MUploadImageToServerRequest();
        // The stream is closed by try-with-resources; any IOException or RuntimeException while
        // reading shows the generic toast and nothing is sent.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks and stops once read returns -1 at end of stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // NO_WRAP keeps the base64 on one line instead of breaking it every 76 characters.
            request.setBase64string(Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
            String type = getContentResolver().getType(uri);
            // Only "image/png" gives profile.png; every other type, and a null type, gives
            // profile.jpg.
            request.setFilenameWithExt("profile." + ("image/png".equals(type) ? "png" : "jpg"));
        } catch (IOException | RuntimeException e) {
            Toast.makeText(this, getString(R.string.something_went_wrong_please_try_again), Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // Gson turns the request into a JSON string that is parsed back into a JSONObject for
            // Volley, so the body's field names follow the request class.
            JSONObject body = new JSONObject(new Gson().toJson(request));
            progress.showProgressBar();
            // A new request queue is created for each upload; the Volley callbacks run on the main
            // thread, so they can touch the views.
            Volley.newRequestQueue(this).add(new JsonObjectRequest(Request.Method.POST, Constants.UploadImageToServer, body,
                    response -> {
                        progress.hideProgressBar();
                        JSONObject result = response.optJSONObject("data");
                        // Only a non-empty data.url replaces photoUrl; otherwise the previous
                        // photo stays.
                        if (result != null && ObjectUtil.isNonEmptyStr(result.optString("url"))) {
                            photoUrl = result.optString("url");
                            showPhoto();
                        } else {
                            Toast.makeText(this, getString(R.string.something_went_wrong_please_try_again), Toast.LENGTH_SHORT).show();
                        }
                    },
                    error -> {
                        progress.hideProgressBar();
                        Toast.makeText(this, "Failed Error : " + error, Toast.LENGTH_SHORT).show();
                    }));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void updateProfile() {
        String first = ObjectUtil.getTextFromView(tvName);
        String middle = ObjectUtil.getTextFromView(tvMiddleName);
        String last = ObjectUtil.getTextFromView(tvLastName);
        String email = ObjectUtil.getTextFromView(tvEmail);
        // Checks run in the order first name, last name, email and stop at the first failure, so
        // one error shows at a time; the middle name may be empty.
        if (first.isEmpty()) {
            tvName.setError(getString(R.string.required_field));
            return;
        }
        if (last.isEmpty()) {
            tvLastName.setError(getString(R.string.required_field));
            return;
        }
        // An empty email fails the pattern, so the email is required too.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            Toast.makeText(this, getString(R.string.not_a_valid_email), Toast.LENGTH_SHORT).show();
            return;
        }
        // The network is checked only after the fields pass validation.
        if (!GlobalUtil.isNetworkAvailable(this)) {
            Utils.alertDialogNoInternet(this);
            return;
        }
        MProfileUpdateDataRequest pd = new MProfileUpdateDataRequest();
        pd.setFirstname(first);
        pd.setMiddlename(middle);
        pd.setLastname(last);
        pd.setEmail(email);
        pd.setProfileImg(photoUrl);
        MProfileUpdateRequest request = new MProfileUpdateRequest();
        // An absent passenger id is sent as "".
        request.setPassId(loginPreferences.getString(Constants.PASSENGER_INFO_ID, ""));
        request.setDomainid(Constants.DOMAIN_ID_Value);
        request.setPd(pd);

        progress.showProgressBar();
        NewApiClient.getRetrofitInstance().create(ApiClientProxy.class).updateUserProfile(request)
                .enqueue(new Callback<ModelGenralResponse>() {
                    @Override
                    public void onResponse(Call<ModelGenralResponse> call, Response<ModelGenralResponse> response) {
                        progress.hideProgressBar();
                        // A non-success status stores nothing and keeps the screen open for
                        // another try.
                        if (!response.isSuccessful()) {
                            Toast.makeText(MyProfile.this, getString(R.string.something_went_wrong_please_try_again), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // PASSENGER_NAME is overwritten with the first name alone.
                        loginPreferences.edit()
                                .putString(Constants.PASSENGER_FIRST_NAME, first)
                                .putString(Constants.PASSENGER_NAME, first)
                                .putString(Constants.PASSENGER_MIDDLE_NAME, middle)
                                .putString(Constants.PASSENGER_LAST_NAME, last)
                                .putString(Constants.PASSENGER_EMAIL_ID, email)
                                .putString(Constants.PASSENGER_PHOTO, photoUrl)
                                .apply();
                        Toast.makeText(MyProfile.this, getString(R.string.profile_updated), Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onFailure(Call<ModelGenralResponse> call, Throwable t) {
                        // On failure nothing is stored and the screen stays open with the entered
                        // values.
                        progress.hideProgressBar();
                        Log.e(TAG, "updateUserProfile: " + t.getMessage());
                        Toast.makeText(MyProfile.this, "Failed Error : " + t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
