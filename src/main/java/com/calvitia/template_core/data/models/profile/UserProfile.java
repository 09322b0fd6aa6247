package com.calvitia.template_core.data.models.profile;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.calvitia.template_core.BR;

/**
 * The user's profile as edited on the profile screen and stored as JSON in the preferences; each
 * setter tells the bound views which field changed.
 */
public class UserProfile extends BaseObservable {
    private String name;
    private String surname;
    private String email;
    private String countryCode;
    private String phoneNumber;
    private String bio;
    private String photo;
    private String baseUrl;
    private String profileImageUrl;

    /**
     * The constructor assigns fields directly and fires no change notices; bound views pick the
     * values up on their first bind.
     */
    public UserProfile(String name, String surname, String email, String countryCode, String phoneNumber,
                       String bio, String photo, String baseUrl, String profileImageUrl) {
        this.name = name;
        this.surname = surname;
        this.email = email;
        this.countryCode = countryCode;
        this.phoneNumber = phoneNumber;
        this.bio = bio;
        this.photo = photo;
        this.baseUrl = baseUrl;
        this.profileImageUrl = profileImageUrl;
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        // BR.name is the binding id of the @Bindable getName, so only expressions that read name
        // are re-evaluated.
        notifyPropertyChanged(BR.name);
    }

    @Bindable
    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
        notifyPropertyChanged(BR.surname);
    }

    @Bindable
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
        notifyPropertyChanged(BR.email);
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    @Bindable
    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        notifyPropertyChanged(BR.phoneNumber);
    }

    @Bindable
    public String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
        notifyPropertyChanged(BR.bio);
    }

    @Bindable
    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
        notifyPropertyChanged(BR.photo);
    }

    @Bindable
    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        notifyPropertyChanged(BR.baseUrl);
    }

    @Bindable
    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
        notifyPropertyChanged(BR.profileImageUrl);
    }

    /**
     * A photo taken or picked on the device: it is sent as base64 and shown from that data until the
     * server gives it a URL (the profile screen shows baseUrl + profileImageUrl, so the data URL
     * stands alone).
     */
    public void changeToBase64Photo(String base64Photo) {
        // Order matters: baseUrl is emptied before profileImageUrl is set. For "AAAA" the shown
        // URL becomes "" + "data:image/jpeg;base64,AAAA".
        setPhoto(base64Photo);
        // Any non-empty base would be put in front of the data URL and break its scheme.
        setBaseUrl("");
        // The label always says jpeg, so callers must pass JPEG bytes encoded as base64.
        setProfileImageUrl("data:image/jpeg;base64," + base64Photo);
    }
}
