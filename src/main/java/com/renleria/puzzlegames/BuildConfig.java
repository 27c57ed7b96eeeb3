package com.renleria.puzzlegames;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.renleria.puzzlegames.birds";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "p14BirdsJP";
    public static final int VERSION_CODE = 20;
    public static final String VERSION_NAME = "2.5";
    public static final String Notif_ID1 = "100101";
    public static final String Notif_ID2 = "100102";
    public static final String Notif_ID_REW = "100103";
    public static final String ADM_REW_VIDEO = "YOUR_ADMOB_REWARDED_VIDEO_UNIT_ID";
    public static final String IDINTERSTITIAL_START = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
    public static final String IDBANNER = "YOUR_ADMOB_BANNER_UNIT_ID";
    public static final boolean ChildDirect = false;
    public static final String appId = "YOUR_APP_ID";
    public static final String appSignature = "YOUR_APP_SIGNATURE";
    public static final String Analytics = "YOUR_FLURRY_API_KEY";
    public static final String ADM_NATIVE_FUll_Interstial = "";
    public static final String ADM_NATIVE_1 = "";
}
