package com.calvitia.positioning.core.models.beans;

/**
 * Description of the device and its persistent user id; kept as JSON in the preferences and sent
 * with the property list request.
 */
public class DeviceInfo {

    /**
     * The user id is the one value meant to persist. The object is stored as JSON in preferences,
     * so renaming or retyping a field may stop older stored data from reading back.
     */
    private String userId;
    private String brand;
    private String model;
    private String operatingSystem;
    private String operatingSystemVersion;
    private int sdkVersionCode;
    private String manufacturer;
    private String product;
    private String carrierName;
    private ScreenRes screenRes;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOperatingSystem(String operatingSystem) {
        this.operatingSystem = operatingSystem;
    }

    public void setOperatingSystemVersion(String operatingSystemVersion) {
        this.operatingSystemVersion = operatingSystemVersion;
    }

    public void setSdkVersionCode(int sdkVersionCode) {
        this.sdkVersionCode = sdkVersionCode;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getCarrierName() {
        return carrierName;
    }

    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

    public ScreenRes getScreenRes() {
        return screenRes;
    }

    public void setScreenRes(ScreenRes screenRes) {
        this.screenRes = screenRes;
    }

    /**
     * Screen size in pixels and its density.
     */
    public static class ScreenRes {
        /**
         * All values are in pixels except pixelPerInch, the density; for example 1080 by 2340 at
         * 400.
         */
        public int widthPixel;
        public int heightPixel;
        public int pixelPerInch;

        public ScreenRes(int widthPixel, int heightPixel, int pixelPerInch) {
            this.widthPixel = widthPixel;
            this.heightPixel = heightPixel;
            this.pixelPerInch = pixelPerInch;
        }
    }
}
