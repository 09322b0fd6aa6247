package com.calvitia.template_core.data.models.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Login reply holding the id the server knows the user by.
 */
public class LoginResponse {
    /**
     * Read from the JSON key CalvitiaId. It stays null when the reply lacks that key, and there is
     * no setter.
     */
    @SerializedName("CalvitiaId")
    @Expose
    private String calvitiaId;

    public String getCalvitiaId() {
        return calvitiaId;
    }
}
