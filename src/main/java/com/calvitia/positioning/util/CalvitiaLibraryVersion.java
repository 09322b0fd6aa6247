package com.calvitia.positioning.util;

import com.calvitia.positioning.LibraryInfo;

/**
 * Provides version details for the positioning library
 */
public class CalvitiaLibraryVersion
{

    /**
     * Each part stays -1 when the version name has too few parts to fill it.
     */
    private int systemVersion = -1;
    private int apiVersion    = -1;
    private int moduleVersion = -1;
    private int buildVersion  = -1;


    private final String versionName          = LibraryInfo.VERSION_NAME;

    public CalvitiaLibraryVersion()
    {
        // Splits on dots and on "-rc-"; for example "3.2.1-rc-7" gives [3, 2, 1, 7] as system,
        // api, module and build.
        String[] version = versionName.split("\\.|-rc-");

        if (version.length > 0)
        {
            // The first two parts are parsed as they stand, so a non-digit character in either one
            // throws NumberFormatException.
            systemVersion = Integer.parseInt(version[0]);
        }

        if (version.length > 1)
        {
            apiVersion = Integer.parseInt(version[1]);
        }

        if (version.length > 2)
        {
            // Non-digits are stripped from the later parts, so "1beta" gives 1; a part with no
            // digits at all still throws.
            moduleVersion = Integer.parseInt(version[2].replaceAll("[^0-9]", ""));
        }

        if (version.length > 3)
        {
            buildVersion = Integer.parseInt(version[3].replaceAll("[^0-9]", ""));
        }

    }

    /**
     * Returns the full version name of the library
     * @return String
     */
    public String getVersionName() {
        return versionName;
    }

    /**
     * Returns the Module version of the library
     * @return Integer
     */
    public int getModuleVersion() {
        return moduleVersion;
    }

    /**
     * Returns the API version of the library
     * @return Integer
     */
    public int getApiVersion() {
        return apiVersion;
    }

    /**
     * Returns the System version of the library
     * @return Integer
     */
    public int getSystemVersion() {
        return systemVersion;
    }




}
