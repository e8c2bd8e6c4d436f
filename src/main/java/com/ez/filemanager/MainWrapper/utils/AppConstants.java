/*
 * Static fields shared across the app: a session flag that starts false, the premium settings and
 * two ad models.
 */
package com.ez.filemanager.MainWrapper.utils;

import com.ez.filemanager.MainWrapper.entities.PremiumSettings;

public class AppConstants {

    public static boolean IS_SAME_SESSION = false;
    public static PremiumSettings PREMIUM_SETTINGS_OBJ;
    public static CPAdModel CP_AD_MODEL, CP_AD_MODEL_CATEGORY;

}
