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
    public static PremiumSettings PREMIUM_SETTINGS_OBJ;
    public static VersionUpdate versionUpdate;
    /** Value of the "onboarding_settings" preference that turns the first-run onboarding off. */
    public static final String DISABLED = "disabled";
    /** Intent extra that marks the premium screen as opened from the main screen. */
    public static final String PREMIUM = "premium";
}
