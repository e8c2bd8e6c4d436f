/*
 * Fragment showing phone and SD-card storage usage with ads. onCreateView inflates the layout and
 * keeps the host activity. onViewCreated binds views, starts the native and banner ads, and wires
 * three click targets that all open MainActivity. It also decides on a background thread whether
 * to show the SD-card panel or the no-card notice. Each onResume calls refreshStorageInfo, which
 * measures free and used bytes with StatFs on a one-shot executor, formats them with convertBytes,
 * and posts text and percentage bars back to the main thread. Failures are recorded to Crashlytics
 * instead of being rethrown.
 */
package com.ez.filemanager.MainWrapper.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.ez.filemanager.MainWrapper.activities.MainDrawerActivity;
import com.ez.filemanager.MainWrapper.managers.AdsManager;
import com.ez.filemanager.MainWrapper.managers.AnalyticsManager;
import com.ez.filemanager.ui.activities.MainActivity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.calverel.file.manager.explorer.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.text.DecimalFormat;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BrowseFragment extends Fragment {

    TextView tvPhoneTitle,tvCardTitle,tvPhoneUsed,tvPhoneAvailable,tvCardUsed,tvCardAvailable,tvCpTitle,tvCpDesc;
    ImageView imgCpAd;
    Button btn_cp_ad_ctr;
    private Button btn_view_internal_storage, btn_view_sd_card;
    private ProgressBar pb_internal_storage, pb_sd_card;
    private ConstraintLayout layout_phone_storage, layout_sdcard;
    private MainDrawerActivity mainActivity;
    private ConstraintLayout clNoSdCard;
    private FrameLayout bannerAd;
    private ShimmerFrameLayout shimmer_view_container;
    private FrameLayout nativeAdd;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The cast requires the host to be MainDrawerActivity; mainActivity is later used from
        // background threads to query external file directories.
        mainActivity = (MainDrawerActivity) getActivity();

        View view = inflater.inflate(R.layout.fragment_browse, container, false);
        // The progress bars and no-card notice are bound here, before onViewCreated, so they are
        // set even if the lookups inside its try block fail.
        pb_sd_card = (ProgressBar) view.findViewById(R.id.pb_sd_card);
        pb_internal_storage = (ProgressBar) view.findViewById(R.id.pb_internal_storage);
        clNoSdCard = view.findViewById(R.id.clNoSdCard);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A failure while binding views or loading ads is logged and recorded so the fragment
        // still appears; the listener setup below sits outside this try.
        try {
            layout_phone_storage = (ConstraintLayout) view.findViewById(R.id.layout_phone_storage);
            layout_sdcard = (ConstraintLayout) view.findViewById(R.id.layout_sdcard);
            tvPhoneTitle = (TextView) view.findViewById(R.id.tvPhoneTitle);
            tvCardTitle = (TextView) view.findViewById(R.id.tvCardTitle);
            tvPhoneUsed = (TextView) view.findViewById(R.id.tvPhoneUsed);
            tvPhoneAvailable = (TextView) view.findViewById(R.id.tvPhoneAvailable);
            tvCardUsed = (TextView) view.findViewById(R.id.tvCardUsed);
            tvCardAvailable = (TextView) view.findViewById(R.id.tvCardAvailable);

            btn_view_internal_storage = (Button) view.findViewById(R.id.btn_view_internal_storage);
            btn_view_sd_card = (Button) view.findViewById(R.id.btn_view_sd_card);

//        create custom ad views
            tvCpTitle = (TextView) view.findViewById(R.id.tvCpTitle);
            tvCpDesc = (TextView) view.findViewById(R.id.tvCpDesc);

            btn_cp_ad_ctr = (Button) view.findViewById(R.id.btn_cp_ad_ctr);
            imgCpAd = (ImageView) view.findViewById(R.id.imgCpAd);

            //        show native and banner ads
            bannerAd = (FrameLayout) view.findViewById(R.id.bannerAd);
            shimmer_view_container = (ShimmerFrameLayout) view.findViewById(R.id.shimmer_view_container);
            nativeAdd = (FrameLayout) view.findViewById(R.id.nativeAdd);
            // The native ad goes into nativeAdd with the shimmer container as placeholder, using
            // the browse layout and the ad unit from resources; the banner fills bannerAd.
            AdsManager.getInstance().loadNative(nativeAdd,shimmer_view_container,requireActivity().getLayoutInflater(), R.layout.native_ad_browse,true,getResources().getString(R.string.admob_adunit_native_browse));
            AdsManager.getInstance().showBannerAd(requireActivity(),bannerAd,true);

        } catch (Exception e) {
            Log.d("FileManagerFragment", "onViewCreated: "+e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        // The internal-storage button, the phone storage card and the SD-card button each log a
        // distinct analytics event and then open the same MainActivity.
        btn_view_internal_storage.setOnClickListener(v -> {

            try {
                AnalyticsManager.getInstance().sendAnalytics("FileManagerFragment","Browse_internalStorage_btn");
                storageClicked();
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        });
        layout_phone_storage.setOnClickListener(v -> {

            try {
                AnalyticsManager.getInstance().sendAnalytics("FileManagerFragment","Browse_internal_storage_layout");
                storageClicked();
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        });
        btn_view_sd_card.setOnClickListener(v -> {

            try {
                AnalyticsManager.getInstance().sendAnalytics("FileManagerFragment","Browse_sdCard_btn");
                storageClicked();
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        });
//        if sd card does not exist then make clNoSdCard visible
        try {
            // getExternalFilesDirs returns one entry per shared storage volume, with null for a
            // volume that is not available. A second non-null entry is taken to mean a removable
            // card is present. The query runs off the main thread and the visibility change is
            // posted back, since views may only be changed on the main looper.
            Thread thread = new Thread(() -> {
                try {
                    File[] files = mainActivity.getExternalFilesDirs(null);
                    new Handler(Looper.getMainLooper()).post(() -> {
                        // Example: two non-null entries show layout_sdcard; a null second entry or
                        // a single entry shows clNoSdCard and hides the card panel.
                        if (files.length>1){
                            if (files[0] != null && files[1] != null) {
                                layout_sdcard.setVisibility(View.VISIBLE);
                                clNoSdCard.setVisibility(View.GONE);
                            } else {
                                clNoSdCard.setVisibility(View.VISIBLE);
                                layout_sdcard.setVisibility(View.GONE);
                            }
                        }else {
                            clNoSdCard.setVisibility(View.VISIBLE);
                            layout_sdcard.setVisibility(View.GONE);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            thread.start();
        } catch (Exception g) {
            Log.d("FileManagerFragment", "onViewCreated: "+g.getMessage());
            FirebaseCrashlytics.getInstance().recordException(g);
        }
    }


    /**
     * Every storage target opens MainActivity with no extras, so the chosen volume is not passed
     * on.
     */
    public void storageClicked() {
        startActivity(new Intent(getActivity(), MainActivity.class));
    }

    /**
     * Gathers storage figures on a worker thread, then applies them to the views on the main
     * thread.
     */
    public void refreshStorageInfo() {
        try {

            // A new single-thread executor per call; shutdown right after execute lets the queued
            // task finish and then releases the thread.
            ExecutorService executor2 = Executors.newSingleThreadExecutor();
            Handler handler2 = new Handler(Looper.getMainLooper());
            executor2.execute(() -> {
                String freeInternal = "";
                String usedInternal = "";
                String freeSD = "";
                String usedSD = "";
                double d_usedInternal = 0;
                double d_totalInternal = 0;
                try {
                    freeInternal = requireActivity().getResources().getString(R.string.free_storage) + " " + convertBytes(getInternalAvailableSpace(""));
                    usedInternal = getString(R.string.used_storage) + " " + convertBytes(getInternalUsedSpace(""));

                    // The sdcard variants measure Environment.getExternalStorageDirectory; these
                    // strings are replaced below when a removable card is found.
                    freeSD = requireActivity().getResources().getString(R.string.free_storage) + " " + convertBytes(getInternalAvailableSpace("sdcard"));
                    usedSD = requireActivity().getResources().getString(R.string.used_storage) + " " + convertBytes(getInternalUsedSpace("sdcard"));

                    d_usedInternal = (double) getInternalUsedSpace("");
                    // Total is available plus used, which equals block count times block size from
                    // StatFs.
                    d_totalInternal = getInternalAvailableSpace("") + getInternalUsedSpace("");
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    // Returning here drops the whole update, so the screen keeps whatever text it
                    // showed before.
                    return;
                }

                // Example: 24 GB used of 64 GB total gives 24 * 100 / 64 = 37.5, shown as progress
                // 37 after the int cast. A zero total yields NaN, which casts to 0.
                double calculateInternal = d_usedInternal * 100 / d_totalInternal;

                boolean hasSd = false;
                double calculateSD = 0;
                try {
                    File[] files = mainActivity.getExternalFilesDirs(null);
                    // Same card test as in onViewCreated: a second non-null external files
                    // directory.
                    if (files.length>1){
                        if (files[0] != null && files[1] != null) {
                             hasSd = true;
                        }
                    }

                    if (hasSd) {
                        // files[1] is the app's directory on the card; StatFs on it reports the
                        // size of the whole volume holding it.
                        StatFs sdStat = new StatFs(files[1].getAbsolutePath());
                        long sdBlockSize = sdStat.getBlockSizeLong();
                        long sdAvailable = sdStat.getAvailableBlocksLong() * sdBlockSize;
                        long sdUsed = sdStat.getBlockCountLong() * sdBlockSize - sdAvailable;
                        freeSD = requireActivity().getResources().getString(R.string.free_storage) + " " + convertBytes(sdAvailable);
                        usedSD = requireActivity().getResources().getString(R.string.used_storage) + " " + convertBytes(sdUsed);
                        double d_totalSd = sdAvailable + sdUsed;
                        double d_usedSDCard = sdUsed;
                        // Same percentage rule as the internal bar: used times 100 over total.
                        calculateSD = d_usedSDCard * 100 / d_totalSd;
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    return;
                }

                // Effectively final copies so the main-thread lambda can capture them.
                String finalFreeSD = freeSD;
                String finalUsedSD = usedSD;

                String finalUsedInternal = usedInternal;
                String finalFreeInternal = freeInternal;
                double finalCalculateInternal = calculateInternal;
                boolean finalHasSd = hasSd;
                double finalCalculateSD = calculateSD;

                try {
                    // With no card found, the SD-card views are left unchanged, and the panel
                    // stays hidden by the check in onViewCreated.
                    handler2.post(() -> {
                        try {
                            // update ui elements
                            tvPhoneUsed.setText(finalUsedInternal);
                            tvPhoneAvailable.setText(finalFreeInternal);
                            pb_internal_storage.setProgress((int) finalCalculateInternal);
                            if (finalHasSd) {
                                // update SD card gui
                                tvCardAvailable.setText(finalFreeSD);
                                tvCardUsed.setText(finalUsedSD);
                                pb_sd_card.setProgress((int) finalCalculateSD);
                            }
                        }catch (Exception e){
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                    });
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            });
            executor2.shutdown();
        }
        catch (Exception e){
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * @param type empty string means path set Environment.getDataDirectory
     * @return available space
     */
    public long getInternalAvailableSpace(String type) {
        // Only "sdcard", compared ignoring case, selects external storage; any other value, the
        // empty string included, measures the data partition.
        File path = type.equalsIgnoreCase("sdcard") ? Environment.getExternalStorageDirectory() : Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getAbsolutePath());
        long blockSize = stat.getBlockSizeLong();
        long availableBlocks = stat.getAvailableBlocksLong();
        // Example: 1,000,000 available blocks of 4096 bytes give 4,096,000,000 bytes.
        return availableBlocks * blockSize;
    }

    public long getInternalUsedSpace(String type) {
        File path = type.equalsIgnoreCase("sdcard") ? Environment.getExternalStorageDirectory() : Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getAbsolutePath());
        long blockSize = stat.getBlockSizeLong();
        long totalBlocks = stat.getBlockCountLong();
        long availableBlocks = stat.getAvailableBlocksLong();

        // Used is total minus available; 2,000,000 total and 500,000 free blocks of 4096 bytes
        // give 1,500,000 × 4096 = 6,144,000,000 bytes.
        return (totalBlocks * blockSize) - (availableBlocks * blockSize);
    }

    /**
     * Divides by the largest power of 1024 below the value and appends that unit. For example,
     * 1536 gives 1.5 KB, 5,000,000 gives 4.77 MB and 1023 gives 1023 byte. Negative input falls
     * into the byte branch.
     */
    public static String convertBytes(long bytes) {
        if (bytes < 1024L) {
            return floatForm(bytes) + " byte";
        } else {
            if (bytes < 1048576L) {
                return floatForm((double) bytes / 1024D) + " KB";
            } else if (bytes < 1073741824L) {
                return floatForm((double) bytes / (1048576D)) + " MB";
            } else if (bytes < 1099511627776L) {
                return floatForm((double) bytes / (1073741824D)) + " GB";
            } else if (bytes < 1125899906842624L) {
                return floatForm((double) bytes / (1099511627776D)) + " TB";
            } else if (bytes < 1152921504606846976L) {
                return floatForm((double) bytes / (1125899906842624D)) + " PB";
            } else {
                return floatForm((double) bytes / (1152921504606846976D)) + " EB";
            }
        }
    }

    public static String floatForm(double d) {
        // The #.## pattern keeps at most two decimals and drops trailing zeros, so 3.0 prints as 3
        // and 2.50 as 2.5. DecimalFormat rounds half-even and uses the default locale's decimal
        // separator.
        return new DecimalFormat("#.##").format(d);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Storage figures are recomputed on every resume, so they reflect changes made while
        // another screen was in front.
        refreshStorageInfo();
    }
}
