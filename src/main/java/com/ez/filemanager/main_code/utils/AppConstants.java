package com.ez.filemanager.main_code.utils;

import com.ez.filemanager.main_code.entities.ExperimentValues;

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
}
