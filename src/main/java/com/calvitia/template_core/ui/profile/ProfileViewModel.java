/*
 * Holds the user's editable profile for the profile screen and publishes it, save results and
 * password-reset answers through LiveData. The constructor builds a ProfileDataManager from the
 * map's CoreApi and loads the stored profile at once. The screen then edits the held UserProfile
 * in place and calls saveProfile, which validates the email and sends the profile on a background
 * thread, posting ProfileStatus arrays as it goes. A flag set when a photo arrives from the camera
 * or gallery stops the next retrieveUserProfile from reloading over that photo.
 */
package com.calvitia.template_core.ui.profile;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Patterns;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calvitia.positioning.CoreApi;
import com.calvitia.template_core.data.manager.ProfileDataManager;
import com.calvitia.template_core.data.models.login.ForgotPasswordResponse;
import com.calvitia.template_core.data.models.profile.UserProfile;
import com.calvitia.template_core.ui.base.AppBaseViewModel;
import com.calvitia.ui.MapUiApi;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class ProfileViewModel extends AppBaseViewModel {

    private ProfileDataManager profileDataManager;
    private CoreApi coreApi;
    /**
     * Set by setBase64StringMutableLiveData and consumed by the next retrieveUserProfile call,
     * which skips its reload once and then clears it.
     */
    private AtomicBoolean comingFromCameraOrGallery = new AtomicBoolean(false);

    private MutableLiveData<UserProfile> userProfileMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<String> mBase64StringMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<ProfileStatus[]> profileStatusMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<ForgotPasswordResponse> resetPasswordMessageMutableLiveData;


    /**
     * The constructor is private, so this factory is the way callers obtain the view model; it
     * accepts ProfileViewModel or any supertype of it and throws for any other requested class.
     */
    public static ViewModelProvider.Factory createProvider(final Application application,
                                                           final MapUiApi mapUiApi) {
        return new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                if (modelClass.isAssignableFrom(ProfileViewModel.class)) {
                    return (T) new ProfileViewModel(application, mapUiApi);
                }
                throw new IllegalArgumentException(
                        "Cannot create model for " + modelClass.getName()
                );
            }
        };
    }

    private ProfileViewModel(@NonNull Application application, @NonNull MapUiApi mapUiApi) {
        super(application, mapUiApi);
        this.coreApi = mapUiApi.getMapApi().getCoreApi();

        profileDataManager = new ProfileDataManager(application.getApplicationContext(), coreApi);

        // The profile is loaded as soon as the view model exists, so observers of getUserProfile
        // can receive it without calling anything first.
        this.retrieveUserProfile();
    }

    /**
     * Changes the held profile in place and posts nothing, so observers are not notified. Example:
     * phone "+34600111222", oldCountryCode "+34", countryCode "+44" gives "+44600111222"; with no
     * old code present and no "+" in the number, countryCode is put in front. String.replace
     * changes every occurrence of the old code, not only the first. Nothing happens when there is
     * no profile or the phone number is null or empty.
     */
    public void countryCodeSelected(String countryCode, String oldCountryCode, String countrySubcode) {
        UserProfile currentUserProfile = this.getUserProfile().getValue();

        if(currentUserProfile != null && currentUserProfile.getPhoneNumber() != null && !currentUserProfile.getPhoneNumber().isEmpty()) {
            String currentPhoneNumber = currentUserProfile.getPhoneNumber();
            // The profile's country code is set from countrySubcode, while the phone number uses
            // countryCode.
            currentUserProfile.setCountryCode(countrySubcode);

            if (oldCountryCode != null && currentUserProfile.getPhoneNumber().contains(oldCountryCode)) {
                currentPhoneNumber = currentPhoneNumber.replace(oldCountryCode, countryCode);
            } else if (!currentUserProfile.getPhoneNumber().contains("+")){
                currentPhoneNumber = countryCode + currentPhoneNumber;
            }

            currentUserProfile.setPhoneNumber(currentPhoneNumber);
        }
    }

    MutableLiveData<String> getBase64StringMutableLiveData() {
        return mBase64StringMutableLiveData;
    }

    /**
     * Each call swaps in a new LiveData, so later posts from saveProfile reach only the instance
     * returned by the most recent call.
     */
    public LiveData<ProfileStatus[]> getProfileStatusChanges() {
        profileStatusMutableLiveData = new MutableLiveData<>();
        return profileStatusMutableLiveData;
    }

    public MutableLiveData<ProfileStatus[]> getProfileStatusLiveData() {
        return profileStatusMutableLiveData;
    }


    /**
     * resetPassword posts to the field created here, so this must be called before resetPassword.
     */
    public LiveData<ForgotPasswordResponse> getResetPasswordMessage() {
        resetPasswordMessageMutableLiveData = new MutableLiveData<>();

        return resetPasswordMessageMutableLiveData;
    }

    public LiveData<ArrayList<Object>> getUserInterests() {
        return new MutableLiveData<>();
    }

    public LiveData<UserProfile> getUserProfile() {
        return userProfileMutableLiveData;
    }

    /**
     * Runs the reset request on a new background thread and delivers the response with postValue,
     * which reaches observers on the main thread.
     */
    public void resetPassword(String email) {

        final HandlerThread thread = new HandlerThread("UpdateProfile");
        thread.start();

        final Handler handler = new Handler(thread.getLooper());

        handler.post(() -> {
            final ForgotPasswordResponse forgotPasswordResponse = profileDataManager.resetPassword(email);

            resetPasswordMessageMutableLiveData.postValue(forgotPasswordResponse);
        });
    }

    /**
     * Swapping in an empty LiveData makes getUserProfile's value null, which lets
     * retrieveUserProfile load again; observers still attached to the old instance receive nothing
     * further.
     */
    public void resetProfile() {
        userProfileMutableLiveData = new MutableLiveData<>();

        this.retrieveUserProfile();
    }

    /**
     * Posts a copy only when the manager returns a profile, no profile is held yet and no camera
     * or gallery photo just arrived. Because postValue is delivered later, getValue can stay null
     * for a short time after this call.
     */
    public void retrieveUserProfile() {
        UserProfile retrievedUserProfile = profileDataManager.getUserProfile();

        if(retrievedUserProfile != null && this.getUserProfile().getValue() == null && !comingFromCameraOrGallery.get()) {
            // The fields are copied into a new object, so edits made through the view model act on
            // the copy and not on the instance the manager returned.
            UserProfile tmpUserProfile = new UserProfile(null, null, null,
                    "", null, null, null, null, null);

            tmpUserProfile.setName(retrievedUserProfile.getName());
            tmpUserProfile.setSurname(retrievedUserProfile.getSurname());
            tmpUserProfile.setEmail(retrievedUserProfile.getEmail());
            tmpUserProfile.setCountryCode(retrievedUserProfile.getCountryCode());
            tmpUserProfile.setPhoneNumber(retrievedUserProfile.getPhoneNumber());
            tmpUserProfile.setBio(retrievedUserProfile.getBio());
            tmpUserProfile.setPhoto(retrievedUserProfile.getPhoto());

            tmpUserProfile.setBaseUrl(retrievedUserProfile.getBaseUrl());
            tmpUserProfile.setProfileImageUrl(retrievedUserProfile.getProfileImageUrl());

            this.userProfileMutableLiveData.postValue(tmpUserProfile);
        }

        if(comingFromCameraOrGallery.get()) {
            comingFromCameraOrGallery.set(false);
        }
    }

    public void saveProfile() {
        // IN_PROGRESS is posted before the work starts; if no profile is held, no further status
        // follows and IN_PROGRESS is the last value observers see.
        profileStatusMutableLiveData.postValue(new ProfileStatus[]{ProfileStatus.IN_PROGRESS});

        final HandlerThread thread = new HandlerThread("UpdateProfile");
        thread.start();

        final Handler handler = new Handler(thread.getLooper());

        handler.post(() -> {
            UserProfile currentUserProfile = userProfileMutableLiveData.getValue();
            if (currentUserProfile != null) {
                int errors = 0;

                // Five slots are allocated, but the single email check fills only index 0, so a
                // posted error array has one status followed by null entries.
                ProfileStatus[] errorLog = new ProfileStatus[5];

                //Check email
                if(currentUserProfile.getEmail() != null && !currentUserProfile.getEmail().isEmpty()) {
                    if(!Patterns.EMAIL_ADDRESS.matcher(currentUserProfile.getEmail()).matches()) {
                        errors += 1;
                        errorLog[errors - 1] = ProfileStatus.EMAIL_FORMAT;
                    }
                } else {
                    errors += 1;
                    errorLog[errors - 1] = ProfileStatus.EMAIL_MISSING;
                }

                //Save profile
                if(errors == 0) {
                    // A photo set through mBase64StringMutableLiveData replaces the profile's
                    // photo just before sending.
                    String base64Photo = mBase64StringMutableLiveData.getValue();
                    if (base64Photo != null) {
                        currentUserProfile.changeToBase64Photo(base64Photo);
                    }

                    // The update is sent together with the user id from the device info held by
                    // the CoreApi configuration.
                    final String deviceId = coreApi.config().getDeviceInfo(getApplication().getApplicationContext()).getUserId();

                    boolean updateSuccess = profileDataManager.updateProfile(currentUserProfile, deviceId);
                    if (updateSuccess) {
                        profileStatusMutableLiveData.postValue(new ProfileStatus[]{ProfileStatus.OK});
                    } else {
                        profileStatusMutableLiveData.postValue(new ProfileStatus[]{ProfileStatus.TECHNICAL_ISSUES});
                    }
                } else {
                    profileStatusMutableLiveData.postValue(errorLog);

                }
            }
        });
    }

    /**
     * Writes the new photo straight into the held profile and sets the flag, so a following
     * retrieveUserProfile does not reload the stored profile over it.
     */
    void setBase64StringMutableLiveData(String base64StringMutableLiveData) {
        comingFromCameraOrGallery.set(true);
        if(userProfileMutableLiveData.getValue() != null) {
            userProfileMutableLiveData.getValue().changeToBase64Photo(base64StringMutableLiveData);
        }
    }

    /**
     * Posted as arrays: a single value for progress or outcome, or the error log from validation.
     */
    enum ProfileStatus {
        OK,
        IN_PROGRESS,
        EMAIL_MISSING,
        EMAIL_FORMAT,
        PHONE_FORMAT,
        TECHNICAL_ISSUES,
        DONE
    }
}
