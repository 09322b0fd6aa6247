/*
 * Holds the three licence strings Version, OS and Key, each starting as an empty string. Gson maps
 * JSON keys of the same capitalized names onto these fields when ReadClientLicenceManager parses
 * or serializes the licence file.
 */
package com.calvitia.positioning.core.models.licences;

import com.google.gson.annotations.Expose;

public class ClientLicenceFile {

    /**
     * The capitalized field names are the JSON keys, so renaming a field changes the file format,
     * including the "Key" entry that updateJsonFileData replaces by name.
     */
    @Expose
    private String Version = "";
    @Expose
    private String OS = "";
    @Expose
    private String Key = "";

    public String getVersion() {
        return Version;
    }

    public String getOS() {
        return OS;
    }

    public String getKey() {
        return Key;
    }

    public void setVersion(String version) {
        this.Version = version;
    }

    public void setOS(String os) {
        this.OS = os;
    }

    public void setKey(String key) {
        this.Key = key;
    }

    @Override
    public String toString() {
        return "ClientLicenceFile{" +
                "Version='" + Version + '\'' +
                ", OS='" + OS + '\'' +
                ", Key='" + Key + '\'' +
                '}';
    }
}
