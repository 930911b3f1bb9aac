/*
 * Shows and edits the signed-in user's profile. onCreate builds the ViewModel and requests profile
 * data with the stored token. onViewCreated finds the views, attaches handlers and observes two
 * LiveData streams: profile info fills the form, and update results swap the save button for a
 * progress bar and end with a toast. Tapping the avatar checks storage permissions, then opens an
 * image chooser, and the chosen file path is sent as a multipart part with the next save. Saving
 * collects only non-empty trimmed fields into a UserRequest, hashing any password first.
 */
package com.ixlarix.android.ui.main.profile;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.bumptech.glide.RequestManager;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.ixlarix.android.R;
import com.ixlarix.android.networks.request.UserRequest;
import com.ixlarix.android.networks.response.BaseResponse;
import com.ixlarix.android.networks.response.user.MyInfoResponse;
import com.ixlarix.android.ui.Resource;
import com.ixlarix.android.utils.Constants;
import com.ixlarix.android.utils.FilePathUtils;
import com.ixlarix.android.utils.HashUtils;
import com.ixlarix.android.utils.SharedPrefManager;
import com.ixlarix.android.viewmodel.ViewModelsProviderFactory;

import dagger.android.support.DaggerFragment;

import java.io.File;
import java.util.Calendar;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ProfileSettingFragment extends DaggerFragment {
    private static final String TAG = "ProfileSettingFragment";
    /**
     * Matched in onRequestPermissionsResult to recognise the storage permission request.
     */
    private static final int PERMISSION_REQUEST_CODE = 2020;
    /**
     * Matched in onActivityResult to recognise the image chooser result.
     */
    private static final int REQUEST_CODE = 1010 ;
    @Inject
    SharedPrefManager sharedPrefManager;
    @Inject
    RequestManager requestManager;
    @Inject
    ViewModelsProviderFactory providerFactory;


    private ProfileSettingViewModel viewModel;
    private ShapeableImageView imageView;
    private TextView nameTextView;
    private TextView emailTextView;
    private TextInputEditText nameEditText;
    private TextInputEditText passwordEditText;
    private TextInputEditText birthdayEditText;
    private TextInputEditText addressEditText;
    private TextInputEditText facebookEditText;
    private TextInputEditText instagramEditText;
    private TextInputEditText twitterEditText;
    private Button saveButton;
    private TextView phoneTextView;
    private ProgressBar progressBar;
    private ProgressBar mainProgressBar;
    private LinearLayout linearLayout;
    private RadioButton maleRadioButton;
    private RadioButton femaleRadioButton;

    /**
     * Stays null until an image is picked, and while null no image part is uploaded.
     */
    private  String imageFilePath;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment. Fetching in onCreate rather than onViewCreated means a view
        // rebuilt from the back stack reuses the loaded data instead of refetching.
        viewModel = new ViewModelProvider(this, providerFactory).get(ProfileSettingViewModel.class);
        viewModel.getInfo(sharedPrefManager.getToken());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_profile_setting, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupToolbar(view);
        // setupViews must come first because the listener and observer setup dereference the view
        // fields, and an observer may receive a value as soon as it attaches.
        setupViews(view);
        setEventListener();
        observeMyInfo();
        observeUpdateLiveData();

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful chooser result is handled. A cancel keeps the previous preview and
        // path.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode){
                case REQUEST_CODE:
                    Uri uri= data.getData();
                    if(uri !=null){
                        // The preview loads straight from the content Uri, while a filesystem path
                        // is resolved separately for the upload.
                        requestManager.load(uri)
                                .into(imageView);
                        imageFilePath = FilePathUtils.getPath(getContext(),uri);
                        Log.d(TAG, "onActivityResult: "+imageFilePath);
                    }
                    break;
            }
        }
    }

    private void observeUpdateLiveData() {
        // Clears any observer already registered under this view owner, so repeated calls do not
        // deliver each result twice.
        viewModel.getUpdateLiveData().removeObservers(getViewLifecycleOwner());
        viewModel.getUpdateLiveData().observe(getViewLifecycleOwner(), new Observer<Resource<BaseResponse>>() {
            @Override
            public void onChanged(Resource<BaseResponse> baseResponseResource) {
                // LOADING swaps the save button for the small progress bar. SUCCESS shows the
                // server message from the response body, and ERROR shows the resource's own
                // message.
                switch (baseResponseResource.getStatus()){
                    case LOADING:
                        showProgress();
                        break;
                    case SUCCESS:
                        hideProgress();
                        Toast.makeText(getContext(),baseResponseResource.getData().getMessage(),Toast.LENGTH_LONG).show();
                        break;
                    case ERROR:
                        hideProgress();
                        Toast.makeText(getContext(),baseResponseResource.getMessage(),Toast.LENGTH_LONG).show();
                        break;
                }
            }
        });
    }

    private void observeMyInfo() {
        viewModel.getMyInfoLiveData().removeObservers(getViewLifecycleOwner());
        viewModel.getMyInfoLiveData().observe(getViewLifecycleOwner(), new Observer<Resource<MyInfoResponse>>() {
            @Override
            public void onChanged(Resource<MyInfoResponse> myInfoResponseAuthResource) {
                // LOADING hides the form behind the main spinner. ERROR only hides the spinner, so
                // the form stays hidden after a failed load.
                switch (myInfoResponseAuthResource.getStatus()){
                    case LOADING:
                        linearLayout.setVisibility(View.GONE);
                        mainProgressBar.setVisibility(View.VISIBLE);
                        break;
                    case SUCCESS:
                        linearLayout.setVisibility(View.VISIBLE);
                        mainProgressBar.setVisibility(View.GONE);
                        bindMyInfo(myInfoResponseAuthResource.getData());
                        break;
                    case ERROR:
                        mainProgressBar.setVisibility(View.GONE);

                        break;
                }

            }
        });
    }

    /**
     * Fills the header and form from the nested user data. Gender 1 ticks male, 2 ticks female,
     * and any other value leaves both radios unchanged. The avatar is then loaded from the user
     * image URL.
     */
    private void bindMyInfo(MyInfoResponse data) {
        nameEditText.setText(data.getData().getNiceName());
        nameTextView.setText(data.getData().getNiceName());
        emailTextView.setText(data.getData().getEmail());
        phoneTextView.setText(data.getData().getPhone());
        birthdayEditText.setText(data.getData().getBirthday());
        facebookEditText.setText(data.getData().getFacebook());
        twitterEditText.setText(data.getData().getTwitter());
        instagramEditText.setText(data.getData().getInstagram());
        if(data.getData().getGender()==1){
            maleRadioButton.setChecked(true);
        }else if(data.getData().getGender()==2){
            femaleRadioButton.setChecked(true);
        }

        requestManager
                .load(data.getData().getUser_img())
                .into(imageView);


    }

    private void setEventListener() {
        birthdayEditText.setOnClickListener(v -> showDateDialog());
        saveButton.setOnClickListener(v -> updateInfo());
        imageView.setOnClickListener(v -> verifyPermission());



    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Needs both grants, in the order requested (write, then read). A denial of either leaves
        // the chooser closed.
        if(requestCode == PERMISSION_REQUEST_CODE && grantResults.length >= 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] ==PackageManager.PERMISSION_GRANTED ){
            selectImage();
        }
    }

    /**
     * If either permission is missing, both are requested again, and the chooser opens from the
     * permission callback instead.
     */
    private void verifyPermission() {
        String[] permissions= {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        if(ActivityCompat.checkSelfPermission(getContext(),permissions[0]) ==PackageManager.PERMISSION_GRANTED &&  ActivityCompat.checkSelfPermission(getContext(),permissions[1]) ==PackageManager.PERMISSION_GRANTED ){
            selectImage();
        }else {
            requestPermissions(permissions,PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * Asks for any image MIME type through a chooser. The result comes back to onActivityResult
     * under REQUEST_CODE.
     */
    private void selectImage() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent,"Select Picture"), REQUEST_CODE);
    }

    /**
     * Each text field is trimmed, and an empty one is left unset in the request. The password is
     * hashed with HashUtils before it is set, so the typed text never goes into the request.
     */
    private void updateInfo() {
        UserRequest request = new UserRequest();
        String name  =nameEditText.getText().toString().trim();
        if(!name.isEmpty()) request.setNiceName(name);

        String password =passwordEditText.getText().toString().trim();
        if(!password.isEmpty()) request.setPassword(HashUtils.hashPassword(password));

        String birthday = birthdayEditText.getText().toString().trim();
        if(!birthday.isEmpty()) request.setBirthday(birthday);

        String twitter = twitterEditText.getText().toString().trim();
        if(!twitter.isEmpty()) request.setTwitter(twitter);

        String facebook = facebookEditText.getText().toString().trim();
        if(!facebook.isEmpty()) request.setFacebook(facebook);

        String instagram = instagramEditText.getText().toString().trim();
        if(!instagram.isEmpty()) request.setInstagram(instagram);

        String address = addressEditText.getText().toString().trim();
        if(!address.isEmpty()) request.setAddress(address);

        // With neither radio ticked, no gender is set.
        if(maleRadioButton.isChecked())request.setGender(1);
        if(femaleRadioButton.isChecked())request.setGender(2);
        MultipartBody.Part partBody =null;
        // The picked file goes in a form part named "poster" under its own file name. Without a
        // pick, a null part is passed to the ViewModel.
        if(imageFilePath !=null){
            File file = new File(imageFilePath);
            RequestBody requestBody = RequestBody.create(MultipartBody.FORM,file);
            partBody = MultipartBody.Part.createFormData("poster",file.getName(),requestBody);
        }
        viewModel.update(sharedPrefManager.getToken(),request,partBody);
    }

    /**
     * The dialog opens on today's date. Month is zero-based, hence +1, and no padding is added, so
     * 5 March 1990 arrives as (1990, 2, 5) and is written as "1990-3-5".
     */
    private void showDateDialog() {
        final Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                birthdayEditText.setText(year +"-"+ (month+1)+"-"+dayOfMonth);
            }
        }, year, month, day);
        datePickerDialog.show();
    }

    private void setupViews(View view) {
        nameTextView = view.findViewById(R.id.profile_name_textview);
        phoneTextView = view.findViewById(R.id.profile_phone_textview);
        emailTextView = view.findViewById(R.id.profile_email_textview);
        imageView = view.findViewById(R.id.profile_ImageView);
        nameEditText = view.findViewById(R.id.profile_name_editText);
        passwordEditText = view.findViewById(R.id.profile_password_editText);
        birthdayEditText = view.findViewById(R.id.profile_birthday_editText);
        addressEditText = view.findViewById(R.id.profile_address_editText);
        facebookEditText = view.findViewById(R.id.profile_facebook_editText);
        twitterEditText =view.findViewById(R.id.profile_twitter_editText);
        instagramEditText = view.findViewById(R.id.profile_instagram_editText);
        saveButton = view.findViewById(R.id.save_button);
        // progressBar tracks saves, and mainProgressBar covers the initial profile load.
        progressBar =view.findViewById(R.id.progressBar);
        mainProgressBar= view.findViewById(R.id.profile_progressBar);
        linearLayout= view.findViewById(R.id.profile_main_layout);
        maleRadioButton= view.findViewById(R.id.radio_button_male);
        femaleRadioButton=view.findViewById(R.id.radio_button_female);
    }

    /**
     * Same navigation wiring as other screens, with a fixed title and no menu.
     */
    private void setupToolbar(View view) {
        NavController controller = Navigation.findNavController(view);
        AppBarConfiguration configuration = new AppBarConfiguration.Builder(Constants.topLevelDestinationIds()).build();

        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.profile_settings));
        NavigationUI.setupWithNavController(toolbar, controller, configuration);
    }

    private void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
        saveButton.setVisibility(View.GONE);
    }

    private void hideProgress(){
        progressBar.setVisibility(View.GONE);
        saveButton.setVisibility(View.VISIBLE);
    }
}
