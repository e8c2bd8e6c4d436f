/*
 * Builds the file manager's home screen. The screen has a grid of category shortcuts, phone
 * storage figures with a pie chart, a native ad slot, and a list of recent files grouped by media
 * kind. onCreateView inflates the layout and onViewCreated binds the views and click handlers,
 * then calls refreshHomeScreen to fill menuItems before the MenuAdapter is built over that same
 * list. Recent files come from a MediaStore query on a single background thread, are filtered by
 * extension and age, and are wrapped as list elements. They are posted back to the main thread,
 * where ad placeholder rows are mixed in and the adapter is updated, all while a progress dialog
 * is shown.
 */
package com.ez.filemanager.MainWrapper.fragments;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.provider.MediaStore;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ez.filemanager.MainWrapper.activities.MainDrawerActivity;
import com.ez.filemanager.MainWrapper.activities.StorageConsumptionActivity;
import com.ez.filemanager.MainWrapper.adapters.HomeRecentListAdapter;
import com.ez.filemanager.MainWrapper.adapters.MenuAdapter;
import com.ez.filemanager.MainWrapper.entities.MenuItem;
import com.ez.filemanager.MainWrapper.managers.AdsManager;
import com.ez.filemanager.MainWrapper.managers.AnalyticsManager;
import com.ez.filemanager.MainWrapper.utils.AppConstants;
import com.ez.filemanager.MainWrapper.utils.CPAdModel;
import com.ez.filemanager.MainWrapper.utils.RecentFileModel;
import com.ez.filemanager.MainWrapper.utils.SharedPrefHelper;
import com.ez.filemanager.adapters.data.LayoutElementParcelable;
import com.ez.filemanager.adapters.data.StorageDirectoryParcelable;
import com.ez.filemanager.filesystem.HybridFileParcelable;
import com.ez.filemanager.filesystem.RootHelper;
import com.ez.filemanager.ui.activities.MainActivity;
import com.ez.filemanager.ui.fragments.MainFragment;
import com.ez.filemanager.ui.fragments.data.MainFragmentViewModel;
import com.ez.filemanager.ui.fragments.preference_fragments.QuickAccessPref;
import com.ez.filemanager.utils.BookSorter;
import com.ez.filemanager.utils.DataUtils;
import com.ez.filemanager.utils.TinyDB;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.calverel.file.manager.explorer.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.io.FilenameUtils;
import org.eazegraph.lib.charts.PieChart;
import org.eazegraph.lib.models.PieModel;

/**
 * The host activity is cast to MainDrawerActivity in onCreateView, so attaching this fragment to
 * any other activity throws ClassCastException there; refreshHomeScreen and hideProgressDialog
 * depend on that host.
 */
public class FileManagerFragment extends Fragment {

    private MainDrawerActivity mainActivity;
    private MenuAdapter mAdapter;
    private RecyclerView recyclerView;
    private HomeRecentListAdapter homeRecentListAdapter;
    private PieChart piechart;

    private ConstraintLayout layout_phone_storage, layout_cp_ad;
    private Button btn_view_internal_storage;
    private RecyclerView rv_recent_files;
    LinearLayout ll_recent_files;

    private ConstraintLayout layoutStorageConsumption;

    TextView tvPhoneTitle, tvCardTitle, tvPhoneUsed, tvPhoneAvailable;
    TextView tvCpTitle, tvCpDesc;
    TextView tvCardUsed, tvCardAvailable;
    ImageView imgCpAd;
    Button btn_cp_ad_ctr;

    private MainFragmentViewModel mainFragmentViewModel;
    /**
     * Counts storage roots in refreshHomeScreen that are directories or executable. The root seen
     * at count 0 becomes firstPath and the one at count 1 becomes secondPath; the shown code never
     * resets the count.
     */
    private volatile int phoneStorageCount = 0;

    /**
     * firstPath is what both phone storage click handlers pass to storageClicked; both stay null
     * when no storage root passes the directory check.
     */
    private String firstPath = null, secondPath = null;

    private RecyclerView.LayoutManager layoutManager;
    ArrayList<MenuItem> menuItems;
    private FrameLayout nativeAdd;
    private ShimmerFrameLayout shimmerFrameLayout;
    private Button viewStorage;
    private ProgressDialog progressDialog;

    private DataUtils dataUtils;

    /**
     * The label order matches the indices refreshHomeScreen reads from the stored quick access
     * boolean array: 0 quick access, 2 images, 3 videos, 4 audio, 5 documents, 6 APKs; index 1 is
     * not read there.
     */
    String[] QUICK_ACCESS_GROUP = {"Quick access", "Recent files", "Images", "Videos", "Audio", "Documents", "APKs"};
    /**
     * Filled in onViewCreated and read by getRecentFiles, which keeps a path only if "." plus its
     * extension is in this list. ArrayList.contains uses equals, so the match is case sensitive:
     * "IMG.JPG" gives ".JPG" and is skipped.
     */
    private ArrayList<String> extensions = new ArrayList<>();

    /**
     * Holds the four recent-file groups built by getRecentFiles, then the same groups with ad rows
     * mixed in after getRecentFilesAsync posts back. The background thread writes this field and
     * the main thread reads and replaces it.
     */
    ArrayList<RecentFileModel> recentList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored here because refreshHomeScreen needs the host's storage directories and
        // preferences; getActivity() is non-null while the view is being created.
        super.onCreateView(inflater, container, savedInstanceState);
        mainActivity = (MainDrawerActivity) getActivity();
        dataUtils = DataUtils.getInstance();
        View v = inflater.inflate(R.layout.fragment_home, container, false);
        nativeAdd = v.findViewById(R.id.nativeAdd);
        shimmerFrameLayout = v.findViewById(R.id.shimmer_view_container);
        viewStorage = v.findViewById(R.id.viewStorage);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Any exception while binding views is recorded and execution continues to the listener
        // setup below.
        try {
            mainFragmentViewModel = new ViewModelProvider(this).get(MainFragmentViewModel.class);
            // Extensions are appended on each onViewCreated; if the same instance creates its view
            // again the list gains duplicates, which does not change any contains result.
            extensions.add(".doc");
            extensions.add(".docx");
            extensions.add(".pdf");
            extensions.add(".ppt");
            extensions.add(".pptx");
            extensions.add(".xls");
            extensions.add(".xlsx");
            extensions.add(".rar");
            extensions.add(".rtf");
            extensions.add(".wav");
            extensions.add(".mp3");
            extensions.add(".gif");
            extensions.add(".jpg");
            extensions.add(".jpeg");
            extensions.add(".png");
            extensions.add(".3gp");
            extensions.add(".mpg");
            extensions.add(".mpeg");
            extensions.add(".mpe");
            extensions.add(".mp4");
            extensions.add(".avi");


            menuItems = new ArrayList<>();

            recyclerView = view.findViewById(R.id.recyclerView);
            rv_recent_files = view.findViewById(R.id.rv_recent_files);
            ll_recent_files = view.findViewById(R.id.ll_recent_files);
            layout_cp_ad = view.findViewById(R.id.layout_cp_ad);
            piechart = view.findViewById(R.id.piechart);
            layoutStorageConsumption = view.findViewById(R.id.layoutStorageConsumption);


            // The adapter starts with the empty recentList; later content arrives only through
            // updateList in getRecentFilesAsync.
            homeRecentListAdapter = new HomeRecentListAdapter(getContext(), recentList);
            rv_recent_files.setNestedScrollingEnabled(false);
            rv_recent_files.setAdapter(homeRecentListAdapter);

            // The GridLayoutManager with four columns set after this one replaces it, so the
            // linear manager never stays in effect.
            layoutManager = new LinearLayoutManager(getActivity());

            layout_phone_storage = view.findViewById(R.id.layout_phone_storage);
            tvPhoneTitle = view.findViewById(R.id.tvPhoneTitle);
            tvCardTitle = view.findViewById(R.id.tvCardTitle);
            tvPhoneUsed = view.findViewById(R.id.tvPhoneUsed);
            tvPhoneAvailable = view.findViewById(R.id.tvPhoneAvailable);
            tvCardUsed = view.findViewById(R.id.tvCardUsed);
            tvCardAvailable = view.findViewById(R.id.tvCardAvailable);
            btn_view_internal_storage = view.findViewById(R.id.btn_view_internal_storage);
            tvCpTitle = view.findViewById(R.id.tvCpTitle);
            tvCpDesc = view.findViewById(R.id.tvCpDesc);
            btn_cp_ad_ctr = view.findViewById(R.id.btn_cp_ad_ctr);
            imgCpAd = view.findViewById(R.id.imgCpAd);

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        // Opens the storage consumption screen only when read permission is granted, using request
        // code 18; otherwise a long toast reports the missing grant.
        viewStorage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkReadStoragePermission()) {
                    AnalyticsManager.getInstance().sendAnalytics("FileManagerFragment", "Consumption_main_btn");

                    Intent intent = new Intent(requireContext(), StorageConsumptionActivity.class);
                    startActivityForResult(intent, 18, null);
                } else {
                    Toast.makeText(getContext(), getContext().getResources().getString(R.string.grantfailed), Toast.LENGTH_LONG).show();
                }
            }
        });

        // Same permission gate as the button above, but launched with startActivity, so no result
        // comes back.
        layoutStorageConsumption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkReadStoragePermission()) {
                    AnalyticsManager.getInstance().sendAnalytics("FileManagerFragment", "Consumption_main_layout");

                    Intent intent = new Intent(requireContext(), StorageConsumptionActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(getContext(), getContext().getResources().getString(R.string.grantfailed), Toast.LENGTH_LONG).show();
                }
            }
        });

        // Both phone storage click handlers record an analytics event and open MainActivity
        // through storageClicked; a failure is recorded instead of crashing the click.
        btn_view_internal_storage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    AnalyticsManager.getInstance().sendAnalytics("FileManagerFragment", "btn_view_internal_storage_clicked");

                    storageClicked(firstPath);

                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        });


        layout_phone_storage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    AnalyticsManager.getInstance().sendAnalytics("FileManagerFragment", "layout_phone_storage_clicked");
                    storageClicked(firstPath);
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        });

        try {
            // Must run before the MenuAdapter is built below, since it fills menuItems, the list
            // the adapter is given. Recent files load only with write permission; without it
            // ll_recent_files keeps the visibility set in the layout.
            refreshHomeScreen();

            if (checkStoragePermission()) {
                getRecentFilesAsync();
            }

            mAdapter = new MenuAdapter(getActivity(), menuItems, new MenuAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(MenuItem menuItem) {
                    try {
                        Log.d("FileManagerFragment", "onItemClick: event name --------------> " + menuItem.getEventName());
                        AnalyticsManager.getInstance().sendAnalytics("FileManagerFragment", menuItem.getEventName());

                        // A non-null promo icon marks the promoted entry added by
                        // refreshHomeScreen; its click opens the URL of
                        // AppConstants.CP_AD_MODEL_CATEGORY instead of MainActivity.
                        if (menuItem.getCpIcon() != null) {
                            openCpClick(AppConstants.CP_AD_MODEL_CATEGORY);
                            return;
                        }
                        // Every other category opens MainActivity and passes the clicked MenuItem
                        // under the "type" extra.
                        Intent intent = new Intent(getActivity(), MainActivity.class);
                        intent.putExtra("type", menuItem);


                        startActivity(intent);
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
            });

            recyclerView.setAdapter(mAdapter);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));

            //region Start Consumption Code
            {
                // Any argument other than "sdcard" makes the space helpers measure
                // Environment.getDataDirectory(), so these labels show data partition figures.
                tvPhoneAvailable.setText(getString(R.string.free_storage) + " " + convertBytes(getInternalAvailableSpace("")));
                tvPhoneUsed.setText(getString(R.string.used_storage) + " " + convertBytes(getInternalUsedSpace("")));

                // The pie chart measures the volume holding the app's files directory: the used
                // slice is total minus usable. For example, 64 GB total and 20 GB usable gives
                // slices of 44 GB and 20 GB.
                HybridFileParcelable documentFile = RootHelper.generateBaseFile(new File(requireContext().getFilesDir().getAbsolutePath()), true);

                long totalSpace = documentFile.getTotal(requireContext());
                long freeSpace = documentFile.getUsableSpace();

                piechart.addPieSlice(new PieModel(getString(R.string.used_), totalSpace - freeSpace, Color.parseColor("#FE56A8")));
                piechart.addPieSlice(new PieModel("Free", freeSpace, Color.parseColor("#7456FE")));
            }
            //endregion Start Consumption Code

            {
                // Loads a native ad into nativeAdd, with shimmerFrameLayout as its loading
                // placeholder, using the center home layout.
                AdsManager.getInstance().loadNative(nativeAdd, shimmerFrameLayout, getLayoutInflater(), R.layout.native_ad_home_center, false, getString(R.string.admob_adunit_native_home_1));
            }

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Checks the write storage grant, which gates the recent files load in onViewCreated;
     * getContext() must be non-null, so call it only while attached.
     */
    public boolean checkStoragePermission() {
        int result = ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Checks the read storage grant, which gates both routes to the storage consumption screen.
     */
    public boolean checkReadStoragePermission() {
        int result = ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Must be called on the main thread while attached, because showProgressDialog creates a
     * dialog through requireActivity. Each call creates its own single-thread executor for one
     * task.
     */
    public void getRecentFilesAsync() {
        showProgressDialog();

        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            // Background work here
            recentList = getRecentFiles();

            // Results go back to the main looper, and the activity is checked as still alive
            // before any view is touched.
            handler.post(() -> {
                // UI Thread work here
                try {

                    if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {

                        // An ad row goes after each even index and one more at the end. Four
                        // groups give g0, ad, g1, g2, ad, g3, ad: seven rows. If getRecentFiles
                        // returned null, the size call throws and the catch below only logs it.
                        if (recentList.size() > 0) {
                            ArrayList<RecentFileModel> temp = new ArrayList<>();
                            for (int a = 0; a < recentList.size(); a++) {
                                temp.add(recentList.get(a));
                                if (a % 2 == 0) {
                                    temp.add(new RecentFileModel("ad", null));
                                }
                            }

                            //ad at end
                            temp.add(new RecentFileModel("ad", null));

                            recentList = temp;
                        }

                        // The section is shown even when every group is empty.
                        ll_recent_files.setVisibility(View.VISIBLE);
                        homeRecentListAdapter.updateList(recentList);

                    }
                } catch (Exception e) {
                    Log.d("FileManagerFragment", "onPostExecute: " + e.getMessage());
                }

                // Kept in its own try so the dialog is still dismissed when the list update above
                // fails.
                try {
                    hideProgressDialog();
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    Log.d("FFFFF", "run: " + e.getMessage());
                }
            });
        });
        // shutdown lets the already queued task run to the end and then lets the thread exit,
        // since no more work is accepted.
        executor.shutdown();
    }


    /**
     * Runs on the executor thread. It rebuilds recentList as exactly four groups (photos, videos,
     * music, documents) at indices 0 to 3, which the switch below relies on. It returns null only
     * when the fragment has no context; on every other path it returns the groups filled so far.
     */
    public ArrayList<RecentFileModel> getRecentFiles() {
        Cursor cursor = null;
        try {
            Context context = getContext();
            if (context == null) {
                return null;
            }
            recentList.clear();
            recentList.add(new RecentFileModel("Photos", new ArrayList<>()));
            recentList.add(new RecentFileModel("Videos", new ArrayList<>()));
            recentList.add(new RecentFileModel("Music", new ArrayList<>()));
            recentList.add(new RecentFileModel("Document", new ArrayList<>()));

            String[] projection = new String[]{
                    MediaStore.Files.FileColumns.DATA,
                    MediaStore.MediaColumns.DATE_MODIFIED
            };

            // The cutoff is four days before now. Calendar is lenient by default, so near the
            // start of the year day 2 minus 4 rolls back into late December of the previous year.
            final Calendar c = Calendar.getInstance();
            c.set(Calendar.DAY_OF_YEAR, c.get(Calendar.DAY_OF_YEAR) - 4);
            Date modified = c.getTime();

            // From Android Q the query is capped at 100 rows, newest DATE_MODIFIED first. Older
            // versions pass only a column name as sort order, which sorts ascending with no row
            // limit, so every row is scanned.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Bundle queryArgs = new Bundle();

                queryArgs.putInt(ContentResolver.QUERY_ARG_LIMIT, 100);
                queryArgs.putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS, new String[]{MediaStore.MediaColumns.DATE_MODIFIED});
                queryArgs.putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION, ContentResolver.QUERY_SORT_DIRECTION_DESCENDING);

                cursor = context.getContentResolver().query(MediaStore.Files.getContentUri("external"), projection,
                        queryArgs, null);
            } else {
                cursor = context.getContentResolver().query(MediaStore.Files.getContentUri("external"), projection,
                        null, null, MediaStore.MediaColumns.DATE_MODIFIED);
            }

            if (cursor == null) {
                return recentList;
            }

            // Moving Cursor to first as we need to get elements by iterating
            if (cursor.getCount() <= 0 || !cursor.moveToFirst()) {
                cursor.close();
                return recentList;
            }
            do {
                int file_ColumnIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
                if (file_ColumnIndex > -1) {
                    String filePath = cursor.getString(file_ColumnIndex);
                    // FilenameUtils.getExtension gives the text after the last dot, so a name with
                    // no dot yields "" and the check becomes ".", which is not in the list.
                    if (extensions.contains("." + FilenameUtils.getExtension(filePath))) {
                        //getting only files modified in the last 4 days
                        File file = new File(filePath);
                        // Date.compareTo returns 1 when the cutoff is later than the file's time,
                        // so a file is kept when modified at or after the cutoff. A missing file
                        // reports lastModified 0 and is dropped.
                        if ((modified.compareTo(new Date(file.lastModified())) != 1) && !file.isDirectory()) {
                            HybridFileParcelable hybridFile = RootHelper.generateBaseFile(new File(filePath), false);
                            if (hybridFile != null) {
                                LayoutElementParcelable layoutElementParcelable = createListParcelables(hybridFile);
                                if (layoutElementParcelable != null) {
                                    if (recentList != null && recentList.size() > 0) {
                                        // filetype values are sorted into groups by index as
                                        // labelled; any other filetype is ignored.
                                        switch (layoutElementParcelable.filetype) {
                                            case 8: //photos
                                                if (recentList.get(0).getFiltered_items() != null) {
                                                    recentList.get(0).getFiltered_items().add(layoutElementParcelable);
                                                }
                                                break;
                                            case 14: //videos
                                                if (recentList.get(1).getFiltered_items() != null) {
                                                    recentList.get(1).getFiltered_items().add(layoutElementParcelable);
                                                }
                                                break;
                                            case 1: //music
                                                if (recentList.get(2).getFiltered_items() != null) {
                                                    recentList.get(2).getFiltered_items().add(layoutElementParcelable);
                                                }
                                                break;
                                            case 9:
                                            case 12:
                                            case 13: //documents
                                                if (recentList.get(3).getFiltered_items() != null) {
                                                    recentList.get(3).getFiltered_items().add(layoutElementParcelable);
                                                }
                                                break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

            } while (cursor.moveToNext());

            // The cursor is closed on the normal path here and in the catch on failure, where the
            // groups filled so far are still returned.
            cursor.close();
            return recentList;
        } catch (Exception e) {
            if (cursor != null) {
                cursor.close();
            }

            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return recentList;
    }

    /**
     * Opens MainActivity with no extras; the path argument is not put into the intent.
     */
    public void storageClicked(String path) {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        startActivity(intent);
    }

    /**
     * "sdcard", compared ignoring case, selects the external storage root; anything else selects
     * the data directory. The result is available blocks times block size, using the long getters
     * from API 18.
     */
    public long getInternalAvailableSpace(String TYPE) {
        File file = null;
        if (TYPE.equalsIgnoreCase("sdcard"))
            file = Environment.getExternalStorageDirectory();
        else
            file = Environment.getDataDirectory();

        final StatFs stats = new StatFs(file.getAbsolutePath());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return stats.getBlockSizeLong() * stats.getAvailableBlocksLong();
        } else {
            return stats.getBlockSize() * stats.getAvailableBlocks();
        }
    }

    /**
     * Used space is total blocks times block size minus available blocks times block size. For
     * example, 1000 blocks of 4096 bytes with 250 free gives 4,096,000 minus 1,024,000, which is
     * 3,072,000 bytes.
     */
    public long getInternalUsedSpace(String TYPE) {
        File file = null;
        if (TYPE.equalsIgnoreCase("sdcard"))
            file = Environment.getExternalStorageDirectory();
        else
            file = Environment.getDataDirectory();

        final StatFs stats = new StatFs(file.getAbsolutePath());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return stats.getBlockCountLong() * stats.getBlockSizeLong() - stats.getAvailableBlocksLong() * stats.getBlockSizeLong();
        } else {
            return stats.getBlockCount() * stats.getBlockSize() - stats.getAvailableBlocks() * stats.getBlockSize();
        }
    }

    /**
     * Picks the largest binary unit the value reaches, divides by it and formats the result: 1536
     * gives "1.5 KB", and 5,000,000 gives 5,000,000 / 1,048,576 = 4.768, shown as "4.77 MB".
     * Negative input falls into the first branch, so -5 gives "-5 byte". The (long) cast on the
     * first factor makes the whole product long, which the terabyte bounds and above need.
     */
    public static String convertBytes(long bytes) {
        String returnValue = "";
        if (bytes < 1024) {
            returnValue = floatForm((double) bytes) + " byte";
        } else if (bytes >= 1024 && bytes < 1024 * 1024) {
            returnValue = floatForm((double) bytes / 1024) + " KB";
        } else if (bytes >= 1024 * 1024 && bytes < 1024 * 1024 * 1024) {
            returnValue = floatForm((double) bytes / (1024 * 1024)) + " MB";
        } else if (bytes >= 1024 * 1024 * 1024 && bytes < (long) 1024 * 1024 * 1024 * 1024) {
            returnValue = floatForm((double) bytes / (1024 * 1024 * 1024)) + " GB";
        } else if (bytes >= (long) 1024 * 1024 * 1024 * 1024 && bytes < (long) 1024 * 1024 * 1024 * 1024 * 1024) {
            returnValue = floatForm((double) bytes / ((long) 1024 * 1024 * 1024 * 1024)) + " TB";
        } else if (bytes >= (long) 1024 * 1024 * 1024 * 1024 * 1024 && bytes < (long) 1024 * 1024 * 1024 * 1024 * 1024 * 1024) {
            returnValue = floatForm((double) bytes / ((long) 1024 * 1024 * 1024 * 1024 * 1024)) + " PB";
        } else if (bytes >= (long) 1024 * 1024 * 1024 * 1024 * 1024 * 1024) {
            returnValue = floatForm((double) bytes / ((long) 1024 * 1024 * 1024 * 1024 * 1024 * 1024)) + " EB";
        }
        return returnValue;
    }

    /**
     * "#.##" keeps at most two decimals and drops trailing zeros, so 2.0 gives "2" and 4.768 gives
     * "4.77". Rounding is half-even and the decimal separator follows the default locale.
     */
    public static String floatForm(double d) {
        return new DecimalFormat("#.##").format(d);
    }

    /**
     * Rebuilds menuItems in place with clear, so the MenuAdapter built over this list in
     * onViewCreated keeps the same reference. It also hands every storage path to DataUtils.
     */
    public void refreshHomeScreen() {
        Log.d("MenuTest", "refreshHomeScreen");
        ArrayList<StorageDirectoryParcelable> storageDirectories = mainActivity.getStorageDirectories();
        ArrayList<String> storageList = new ArrayList<>();

        menuItems.clear();

        for (StorageDirectoryParcelable storageDirectoryParcelable : storageDirectories) {
            String path = storageDirectoryParcelable.path;
            File file1 = new File(path);
            storageList.add(path);
            // Any path containing "otg:/" adds an OTG item and is not counted as phone storage.
            if (path.contains("otg:/")) {
                menuItems.add(new MenuItem("OTG", R.drawable.ic_usb_white_24dp, 1, "Categories_otg"));
            } else if ((file1.isDirectory()) || file1.canExecute()) {

                if (phoneStorageCount == 0) {
                    firstPath = path;
                } else if (phoneStorageCount == 1) {
                    secondPath = path;
                }

                phoneStorageCount++;
            }
        }

        dataUtils.setStorages(storageList);

        // The quick access flags come from the host's preferences, falling back to
        // QuickAccessPref's default array when none are stored.
        Boolean[] booleanarray = TinyDB.getBooleanArray(mainActivity.getPrefs(), "quick access array",
                QuickAccessPref.Companion.getDEFAULT());

        // The book entries are sorted with BookSorter. Each entry whose first element equals
        // "Download", ignoring case, adds a downloads item that carries the entry's second
        // element.
        if (dataUtils.getBooks().size() > 0) {
            Collections.sort(dataUtils.getBooks(), new BookSorter());
            synchronized (dataUtils.getBooks()) {
                for (String[] file : dataUtils.getBooks()) {
                    Log.d("categoriess", "refreshHomeScreen:file[0]=>" + file[0]);
                    Log.d("categoriess", "refreshHomeScreen: getString(R.string.download)=>" + getString(R.string.download));
                    if (file[0].equalsIgnoreCase("Download")) {
                        menuItems.add(new MenuItem(getString(R.string._download), R.drawable.ic_homes_downloads, file[1], "Categories_downloads"));
                    }
                }
            }
        }

        // Items are added in this order: downloads, audio, images, videos, docs, APKs, apps, then
        // either quick access or the promoted entry. Categories pass string codes "0" to "5",
        // while apps and OTG pass the ints 2 and 1.
        if (booleanarray[4])
            menuItems.add(new MenuItem(getString(R.string.audio), R.drawable.ic_home_audios, "2", "Categories_audios"));

        if (booleanarray[2])
            menuItems.add(new MenuItem(getString(R.string.images), R.drawable.ic_home_images, "0", "Categories_images"));

        if (booleanarray[3])
            menuItems.add(new MenuItem(getString(R.string.videos), R.drawable.ic_home_videos, "1", "Categories_videos"));

        if (booleanarray[5])
            menuItems.add(new MenuItem(getString(R.string.docs), R.drawable.ic_home_document, "3", "Categories_docs"));

        if (booleanarray[6])
            menuItems.add(new MenuItem(getString(R.string.apks), R.drawable.ic_home_apks, "4", "Categories_apks"));

        menuItems.add(new MenuItem(getString(R.string.apps), R.drawable.ic_home_apps, 2, "Categories_appManager"));

        // The promoted entry takes the quick access slot only if it is active, ads are not
        // disabled, and the session count is 1, 2 or a multiple of 5. Sessions 5 and 10, and also
        // 0, show it; sessions 3, 4 and 6 show quick access.
        if (booleanarray[0]) {

            //set cp ad quick access icon here
            if (AppConstants.CP_AD_MODEL_CATEGORY != null) {

                int session = SharedPrefHelper.readInteger("number_of_sessions");

                if (AppConstants.CP_AD_MODEL_CATEGORY.isActive() && !SharedPrefHelper.readBoolean("is_ads_disabled") && (session == 1 || session == 2 || (session % 5) == 0)) { //cp ad replaces quick access when active, ads are enabled and on sessions 1, 2 or every fifth

                    menuItems.add(new MenuItem(AppConstants.CP_AD_MODEL_CATEGORY.getTitle(), AppConstants.CP_AD_MODEL_CATEGORY.getIcon(), AppConstants.CP_AD_MODEL_CATEGORY.getUrl(), "cp_ad_category"));
                } else {
                    menuItems.add(new MenuItem(getString(R.string.quick_access), R.drawable.ic_home_quick, "5", "Categories_quickAccess"));
                }
            } else {
                menuItems.add(new MenuItem(getString(R.string.quick_access), R.drawable.ic_home_quick, "5", "Categories_quickAccess"));
            }
        }
    }

    /**
     * Adds nothing beyond the superclass; the home screen is not refreshed on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Opens the promoted URL with ACTION_VIEW. Any exception, such as no app to handle the link,
     * shows a short toast instead.
     */
    private void openCpClick(CPAdModel cpAdModel) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(cpAdModel.getUrl()));
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(mainActivity, R.string.no_application_found_to_open_link, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns null for paths DataUtils marks hidden, or when detached, and getRecentFiles skips
     * those nulls. For a file, it raises the view model's file count; for a directory, it raises
     * the folder count.
     */
    private LayoutElementParcelable createListParcelables(HybridFileParcelable baseFile) {

        if (dataUtils.isFileHidden(baseFile.getPath())) {
            return null;
        }

        MainFragment mainFragment = new MainFragment();

        Context ctx = getContext();
        if (ctx == null)
            return null;

        long longSize = 0;
        String size = "";


        if (baseFile.isDirectory()) {
            mainFragment.getMainFragmentViewModel().setFolderCount(mainFragmentViewModel.getFolderCount() + 1);


        } else {
            // A size of -1 leaves the size text empty and the long size 0; any other size is
            // formatted with the platform's file size formatter.
            if (baseFile.getSize() != -1) {
                try {
                    longSize = baseFile.getSize();
                    size = Formatter.formatFileSize(ctx, longSize);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            mainFragmentViewModel.setFileCount(mainFragmentViewModel.getFileCount() + 1);
        }

        // The date is passed as text built from baseFile.getDate().
        LayoutElementParcelable layoutElementParcelable = new LayoutElementParcelable(ctx, baseFile.getName(ctx), baseFile.getPath(),
                baseFile.getPermission(), baseFile.getLink(), size, longSize, false, "" + baseFile.getDate(),
                baseFile.isDirectory(), true, baseFile.getMode());

        return layoutElementParcelable;
    }

    /**
     * Returns early when detached. The first call after install sets the "is_not_first_time" flag
     * and shows the bottom navigation tooltip once; later calls only dismiss the dialog.
     */
    private void hideProgressDialog() {
        if (getActivity() == null) {
            return;
        }

        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        try {
            if (!SharedPrefHelper.readBoolean("is_not_first_time")) {
                SharedPrefHelper.writeBoolean("is_not_first_time", true);

                ((MainDrawerActivity) requireActivity()).showToolTipForBottomNav();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    /**
     * Creates a new non-cancelable dialog and stores it in progressDialog; requireActivity throws
     * if the fragment is not attached.
     */
    private void showProgressDialog() {
        progressDialog = new ProgressDialog(requireActivity(), R.style.AppCompatAlertDialogStyle);
        progressDialog.setMessage("Loading Data...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
}
