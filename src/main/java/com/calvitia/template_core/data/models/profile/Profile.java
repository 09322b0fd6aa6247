package com.calvitia.template_core.data.models.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the profile update request.
 */
public class Profile {
    /**
     * The serialized names are the request's JSON keys. Renaming a Java field is harmless, but
     * changing a key changes what is sent.
     */
    @SerializedName("Name")
    @Expose
    private final String name;
    @SerializedName("Surname")
    @Expose
    private final String surname;
    @SerializedName("Email")
    @Expose
    private final String email;
    @SerializedName("CalvitiaId")
    @Expose
    private final String calvitiaId;
    @SerializedName("PhoneNumber")
    @Expose
    private final String phoneNumber;
    @SerializedName("Bio")
    @Expose
    private final String bio;
    @SerializedName("Photo")
    @Expose
    private final String photo;

    /**
     * Values are sent as given. Under Gson's default settings, a null argument leaves its key out
     * of the body instead of sending null.
     */
    public Profile(String name, String surname, String email, String calvitiaId, String phoneNumber, String bio, String photo) {
        this.name = name;
        this.surname = surname;
        this.email = email;
        this.calvitiaId = calvitiaId;
        this.phoneNumber = phoneNumber;
        this.bio = bio;
        this.photo = photo;
    }
}
