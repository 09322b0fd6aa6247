/*
 * Gson request body for a login call, carrying email, password, device id and a social value under
 * capitalized JSON keys.
 */
package com.calvitia.template_core.data.models.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginRequest {


    @SerializedName("Email")
    @Expose
    private String emailId;
    @SerializedName("Password")
    @Expose
    private String password;
    /**
     * Named userId in Java but serialized under DeviceId; the constructor fills it from its
     * deviceId argument, and getUserId and setUserId read and write it.
     */
    @SerializedName("DeviceId")
    @Expose
    private String userId;
    @SerializedName("Social")
    @Expose
    private String social;

    /**
     * Any argument may be null; with default Gson settings, null fields are left out of the
     * written JSON.
     */
    public LoginRequest(String emailId, String password, String deviceId, String social) {
        this.emailId = emailId;
        this.userId = deviceId;
        this.password = password;
        this.social = social;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getPassword() {
        return password;
    }

    public String getSocial() {
        return social;
    }

    public String getUserId() {
        return userId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSocial(String social) {
        this.social = social;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
