/*
 * Gson-bound holder for disclaimer texts and the ids of the properties they apply to; it is a
 * plain bag of getters and setters with no logic of its own.
 */
package com.calvitia.template_core.data.models.force_update;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Disclaimer {

    @SerializedName("customDisclaimer")
    @Expose
    private String customDisclaimer;
    /**
     * Text shown before the property name and text shown after it are kept in separate fields, and
     * nothing in this class joins them.
     */
    @SerializedName("disclaimerBeforePropertyName")
    @Expose
    private String disclaimerBeforePropertyName;
    @SerializedName("disclaimerAfterPropertyName")
    @Expose
    private String disclaimerAfterPropertyName;
    /**
     * Starts null and stays null when the JSON lacks this key or holds null, so callers must check
     * before iterating; the getter hands back this same list.
     */
    @SerializedName("propertyIds")
    @Expose
    private List<Integer> propertyIds = null;

    public String getCustomDisclaimer() {
        return customDisclaimer;
    }

    public String getDisclaimerAfterPropertyName() {
        return disclaimerAfterPropertyName;
    }

    public String getDisclaimerBeforePropertyName() {
        return disclaimerBeforePropertyName;
    }

    public List<Integer> getPropertyIds() {
        return propertyIds;
    }

    public void setCustomDisclaimer(String customDisclaimer) {
        this.customDisclaimer = customDisclaimer;
    }

    public void setDisclaimerAfterPropertyName(String disclaimerAfterPropertyName) {
        this.disclaimerAfterPropertyName = disclaimerAfterPropertyName;
    }

    public void setDisclaimerBeforePropertyName(String disclaimerBeforePropertyName) {
        this.disclaimerBeforePropertyName = disclaimerBeforePropertyName;
    }

    /**
     * Stores the given reference as is, so later changes made through that list show up in
     * getPropertyIds.
     */
    public void setPropertyIds(List<Integer> propertyIds) {
        this.propertyIds = propertyIds;
    }
}
