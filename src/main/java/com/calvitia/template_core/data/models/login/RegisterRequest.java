/*
 * Gson request body for a registration call, holding email, password, a subscription flag, a
 * social value and a device id field.
 */
package com.calvitia.template_core.data.models.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterRequest {
    /**
     * Keys use the same capitalized names as in LoginRequest, so the shared fields line up in both
     * bodies.
     */
    @SerializedName("Email")
    @Expose
    private String emailId;
    @SerializedName("Password")
    @Expose
    private String password;
    /**
     * Primitive, so it is always written to the JSON as true or false, even when the other fields
     * are null and left out.
     */
    @SerializedName("Subscribed")
    @Expose
    private boolean subscribed;
    @SerializedName("Social")
    @Expose
    private String social;
    /**
     * Java name userId, JSON key DeviceId; getUserId and setUserId read and write it.
     */
    @SerializedName("DeviceId")
    @Expose
    private String userId;

    public RegisterRequest(String emailId, String password, String deviceId, String email,
                           boolean subscribed, String social) {
        this.emailId = emailId;
        this.userId = email;
        this.password = password;
        this.subscribed = subscribed;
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

    public boolean isSubscribed() {
        return subscribed;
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

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
