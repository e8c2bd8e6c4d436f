/*
 * Shows the storage figures for the volume holding the app's internal files directory, as text and
 * as a used/free pie chart, and offers buttons that open the cleanup activities. onCreateView
 * inflates and binds the layout, looks up every view in initComponents, fills the storage figures
 * in setData, then wires the click listeners and loads the native ads. The duplicate and
 * screenshots features start behind reward-ad rows: tapping one opens showRewardAdDialog. Watching
 * an ad there calls showRewardedAd, whose success callback hides that row and reveals the real
 * button. The alertDialog field is shared between the dialog builder and the dialog's own button
 * listeners.
 */
package com.ez.filemanager.MainWrapper.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.ez.filemanager.MainWrapper.activities.CleanupJunkFilesActivity;
import com.ez.filemanager.MainWrapper.activities.DuplicateFinderActivity;
import com.ez.filemanager.MainWrapper.activities.LargeFilesActivity;
import com.ez.filemanager.MainWrapper.activities.MusicFilesActivity;
import com.ez.filemanager.MainWrapper.activities.NewPremiumActivity;
import com.ez.filemanager.MainWrapper.activities.SpecificFolderActivity;
import com.ez.filemanager.MainWrapper.managers.AdsManager;
import com.ez.filemanager.MainWrapper.managers.AnalyticsManager;
import com.ez.filemanager.MainWrapper.utils.SharedPrefHelper;
import com.ez.filemanager.databinding.FragmentCleanUpBinding;
import com.ez.filemanager.filesystem.RootHelper;
import com.calverel.file.manager.explorer.R;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.text.DecimalFormat;

import org.eazegraph.lib.charts.PieChart;
import org.eazegraph.lib.models.PieModel;

/**
 * Storage summary screen whose view references are all filled in onCreateView; the fields stay
 * null until then.
 */
public class CleanUpFragment extends Fragment {

    /**
     * Containers that the ad manager fills with native ad views, the first always and the second
     * only when the ad preference allows.
     */
    private FrameLayout nativeAddCenter;
    private FrameLayout nativeAdd2;
    public PieChart chart;
    private TextView tvFreeSpace, tvTotalStorage, tvUsedSpace;
    private Button btn_view_junk_files, btn_view_downloads, btn_view_videos;
    private Button btn_view_duplicate_files, btn_view_large_files, btn_view_screenshots;
    private LinearLayout ll_view_screenshots_reward_ad, ll_view_duplicate_reward_ad;
    /**
     * Holds the dialog most recently built by showRewardAdDialog; its close, watch and subscribe
     * listeners dismiss it through this field, so it must be assigned before any of them can run.
     */
    private AlertDialog alertDialog;
    /**
     * The data binding supplies the two shimmer placeholders passed to the ad manager alongside
     * the ad containers.
     */
    private FragmentCleanUpBinding binding;

    public CleanUpFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_clean_up, container, false);
        binding = DataBindingUtil.bind(view);
        nativeAddCenter = view.findViewById(R.id.nativeAddCenter);
        nativeAdd2 = view.findViewById(R.id.nativeAdd2);
        // View lookup and storage calculation share one guard: any exception is sent to
        // Crashlytics and not rethrown, so the view is still returned.
        try {
            initComponents(view);
            setData();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        btn_view_junk_files.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    AnalyticsManager.getInstance().sendAnalytics( "CleanUpFragment", "Cleanup_junkFiles_btn");
                    startActivity(new Intent(getActivity(), CleanupJunkFilesActivity.class));
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        });

        btn_view_duplicate_files.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    AnalyticsManager.getInstance().sendAnalytics( "CleanUpFragment", "Cleanup_duplicate_btn");
                    startActivity(new Intent(getActivity(), DuplicateFinderActivity.class));
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        });

        // Both reward-ad rows open the same dialog; the type string is appended to the dialog
        // title, is part of every analytics event name there, and decides which row showRewardedAd
        // later swaps out.
        ll_view_duplicate_reward_ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRewardAdDialog(v,"duplicate");
            }
        });
        ll_view_screenshots_reward_ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRewardAdDialog(v,"screenshots");
            }
        });

        btn_view_large_files.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    AnalyticsManager.getInstance().sendAnalytics( "CleanUpFragment", "Cleanup_largeFiles_btn");
                    startActivity(new Intent(getActivity(), LargeFilesActivity.class));
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        });

        btn_view_downloads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    AnalyticsManager.getInstance().sendAnalytics( "CleanUpFragment", "Cleanup_downloads_btn");
                    Intent intent = new Intent(getActivity(), SpecificFolderActivity.class);
                    // Downloads and screenshots open the same activity and differ only in the
                    // folder_type extra value.
                    intent.putExtra("folder_type", "Downloads");
                    startActivity(intent);
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        });
        btn_view_screenshots.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    AnalyticsManager.getInstance().sendAnalytics( "CleanUpFragment", "Cleanup_screenshots_btn");
                    Intent intent = new Intent(getActivity(), SpecificFolderActivity.class);
                    intent.putExtra("folder_type", "Screenshots");
                    startActivity(intent);
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        });
        btn_view_videos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    AnalyticsManager.getInstance().sendAnalytics( "CleanUpFragment", "Cleanup_music_btn");
                    Intent intent = new Intent(getActivity(), MusicFilesActivity.class);
                    startActivity(intent);
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        });

        // The centre native ad loads unconditionally; the second loads only when the stored long
        // show_native_ads is exactly 1.
        AdsManager.getInstance().loadCleanupCenterNative(nativeAddCenter, binding.shimmerViewContainer, getLayoutInflater(), R.layout.native_ad_cleanup_center);
        if (SharedPrefHelper.readLong("show_native_ads") == 1) {
            AdsManager.getInstance().loadNative(nativeAdd2, binding.shimmerViewContainer2, getLayoutInflater(), R.layout.native_ad_layout_media, false);
        }

        return view;
    }

    /**
     * Only delegates to the superclass, so the storage figures and chart are set once per view
     * creation and not refreshed on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    private void setData() {
        // Total and free are both taken from a base file for the app's files directory, so the
        // figures describe whichever volume contains that directory.
        long Total = RootHelper.generateBaseFile(new File(getContext().getFilesDir().getAbsolutePath()), true).getTotal(getContext());
        long free = RootHelper.generateBaseFile(new File(getContext().getFilesDir().getAbsolutePath()), true).getUsableSpace();

        // Used space is derived, not measured: for example 64 GiB total and 20 GiB usable gives 44
        // GiB used.
        long used = Total - free;

        // Only the numeric part of the formatted total is shown: "59.6 GB" splits into "59.6" and
        // "GB", and index 0 is kept.
        String[] total = convertBytes(Total).split(" ");
        tvTotalStorage.setText(total[0]);
        tvUsedSpace.setText(convertBytes(used));
        tvFreeSpace.setText(convertBytes(free));
        // Slices get raw byte counts, so the chart splits the circle by the used-to-free ratio.
        chart.addPieSlice(new PieModel("Used", used, Color.parseColor("#6949FF")));
        chart.addPieSlice(new PieModel("Free", free, Color.parseColor("#FE56A8")));
    }

    private void initComponents(View view) {
        chart = view.findViewById(R.id.piechart);
        tvFreeSpace = view.findViewById(R.id.tvFreeSpace);
        tvTotalStorage = view.findViewById(R.id.tvTotalStorage);
        tvUsedSpace = view.findViewById(R.id.tvUsedSpace);
        btn_view_junk_files = view.findViewById(R.id.btn_view_junk_files);
        btn_view_duplicate_files = view.findViewById(R.id.btn_view_duplicate_files);
        btn_view_downloads = view.findViewById(R.id.btn_view_downloads);
        btn_view_screenshots = view.findViewById(R.id.btn_view_screenshots);
        btn_view_videos = view.findViewById(R.id.btn_view_videos);
        btn_view_large_files = view.findViewById(R.id.btn_view_large_files);
        ll_view_screenshots_reward_ad = view.findViewById(R.id.ll_view_screenshots_reward_ad);
        ll_view_duplicate_reward_ad = view.findViewById(R.id.ll_view_duplicate_reward_ad);
        SharedPrefHelper.readBoolean("is_ads_disabled");
    }

    // Formats a size in bytes with the largest fitting binary unit
    public static String convertBytes(long KB) {
        // The value is compared against byte thresholds, so it is treated as a byte count and
        // every unit is a power of 1024. All six scaled values are computed up front even though
        // only one is returned.
        double b = (double) KB;
        double k = KB / 1024.0;
        double m = ((KB / 1024.0) / 1024.0);
        double g = (((KB / 1024.0) / 1024.0) / 1024.0);
        double t = ((((KB / 1024.0) / 1024.0) / 1024.0) / 1024.0);
        double p = (((((KB / 1024.0) / 1024.0) / 1024.0) / 1024.0) / 1024);
        double e = ((((((KB / 1024.0) / 1024.0) / 1024.0) / 1024.0) / 1024) / 1024);

        // The pattern keeps at most one fraction digit and drops a zero fraction: 1536 bytes gives
        // 1.5 and "1.5 KB", and 2048 bytes gives 2.0 and "2 KB".
        DecimalFormat dec = new DecimalFormat("#.#");

        // Negative values, which occur when usable space exceeds the total, also fall into this
        // first branch, for example "-5 byte".
        if (KB < 1024)
            return dec.format(b) + " byte";
        else if (KB >= 1024 && KB < (1048576))
            return dec.format(k) + " KB";
        else if (KB >= (1048576) && KB < (1048576 * 1024))
            return dec.format(m) + " MB";
        else if (KB >= (1048576 * 1024) && KB < ((long)1048576 * ((long)1024) * ((long)1024)))
            return dec.format(g) + " GB";
        else if (KB >= ((long)1048576 * ((long)1024) * ((long)1024)) && KB < ((long)1048576 * ((long)1024) * ((long)1024)*((long)1024)))
            return dec.format(t) + " TB";
        else if (KB >= ((long)1048576 * ((long)1024) * ((long)1024)*((long)1024)) && KB < ((long)1048576 * ((long)1024) * ((long)1024)*((long)1024)*((long)1024)))
            return dec.format(p) + " PB";
        else if (KB >= ((long)1048576 * ((long)1024) * ((long)1024)*((long)1024)*((long)1024)))
            return dec.format(e) + " EB";
        return "";
    }

    /**
     * Same one-decimal pattern as convertBytes without a unit: 3.14 gives "3.1" and 5.0 gives "5".
     */
    public static String floatForm(double d) {
        return new DecimalFormat("#.#").format(d);
    }

    /**
     * Builds and shows a dialog offering either a rewarded ad or a subscription to unlock the
     * feature named by type. Each of the three controls logs, sends an analytics event built from
     * type, and dismisses the dialog before acting.
     */
    public void showRewardAdDialog(View view, String type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // The lookup searches inside the tapped row; the result is only passed as the inflate
        // parent, and attachToRoot is false, so the dialog view is never added to it.
        ViewGroup viewGroup = view.findViewById(android.R.id.content);
        View dialogView =
                LayoutInflater.from(getContext())
                        .inflate(R.layout.dialog_reward_ad, viewGroup, false);
        builder.setView(dialogView);

        TextView tvTitle = dialogView.findViewById(R.id.tvTitle);
        // The type is appended to the layout's own title text, for example the title followed by "
        // duplicate".
        tvTitle.setText(tvTitle.getText().toString().concat(" " + type));

        View imgClose = dialogView.findViewById(R.id.img_close);

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("CleanUpFragment", "onClick: ----->Cleanup_" + type + "_rewarded_close_btn");
                AnalyticsManager.getInstance().sendAnalytics( "CleanUpFragment", "Cleanup_" + type + "_rewarded_close_btn");
                alertDialog.dismiss();
            }
        });
        View btnWatchAd = dialogView.findViewById(R.id.btn_watchAd);
        btnWatchAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("CleanUpFragment", "onClick: ----->Cleanup_" + type + "_rewarded_watchAd_btn");
                AnalyticsManager.getInstance().sendAnalytics( "CleanUpFragment", "Cleanup_" + type + "_rewarded_watchAd_btn");
                alertDialog.dismiss();
                // The dialog is dismissed first so it is no longer on screen when the rewarded ad
                // flow starts.
                showRewardedAd(type);
            }
        });
        View btnSubscribe = dialogView.findViewById(R.id.btn_subscribe);
        btnSubscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("CleanUpFragment", "onClick: ----->Cleanup_" + type + "_rewarded_subscribe_btn");
                AnalyticsManager.getInstance().sendAnalytics( "CleanUpFragment", "Cleanup_" + type + "_rewarded_subscribe_btn");
                alertDialog.dismiss();
                startActivity(new Intent(getActivity(), NewPremiumActivity.class));
            }
        });

        alertDialog = builder.create();
        // A colour of 0 is fully transparent, so only the dialog layout's own background is
        // visible; the window is then centred vertically.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        alertDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
        alertDialog.show();
        // Touching outside the dialog cancels it, which skips the close listener and its analytics
        // event.
        alertDialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Loads and shows a rewarded ad through the ads manager and unlocks the matching feature in
     * its success callback.
     */
    private void showRewardedAd(String type) {

        AdsManager.getInstance().loadRewardedAd(getActivity(), new OnSuccessListener<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                // Case-insensitive match: only "duplicate" unlocks the duplicate finder, and any
                // other type, including "screenshots", takes the else branch and unlocks
                // screenshots.
                if (type.equalsIgnoreCase("duplicate")) {
                    ll_view_duplicate_reward_ad.setVisibility(View.GONE);
                    btn_view_duplicate_files.setVisibility(View.VISIBLE);
                } else {
                    ll_view_screenshots_reward_ad.setVisibility(View.GONE);
                    btn_view_screenshots.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
