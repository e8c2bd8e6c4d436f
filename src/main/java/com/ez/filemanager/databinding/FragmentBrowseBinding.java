/*
 * Holds the typed view references of the browse layout's data binding as public final fields. By
 * name, the fields fall into internal storage (Phone prefix), SD card, no-SD-card and OTG groups.
 * The class is abstract and only stores what it is given. A subclass such as
 * FragmentBrowseBindingImpl finds and casts the views and passes them through the protected
 * constructor, which forwards the binding component, root and local field count to
 * ViewDataBinding.
 */
package com.ez.filemanager.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentBrowseBinding extends ViewDataBinding {

    /**
     * One view button each for internal storage, OTG and SD card; the no-SD-card group has none.
     * Like every field here, each is set once in the constructor and cannot be reassigned.
     */
    @NonNull
    public final Button btnViewInternalStorage;

    @NonNull
    public final Button btnViewOTG;

    @NonNull
    public final Button btnViewSdCard;

    /**
     * One icon per group, including iconNoSdCard for the no-SD-card group.
     */
    @NonNull
    public final ImageView iconNoSdCard;

    @NonNull
    public final ImageView iconOTG;

    @NonNull
    public final ImageView iconPhoneStorage;

    @NonNull
    public final ImageView iconSdCard;

    /**
     * The four group containers, each a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout layoutNoSdcard;

    @NonNull
    public final ConstraintLayout layoutOtg;

    @NonNull
    public final ConstraintLayout layoutPhoneStorage;

    @NonNull
    public final ConstraintLayout layoutSdcard;

    /**
     * Plain LinearLayout containers. layoutStorage and linearLayout3 sit outside the per-group
     * naming pattern.
     */
    @NonNull
    public final LinearLayout layoutStorage;

    @NonNull
    public final LinearLayout linearLayout3;

    @NonNull
    public final LinearLayout llNoSdCard;

    @NonNull
    public final LinearLayout llOTG;

    @NonNull
    public final LinearLayout llSdCard;

    /**
     * One progress bar per group, pbNoSdCard included.
     */
    @NonNull
    public final ProgressBar pbInternalStorage;

    @NonNull
    public final ProgressBar pbNoSdCard;

    @NonNull
    public final ProgressBar pbOTG;

    @NonNull
    public final ProgressBar pbSdCard;

    /**
     * Each group has a title (tvOTG serves as the OTG title). Only the phone, SD card and OTG
     * groups also have used and available labels; the no-SD-card group has just tvNoCardTitle.
     */
    @NonNull
    public final TextView tvCardAvailable;

    @NonNull
    public final TextView tvCardTitle;

    @NonNull
    public final TextView tvCardUsed;

    @NonNull
    public final TextView tvNoCardTitle;

    @NonNull
    public final TextView tvOTG;

    @NonNull
    public final TextView tvOTGAvailable;

    @NonNull
    public final TextView tvOTGUsed;

    @NonNull
    public final TextView tvPhoneAvailable;

    @NonNull
    public final TextView tvPhoneTitle;

    @NonNull
    public final TextView tvPhoneUsed;

    protected FragmentBrowseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    Button btnViewInternalStorage, Button btnViewOTG, Button btnViewSdCard, ImageView iconNoSdCard, ImageView iconOTG,
                                    ImageView iconPhoneStorage, ImageView iconSdCard, ConstraintLayout layoutNoSdcard, ConstraintLayout layoutOtg,
                                    ConstraintLayout layoutPhoneStorage, ConstraintLayout layoutSdcard, LinearLayout layoutStorage, LinearLayout linearLayout3,
                                    LinearLayout llNoSdCard, LinearLayout llOTG, LinearLayout llSdCard, ProgressBar pbInternalStorage,
                                    ProgressBar pbNoSdCard, ProgressBar pbOTG, ProgressBar pbSdCard, TextView tvCardAvailable, TextView tvCardTitle,
                                    TextView tvCardUsed, TextView tvNoCardTitle, TextView tvOTG, TextView tvOTGAvailable, TextView tvOTGUsed,
                                    TextView tvPhoneAvailable, TextView tvPhoneTitle, TextView tvPhoneUsed) {
        // The base class is set up before any field is assigned. _localFieldCount is the number of
        // observable fields ViewDataBinding tracks for change callbacks.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnViewInternalStorage = btnViewInternalStorage;
        this.btnViewOTG = btnViewOTG;
        this.btnViewSdCard = btnViewSdCard;
        this.iconNoSdCard = iconNoSdCard;
        this.iconOTG = iconOTG;
        this.iconPhoneStorage = iconPhoneStorage;
        this.iconSdCard = iconSdCard;
        this.layoutNoSdcard = layoutNoSdcard;
        this.layoutOtg = layoutOtg;
        this.layoutPhoneStorage = layoutPhoneStorage;
        this.layoutSdcard = layoutSdcard;
        this.layoutStorage = layoutStorage;
        this.linearLayout3 = linearLayout3;
        this.llNoSdCard = llNoSdCard;
        this.llOTG = llOTG;
        this.llSdCard = llSdCard;
        this.pbInternalStorage = pbInternalStorage;
        this.pbNoSdCard = pbNoSdCard;
        this.pbOTG = pbOTG;
        this.pbSdCard = pbSdCard;
        this.tvCardAvailable = tvCardAvailable;
        this.tvCardTitle = tvCardTitle;
        this.tvCardUsed = tvCardUsed;
        this.tvNoCardTitle = tvNoCardTitle;
        this.tvOTG = tvOTG;
        this.tvOTGAvailable = tvOTGAvailable;
        this.tvOTGUsed = tvOTGUsed;
        this.tvPhoneAvailable = tvPhoneAvailable;
        this.tvPhoneTitle = tvPhoneTitle;
        this.tvPhoneUsed = tvPhoneUsed;
    }
}
