/*
 * Measures the app's cache directory, shows its size, and empties it when the delete button is
 * pressed, then animates the shown size counting down to zero. onCreate fills fileSize through
 * getJunkFiles and the delete handler reads that same field, so the countdown shows the size
 * measured at start, not what was freed. The static flag AppConstants.IS_SAME_SESSION links the
 * steps: once a cleanup has run, later instances skip the scan and another delete only shows a
 * toast. Deletion runs on the main thread; the countdown runs on a worker thread that posts each
 * frame back to the views.
 */
package com.ez.filemanager.MainWrapper.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.ez.filemanager.MainWrapper.managers.AdsManager;
import com.ez.filemanager.MainWrapper.managers.AnalyticsManager;
import com.ez.filemanager.MainWrapper.utils.AppConstants;
import com.ez.filemanager.MainWrapper.utils.MyUtil;
import com.ez.filemanager.databinding.ActivityCleanupJunkFilesBinding;
import com.ez.filemanager.filesystem.RootHelper;
import com.calverel.file.manager.explorer.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;

public class CleanupJunkFilesActivity extends AppCompatActivity {

    ActivityCleanupJunkFilesBinding binding;
    /**
     * Total bytes of the cache entries, added up by getJunkFiles; it stays 0 when the scan is
     * skipped and is not reset after deletion.
     */
    private long fileSize;
    private String finalSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // All setup runs inside one try, so an exception in any step is recorded and the steps
            // after it, including attaching the click listeners, are not done.
            binding = DataBindingUtil.setContentView(this, R.layout.activity_cleanup_junk_files);

            AdsManager.getInstance().loadNative(binding.nativeAdd, binding.shimmerViewContainer, getLayoutInflater(), R.layout.native_ad_layout_media, true);
            // Once a cleanup has run in this process, the scan is skipped and the size views keep
            // the values from the layout.
            if (!AppConstants.IS_SAME_SESSION) {
                getJunkFiles();
            }
            binding.ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        onBackPressed();
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
            });
            binding.imgPremium.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        AnalyticsManager.getInstance().sendAnalytics("CleanupJunkFilesActivit", "Premium_launch_topright_btn");
                        startActivity(new Intent(CleanupJunkFilesActivity.this, PremiumActivity.class));
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
            });
            binding.btnDeleteJunkFiles.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        AnalyticsManager.getInstance().sendAnalytics("CleanupJunkFilesActivit", "Cleanup_junkFiles_delete_btn");
                        if (MyUtil.isFeaturePro("Cleanup_junkFiles_delete_btn")) {
                            MyUtil.showPremiumDialog(CleanupJunkFilesActivity.this);
                        } else {
                            if (AppConstants.IS_SAME_SESSION) {
                                Toast.makeText(CleanupJunkFilesActivity.this, R.string.no_junk_files_found, Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // The flag is set before anything is deleted, so a later tap, or a new
                            // instance of this screen, takes the toast path above even if deletion
                            // throws.
                            AppConstants.IS_SAME_SESSION = true;
                            binding.lottieProcessing.setVisibility(View.VISIBLE);
                            binding.lottieProcessing.playAnimation();

                            binding.imgCircle.setVisibility(View.GONE);
                            REMOVEJunkFiles();

                            // total is fileSize in thousands of bytes; for 5,000,000 bytes it is
                            // 5000 and step is 17 × 5000 / 2000 = 42.5, giving 119 passes of 17
                            // ms, about two seconds, while totals under 118 fall back to step 1
                            // and count down by one per pass.
                            int total = (int) (fileSize / 1000);
                            // counts the shown size down to 0; the step is kept positive so the loop always ends
                            double step = Math.max(17.0 * ((double) total / 2000), 1);
                            Runnable runnable = new Runnable() {
                                @Override
                                public void run() {
                                    // The last pass takes the first value at or below 0 that is
                                    // still above -step; with total 5000 and step 42.5 that value
                                    // is -15, shown as 0.
                                    for (double i = total; i > -step; i -= step) {
                                        try {
                                            // Each sleep paces one frame at roughly 60 per second;
                                            // an interrupt is printed and the loop goes on.
                                            Thread.sleep(17L);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                        // exactly the last pass shows 0 and finishes the animation
                                        int finalCounter = (int) Math.ceil(Math.max(i, 0));
                                        binding.tvFilesSize.post(new Runnable() {
                                            public void run() {
                                                // The counter is turned back into bytes and
                                                // formatted in binary units, so 5000 becomes
                                                // 5,000,000 bytes and shows as 4.8 with unit MB;
                                                // both parts come from splitting on the single space
                                                // convertBytes puts between them.
                                                binding.tvFilesSize.setText(convertBytes((long) finalCounter * 1000).split(" ")[0]);
                                                binding.tvFileSizeUnit.setText(convertBytes((long) finalCounter * 1000).split(" ")[1]);
                                                if (finalCounter == 0) {
                                                    binding.lottieProcessing.setVisibility(View.GONE);
                                                    binding.lottieProcessing.pauseAnimation();

                                                    binding.llFilesSize.setVisibility(View.GONE);
                                                    binding.lottieCheck.setVisibility(View.VISIBLE);
                                                    binding.lottieCheck.playAnimation();
                                                    binding.lottieCheck.loop(false);

                                                    // This Handler is bound to the main thread, where
                                                    // the posted runnable runs; after 3000 ms it brings
                                                    // back the size panel and circle, with 0 still
                                                    // showing.
                                                    new Handler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            binding.lottieCheck.setVisibility(View.GONE);
                                                            binding.lottieCheck.pauseAnimation();
                                                            binding.llFilesSize.setVisibility(View.VISIBLE);
                                                            binding.imgCircle.setVisibility(View.VISIBLE);
                                                        }
                                                    }, 3000);
                                                }
                                            }
                                        });
                                    }
                                }
                            };
                            new Thread(runnable).start();
                        }
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
            });

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed finishes this screen first; the interstitial is shown afterwards
        // with this activity passed as its host.
        AdsManager.getInstance().showInterstitial(CleanupJunkFilesActivity.this);
    }

    private void getJunkFiles() {
        // Only top-level cache entries are measured, each through RootHelper's file object; if
        // listFiles returns null, the loop throws and onCreate's catch records it.
        for (File f : getBaseContext().getCacheDir().listFiles()) {
            fileSize += RootHelper.generateBaseFile(f, true).length(CleanupJunkFilesActivity.this);
        }
        finalSize = convertBytes(fileSize).split(" ")[0];
        binding.tvFilesSize.setText(finalSize);
        binding.tvFileSizeUnit.setText(convertBytes(fileSize).split(" ")[1]);
    }

    /**
     * Deletes every entry inside the cache directory but keeps the directory itself; the results
     * of deleteDirectory are not checked.
     */
    private void REMOVEJunkFiles() {
        File dir = getBaseContext().getCacheDir();

        File[] files = dir.listFiles();
        for (File file : files) {
            deleteDirectory(file, CleanupJunkFilesActivity.this);
        }
    }

    public static boolean deleteDirectory(File path, Context context) {
        try {
            File fl;
            fl = path.getCanonicalFile();
            // Children are listed only when the canonical path equals the parent's canonical path
            // plus this name, that is, when path itself is not a symbolic link, so a linked
            // directory's contents are not walked.
            File[] children = fl.equals(new File(path.getParentFile().getCanonicalFile(), path.getName())) ? path.listFiles() : null;
            if (children != null) {
                for (File child : children) {
                    deleteDirectory(child, context);
                }
            }
            // Deletes the resolved file; for a plain entry this is path itself, already emptied by
            // the recursion above.
            fl.delete();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Returns true when path no longer exists or its first delete succeeds; otherwise the
        // result of a second attempt is returned.
        if (path.exists()) {
            boolean result = path.delete();
            if (result == false) {
                Log.d("ssssssss", "REMOVEJunkFiles1: true");
                return path.delete();
            } else {
                Log.d("ssssssss", "REMOVEJunkFiles2: false");
                return true;
            }
        } else {
            Log.d("ssssssss", "REMOVEJunkFiles3: true");
            return true;
        }
    }

    /**
     * Picks the unit by binary thresholds and keeps one decimal: 500 gives "500 byte", 1536 gives
     * "1.5 KB" and 1048575 gives "1024 KB", since 1023.999 rounds up; a negative size falls into
     * the byte branch.
     */
    public static String convertBytes(long size) {
        String hrSize = "";
        if (size < 1024) hrSize = floatForm(size) + " byte";
        else if (size >= 1024 && size < 1048576)
            hrSize = floatForm((double) size / 1024) + " KB";
        else if (size >= 1048576 && size < 1073741824)
            hrSize = floatForm((double) size / 1048576) + " MB";
        else if (size >= 1073741824 && size < 1099511627776L)
            hrSize = floatForm((double) size / 1073741824) + " GB";
        else if (size >= 1099511627776L && size < 1125899906842624L)
            hrSize = floatForm((double) size / 1099511627776L) + " TB";
        else if (size >= 1125899906842624L && size < 1152921504606846976L)
            hrSize = floatForm((double) size / 1125899906842624L) + " PB";
        else if (size >= 1152921504606846976L)
            hrSize = floatForm((double) size / 1152921504606846976L) + " EB";

        return hrSize;
    }

    public static String floatForm(double d) {
        // Shows at most one decimal digit and drops a trailing zero, so 4.0 gives 4 and 4.76 gives
        // 4.8; the decimal separator follows the default locale.
        return new DecimalFormat("#.#").format(d);
    }
}
