/*
 * Plain mutable model for one login option: its display label and whether credentials are saved
 * for it, which the adapter turns into a lock or unlock icon.
 */
package com.calvitia.fifaqatarnavigate.model;

public class LoginTypes {
    private String loginType;
    private boolean isCredentialsSaved;

    public LoginTypes(String loginType, boolean isCredentialsSaved) {
        this.loginType = loginType;
        this.isCredentialsSaved = isCredentialsSaved;
    }

    public boolean isCredentialsSaved() {
        return isCredentialsSaved;
    }

    public void setCredentialsSaved(boolean credentialsSaved) {
        isCredentialsSaved = credentialsSaved;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }
}
