/*
 * Holds app-wide constants: share and search credentials, the two cloud table ids that
 * MainActivity searches, image directory paths, timing and size limits, and two mutable screen
 * sizes.
 */
package com.belbenex.zhaimen.constant;

public class AppConstants {
    public static final String WEIXIN_APP_SECRET = "YOUR_WEIXIN_APP_SECRET";
    public static final String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";
    public static final String CLOUD_TABLE_FALLBACK = "54f5d115e4b0596767e38519";
    public static final String CLOUD_TABLE_NEARBY = "5663805fe4b0560e5e22e98d";
    public static final String SEARCH_KEY_NEARBY = "YOUR_AMAP_API_KEY_A";
    public static final String SEARCH_KEY_FALLBACK = "YOUR_AMAP_API_KEY_B";
    public static final String IMAGE_DIR = "/ZhaiMen/image/";
    public static final String SCALED_IMAGE_DIR = IMAGE_DIR + "scale/";

    /**
     * Two back presses within 1500 ms of each other exit the app.
     */
    public static final int BACK_EXIT_INTERVAL_MS = 1500;
    public static final int SEARCH_RESULT_LIMIT = 100;
    /**
     * Not final. SplashActivity sets both from the display metrics during startup.
     */
    public static int SCREEN_WIDTH;
    public static int SCREEN_HEIGHT;
    public static final int DEFAULT_MODE = 1;
}
