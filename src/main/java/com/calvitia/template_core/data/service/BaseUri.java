package com.calvitia.template_core.data.service;

import com.calvitia.positioning.core.utils.common.Params;

/**
 * Service roots. The last four come from Params and are read when this class is initialised.
 */
public class BaseUri {
    public static final String MARKETING_BASE_URL = "https://marketing.positioning.example/";
    public final static String MARKETING_API_URL = "https://marketing.positioning.example/api/v1/interface/";
    public static final String GS_BASE_URL = "https://gs.positioning.example/api/v1/";
    public static final String POSITIONING_DATA_API = Params.posDataUrl;
    public static final String ANALYTICS_DATA_API = Params.analyticsUrl;
    public static final String CALIBRATION_DATA_API = Params.calibrationUrl;
    /** The profile and social-login interface, on the auth server (the AUTH_URL setting). */
    public static final String INTERFACE_API = Params.authUrl + "api/v1/interface/";
}
