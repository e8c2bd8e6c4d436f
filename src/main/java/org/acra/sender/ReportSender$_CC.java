/*
 * Default ReportSender behaviour as static helpers: the three-argument send ignores the bundle and
 * calls the two-argument send, and requiresForeground returns false.
 */
package org.acra.sender;

import android.content.Context;

import androidx.annotation.NonNull;

import org.acra.data.CrashReportData;
import org.acra.util.BundleWrapper;

public final class ReportSender$_CC {
    /**
     * The bundle wrapper is never read here, so any extras it carries are lost.
     */
    public static void $default$send(ReportSender reportSender, @NonNull Context context, @NonNull CrashReportData crashReportData, @NonNull BundleWrapper bundleWrapper) throws ReportSenderException {
        reportSender.send(context, crashReportData);
    }

    public static boolean $default$requiresForeground(ReportSender reportSender) {
        return false;
    }
}
