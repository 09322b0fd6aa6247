/*
 * Gson model for a registration reply, carrying an id under its own JSON key.
 */
package com.calvitia.template_core.data.models.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterResponse {
    @SerializedName("CalvitiaId")
    @Expose
    private String calvitiaId;

    /**
     * Has no Gson annotations, so it maps by its field name and is skipped when Gson includes only
     * exposed fields.
     */
    private String social;

    public String getCalvitiaId() {
        return calvitiaId;
    }

    public String getSocial() {
        return social;
    }

    public void setSocial(String social) {
        this.social = social;
    }
}
