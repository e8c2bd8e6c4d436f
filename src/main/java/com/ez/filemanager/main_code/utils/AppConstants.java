package com.ez.filemanager.main_code.utils;

import com.ez.filemanager.main_code.entities.ExperimentValues;
import com.ez.filemanager.main_code.entities.PremiumSettings;
import com.ez.filemanager.main_code.entities.VersionUpdate;

/**
 * Process-wide mutable state. Values last only as long as the process and are shared by every
 * caller.
 */
public class AppConstants{
    /**
     * Null until some caller assigns it.
     */
    public static ExperimentValues experimentValues;
    public static String homeUiExperiment = "ui_0";
    public static boolean IS_SAME_SESSION = false;
    /** Value of the onboarding_settings pref that turns the onboarding off. */
    public static final String DISABLED = "disabled";
    /** Extra of a premium screen opened from the main screen, which it goes back to. */
    public static final String PREMIUM = "premium";
    public static PremiumSettings PREMIUM_SETTINGS_OBJ;
    public static VersionUpdate versionUpdate;
}
