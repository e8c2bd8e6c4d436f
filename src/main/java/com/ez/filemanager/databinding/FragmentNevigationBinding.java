/*
 * Exposes the views of a navigation drawer as public final fields, so callers can attach click
 * handlers and set text without calling findViewById. A subclass looks up and casts each view and
 * then calls the constructor. The constructor passes the root and observable field count to
 * ViewDataBinding and then stores the views. Nothing is inflated or bound in this class.
 */
package com.ez.filemanager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentNevigationBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout drawerTop;
    @NonNull
    public final android.widget.ImageView ivCleanup;
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final android.widget.ImageView ivFtpServer;
    @NonNull
    public final android.widget.ImageView ivGoPremium;
    @NonNull
    public final android.widget.ImageView ivLanguage;
    /**
     * Unlike the other iv fields, this one is typed as TextView, so text methods apply to it and
     * image methods do not.
     */
    @NonNull
    public final android.widget.TextView ivNew;
    @NonNull
    public final android.widget.ImageView ivRateUs;
    @NonNull
    public final android.widget.ImageView ivRecover;
    @NonNull
    public final android.widget.ImageView ivStorage;
    @NonNull
    public final android.widget.ImageView ivVault;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutBrowse;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutCleanup;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutFtpServer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutGoPremium;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutLanguage;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutRecover;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutSettings;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutVault;
    @NonNull
    public final android.widget.LinearLayout linearLayout;
    @NonNull
    public final android.widget.ScrollView scrollView2;
    @NonNull
    public final android.widget.TextView tvBackupLabel;
    @NonNull
    public final android.widget.TextView tvCleanupLable;
    @NonNull
    public final android.widget.TextView tvCurrentVersion;
    @NonNull
    public final android.widget.TextView tvLanguage;
    @NonNull
    public final android.widget.TextView tvRecoveryLable;
    @NonNull
    public final android.widget.TextView tvScreenshot;
    @NonNull
    public final android.widget.TextView tvService;
    @NonNull
    public final android.widget.TextView tvStorageLabel;
    @NonNull
    public final android.widget.TextView tvVault;

    /**
     * Parameters are in alphabetical order by field name, and the subclass's super call must pass
     * views in that same order. A new field means a new parameter at its alphabetical place plus a
     * matching argument in every caller.
     */
    protected FragmentNevigationBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout drawerTop
        , android.widget.ImageView ivCleanup
        , android.widget.ImageView ivClose
        , android.widget.ImageView ivFtpServer
        , android.widget.ImageView ivGoPremium
        , android.widget.ImageView ivLanguage
        , android.widget.TextView ivNew
        , android.widget.ImageView ivRateUs
        , android.widget.ImageView ivRecover
        , android.widget.ImageView ivStorage
        , android.widget.ImageView ivVault
        , androidx.constraintlayout.widget.ConstraintLayout layoutBrowse
        , androidx.constraintlayout.widget.ConstraintLayout layoutCleanup
        , androidx.constraintlayout.widget.ConstraintLayout layoutFtpServer
        , androidx.constraintlayout.widget.ConstraintLayout layoutGoPremium
        , androidx.constraintlayout.widget.ConstraintLayout layoutLanguage
        , androidx.constraintlayout.widget.ConstraintLayout layoutRecover
        , androidx.constraintlayout.widget.ConstraintLayout layoutSettings
        , androidx.constraintlayout.widget.ConstraintLayout layoutVault
        , android.widget.LinearLayout linearLayout
        , android.widget.ScrollView scrollView2
        , android.widget.TextView tvBackupLabel
        , android.widget.TextView tvCleanupLable
        , android.widget.TextView tvCurrentVersion
        , android.widget.TextView tvLanguage
        , android.widget.TextView tvRecoveryLable
        , android.widget.TextView tvScreenshot
        , android.widget.TextView tvService
        , android.widget.TextView tvStorageLabel
        , android.widget.TextView tvVault
    ) {
        // super must run before any field is assigned. The subclass passes 0 as localFieldCount
        // because it observes no fields.
        super(bindingComponent, root, localFieldCount);
        // Each field is final and assigned exactly once here. No null check is made, so the
        // @NonNull marks rely on the caller's lookups.
        this.drawerTop = drawerTop;
        this.ivCleanup = ivCleanup;
        this.ivClose = ivClose;
        this.ivFtpServer = ivFtpServer;
        this.ivGoPremium = ivGoPremium;
        this.ivLanguage = ivLanguage;
        this.ivNew = ivNew;
        this.ivRateUs = ivRateUs;
        this.ivRecover = ivRecover;
        this.ivStorage = ivStorage;
        this.ivVault = ivVault;
        this.layoutBrowse = layoutBrowse;
        this.layoutCleanup = layoutCleanup;
        this.layoutFtpServer = layoutFtpServer;
        this.layoutGoPremium = layoutGoPremium;
        this.layoutLanguage = layoutLanguage;
        this.layoutRecover = layoutRecover;
        this.layoutSettings = layoutSettings;
        this.layoutVault = layoutVault;
        this.linearLayout = linearLayout;
        this.scrollView2 = scrollView2;
        this.tvBackupLabel = tvBackupLabel;
        this.tvCleanupLable = tvCleanupLable;
        this.tvCurrentVersion = tvCurrentVersion;
        this.tvLanguage = tvLanguage;
        this.tvRecoveryLable = tvRecoveryLable;
        this.tvScreenshot = tvScreenshot;
        this.tvService = tvService;
        this.tvStorageLabel = tvStorageLabel;
        // No listeners or text are set here; that is left to whoever holds the binding.
        this.tvVault = tvVault;
    }
}
