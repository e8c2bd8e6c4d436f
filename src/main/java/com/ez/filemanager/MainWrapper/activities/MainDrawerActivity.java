/*
 * Runs the app's main screen: a three-page view pager (file manager, browse, clean up) kept in
 * step with a bottom navigation bar, plus a side drawer of links and dialogs for rating and
 * exiting. onCreate builds the fragments and components and starts the storage-access flow. It
 * uses the all-files access screen on Android 11 and later and the runtime permission elsewhere.
 * It then reads hidden files, history, view lists, bookmarks and servers from the database into
 * DataUtils on an IO thread, and only when that completes does it attach the fragments to the
 * pager and add the page listener. The field currentItemPosition is written by page selection,
 * bottom navigation and onActivityResult, and read by onBackPressed to choose between returning to
 * the first page and leaving. The storage-directory methods build the list of volumes, using
 * StorageManager on API 24 and later and environment variables and path probing before that.
 */
package com.ez.filemanager.MainWrapper.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ez.filemanager.MainWrapper.adapters.ViewPagerAdapter;
import com.ez.filemanager.MainWrapper.entities.MenuItem;
import com.ez.filemanager.MainWrapper.fragments.BrowseFragment;
import com.ez.filemanager.MainWrapper.fragments.CleanUpFragment;
import com.ez.filemanager.MainWrapper.fragments.FileManagerFragment;
import com.ez.filemanager.MainWrapper.managers.AdsManager;
import com.ez.filemanager.MainWrapper.managers.AnalyticsManager;
import com.ez.filemanager.MainWrapper.utils.SharedPrefHelper;
import com.ez.filemanager.adapters.data.StorageDirectoryParcelable;
import com.ez.filemanager.application.AppConfig;
import com.ez.filemanager.database.UtilsHandler;
import com.ez.filemanager.databinding.ActivityMainDrawerBinding;
import com.ez.filemanager.file_operations.filesystem.StorageNaming;
import com.ez.filemanager.file_operations.filesystem.usb.SingletonUsbOtg;
import com.ez.filemanager.filesystem.FileUtil;
import com.ez.filemanager.filesystem.files.FileUtils;
import com.ez.filemanager.ui.activities.MainActivity;
import com.ez.filemanager.ui.activities.superclasses.PermissionsActivity;
import com.ez.filemanager.ui.dialogs.GeneralDialogCreation;
import com.ez.filemanager.ui.strings.StorageNamingHelper;
import com.ez.filemanager.utils.DataUtils;
import com.ez.filemanager.utils.Utils;
import com.calverel.file.manager.explorer.R;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.willy.ratingbar.BaseRatingBar;
import com.willy.ratingbar.ScaleRatingBar;

import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Relies on its superclass for requestPermission and the OnPermissionGranted callback type used by
 * the permission flow below.
 */
public class MainDrawerActivity extends PermissionsActivity {
    /**
     * Created in initComponents but filled with fragments only in setupViewPager, after the
     * database load finishes, so the pager stays empty until then.
     */
    ViewPagerAdapter adapter;
    ActivityMainDrawerBinding binding;
    /**
     * Each fragment is created once per onCreate; the same fileManagerFragment instance is reached
     * later by the permission callback in checkPermissions.
     */
    CleanUpFragment cleanUpFragment;
    BrowseFragment browseFragment;
    FileManagerFragment fileManagerFragment;
    /**
     * Built once by prepareExitDialog inside onCreate's try block; it stays null if that block
     * throws earlier, which is why showExitDialog checks it.
     */
    private androidx.appcompat.app.AlertDialog exitDialog1;
    /**
     * Drawer entry that the FTP click handler passes to MainActivity as the "type" extra.
     */
    private MenuItem ftpItem;
    private ImageView iv_toolbar_navigation;
    private UtilsHandler utilsHandler;
    private DataUtils dataUtils;
    /**
     * Page index the user is on, with 0 meaning the file manager page; onBackPressed treats any
     * non-zero value as "go back to the first page" rather than exit.
     */
    private int currentItemPosition = 0;
    private ReviewManager manager;
    /**
     * Set asynchronously by the completion listener in initializeInAppReviews and left null when
     * the review request fails.
     */
    private ReviewInfo reviewInfo;
    /**
     * Rebuilt on every call to prepareRateUsDialog; the close and submit handlers dismiss
     * whichever instance this field holds at that moment.
     */
    AlertDialog rateUsDialog;


    @SuppressLint("CommitPrefEdits")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Status bar flags and colour are applied to the window before the layout is inflated.
        changeStatusBarColor();
        // The data-binding object gives typed access to the toolbar, drawer, pager and bottom bar
        // views that every listener in this class uses.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_drawer);

        // Any exception in these setup steps is recorded to Crashlytics and onCreate carries on,
        // so the code after this block depends on initComponents and the field assignments here
        // having run.
        try {
            // Runs on every onCreate, so a configuration change that recreates the activity also
            // counts as a session.
            recordSessionDateAndTime();
            cleanUpFragment = new CleanUpFragment();
            browseFragment = new BrowseFragment();
            fileManagerFragment = new FileManagerFragment();
            // Must run before the listeners below are attached, because it creates the pager
            // adapter and looks up iv_toolbar_navigation.
            initComponents();
            setUpNavigationView();
            dataUtils = DataUtils.getInstance();
            ftpItem = new MenuItem(getString(R.string.ftp_server), R.drawable.ic_drawer_ftp_server, 2,
                    "Categories_ftpServer");
            // Registers this activity with the AppConfig singleton before the database handler is
            // taken from it on the next line.
            AppConfig.getInstance().setMainActivityContext(MainDrawerActivity.this);
            utilsHandler = AppConfig.getInstance().getUtilsHandler();
            // One-time bookmark seeding guarded by a preference flag; commit writes synchronously,
            // so the flag is stored before the rest of onCreate runs and the bookmarks are not
            // added twice.
            if (!getBoolean("books_added")) {
                utilsHandler.addCommonBookmarks();
                getPrefs().edit().putBoolean("books_added", true).commit();
            }
            // On API 30 and later the app needs all-files access, so after a 1000 ms delay it
            // opens ManageStoragePermissionActivity with request code 2222, whose result
            // onActivityResult handles; older versions go straight to the runtime permission
            // check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startActivityForResult(new Intent(MainDrawerActivity.this, ManageStoragePermissionActivity.class), 2222);
                        }
                    }, 1000);

                }
            } else {
                checkPermissions();
            }
            // Prepared eagerly so the exit dialog, with its banner ad view, is ready the first
            // time back is pressed on the first page.
            prepareExitDialog();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        // The database reads run on the IO scheduler so the main thread is not blocked, and the
        // completion callback is observed on the main thread, where touching views is allowed.
        io.reactivex.Completable.fromRunnable(() -> {
                    dataUtils.setHiddenFiles(utilsHandler.getHiddenFilesConcurrentRadixTree());
                    dataUtils.setHistory(utilsHandler.getHistoryLinkedList());
                    dataUtils.setGridfiles(utilsHandler.getGridViewList());
                    dataUtils.setListfiles(utilsHandler.getListViewList());
                    dataUtils.setBooks(utilsHandler.getBookmarksList());
                    // Combines SMB entries first, then SFTP entries, into one server list for
                    // DataUtils.
                    ArrayList servers = new ArrayList<>();
                    servers.addAll(utilsHandler.getSmbList());
                    servers.addAll(utilsHandler.getSftpList());
                    dataUtils.setServers(servers);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        // The pager is filled only after DataUtils is populated, so the fragments
                        // can read that data when they are created; the page listener is added
                        // after the adapter so it only ever sees existing pages.
                        setupViewPager();
                        setListeners();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the error is only printed, so neither setupViewPager nor
                        // setListeners runs and the pager stays empty.
                        e.printStackTrace();
                    }
                });
        // Opens the drawer from the start edge; like the drawer handlers below, it sends an
        // analytics event first and records any exception instead of crashing.
        iv_toolbar_navigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    AnalyticsManager.getInstance().sendAnalytics("MainDrawerActivity", "menu_main");
                    binding.drawerLayout.openDrawer(GravityCompat.START);
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        });

        binding.appBarToolbar.imgPremium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    AnalyticsManager.getInstance().sendAnalytics("MainDrawerActivity", "Premium_launch_topright_btn");
                    startActivity(new Intent(MainDrawerActivity.this, NewPremiumActivity.class));
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        });

        binding.navLayout.layoutGoPremium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    AnalyticsManager.getInstance().sendAnalytics("MainDrawerActivity", "menu_main_premium");
                    binding.drawerLayout.closeDrawer(GravityCompat.START);
                    startActivity(new Intent(MainDrawerActivity.this, NewPremiumActivity.class));
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        });

        // Closes the drawer and opens MainActivity with the FTP menu entry as its "type" extra.
        binding.navLayout.layoutFtpServer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    AnalyticsManager.getInstance().sendAnalytics("MainDrawerActivity", "menu_main_ftpserver");
                    binding.drawerLayout.closeDrawer(GravityCompat.START);
                    final Intent intent = new Intent(MainDrawerActivity.this, MainActivity.class);
                    intent.putExtra("type", ftpItem);
                    startActivity(intent);
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        });

        // Any exception here is taken to mean no app can open the link, so the user gets a toast
        // instead of a crash report.
        binding.navLayout.layoutPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    AnalyticsManager.getInstance().sendAnalytics("MainDrawerActivity", "menu_main_privacypolicy");
                    binding.drawerLayout.closeDrawer(GravityCompat.START);
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://www.appmaker.example/policies/privacypolicy.htm"));
                    startActivity(browserIntent);
                } catch (Exception e) {
                    Toast.makeText(MainDrawerActivity.this, "No Application found to open link privacy policy link", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Sends the store listing link as plain text through the system share chooser;
        // FLAG_ACTIVITY_NEW_TASK is set on the intent.
        binding.navLayout.layoutShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    AnalyticsManager.getInstance().sendAnalytics("MainDrawerActivity", "menu_main_share");
                    binding.drawerLayout.closeDrawer(GravityCompat.START);
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.calverel.file.manager.explorer");
                    shareIntent.setType("text/plain");
                    startActivity(shareIntent);
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        });

        binding.navLayout.layoutMoreApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    AnalyticsManager.getInstance().sendAnalytics("MainDrawerActivity", "menu_main_moreapps");
                    binding.drawerLayout.closeDrawer(GravityCompat.START);
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID"));
                    startActivity(browserIntent);
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        });

        // Unlike the other drawer handlers, this one has no try/catch, so an exception from
        // prepareRateUsDialog is not caught here.
        binding.navLayout.layoutRateUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsManager.getInstance().sendAnalytics("MainDrawerActivity", "menu_main_rateus");
                binding.drawerLayout.closeDrawer(GravityCompat.START);
                prepareRateUsDialog();
            }
        });
    }

    /**
     * Builds and shows the rating dialog. A rating of 1 to 3 reveals the comment box and 4 or 5
     * hides it. Submitting a rating above 3 opens the store page; lower ratings require a comment,
     * which is sent with the star count as a non-fatal Crashlytics record.
     */
    private void prepareRateUsDialog() {
        AlertDialog.Builder dialogBuider = new AlertDialog.Builder(MainDrawerActivity.this);
        final AlertDialog.Builder builder = new AlertDialog.Builder(MainDrawerActivity.this);
        // The content root is passed as parent only so inflation can resolve layout parameters;
        // attachToRoot is false, so the dialog takes ownership of the view.
        ViewGroup viewGroup = findViewById(android.R.id.content);
        //then we will inflate the custom alert dialog xml that we created
        View dialogView = LayoutInflater.from(MainDrawerActivity.this).inflate(R.layout.dialog_rate_us, viewGroup, false);
        builder.setView(dialogView);
        rateUsDialog = builder.create();
        rateUsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rateUsDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
        rateUsDialog.setCanceledOnTouchOutside(true);

        // The field is reassigned to a dialog from the second builder, and this instance is the
        // one that gets the custom view and is shown.
        rateUsDialog = dialogBuider.create();
        rateUsDialog.setView(dialogView);
        Button btnSubmit = dialogView.findViewById(R.id.btnSubmit);
        ImageView imgEmoji = dialogView.findViewById(R.id.imgEmoji);
        ImageView imgClose = dialogView.findViewById(R.id.img_close);
        EditText etComment = dialogView.findViewById(R.id.etComment);
        ScaleRatingBar ratingBar = dialogView.findViewById(R.id.simpleRatingBar);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rateUsDialog != null) {
                    rateUsDialog.dismiss();
                }
            }
        });

        ratingBar.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser) {
                // The float rating is truncated to int, so 3.5 becomes 3 and shows the comment
                // box, while 0 falls to default and leaves the box's visibility unchanged.
                switch ((int) rating) {
                    case 1:
                    case 2:
                    case 3:
                        etComment.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                    case 5:
                        etComment.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsManager.getInstance().sendAnalytics("RateUsCLicked", "Rateus_submit_btn");
                try {
                    float rate = ratingBar.getRating();
                    // This test compares the float itself: 3.5 counts as above 3 here and goes to
                    // the store, even though the listener showed the comment box for it.
                    if (rate > 3) {
                        try {
                            // The market scheme targets the store app; if no app handles it,
                            // startActivity throws and the catch opens the web listing built from
                            // getPackageName instead, and the dialog stays open in that path.
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=com.calverel.file.manager.explorer")));
                            rateUsDialog.dismiss();
                        } catch (Exception e) {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }

                    } else {
                        // An empty or whitespace-only comment only sets an error on the field; the
                        // dialog stays open until the user writes something.
                        if (etComment.getText().toString().trim().isEmpty()) {
                            etComment.setError(getString(R.string.please_write_comment_first));
                        } else {
                            // The report is built and sent on a separate thread, while the toast
                            // and dismiss below run at once without waiting for it.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    String comment = etComment.getText().toString();
                                    String stars = ratingBar.getRating() + "";
                                    // Stars are written as the float's string form, so a two-star
                                    // rating appears as "2.0" between the asterisk separator
                                    // lines.
                                    String msg = "\n*****************" +
                                            " \n---Stars===>" + stars + "" +
                                            "\n---Comment===>" + comment +
                                            "\n*****************";
                                    FirebaseCrashlytics.getInstance().recordException(new Throwable(msg));
                                }
                            }).start();
                            Toast.makeText(MainDrawerActivity.this, getString(R.string.thank_you_for_rating_us), Toast.LENGTH_SHORT).show();
                            rateUsDialog.dismiss();
                        }
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        });
        // Shown only after every listener is attached, so no click can reach an unwired view.
        rateUsDialog.show();
    }


    /**
     * Limited to API 21 and later, where setStatusBarColor exists;
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the window to paint the status bar colour it
     * sets.
     */
    private void changeStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Create exit dialog
     */
    @SuppressLint("InflateParams")
    private void prepareExitDialog() {

        // No parent is passed because the dialog that will hold the view does not exist yet.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_exit_, null);
        exitDialog1 = new androidx.appcompat.app.AlertDialog.Builder(this).create();
        exitDialog1.setView(dialogView);
        // The banner ad is requested into the ad container of the dialog layout at creation time,
        // not when the dialog is shown.
        AdsManager.getInstance().showRectangleBannerAd(this,
                dialogView.findViewById(R.id.banner_ad),true);


        // The empty listener still gives a Cancel button; AlertDialog dismisses itself after any
        // button click.
        exitDialog1.setButton(androidx.appcompat.app.AlertDialog.BUTTON_NEGATIVE, getText(android.R.string.cancel), (di, i) -> {
        });

        // Yes finishes this activity and every activity below it in the same task.
        exitDialog1.setButton(androidx.appcompat.app.AlertDialog.BUTTON_POSITIVE, getText(android.R.string.yes),
                (di, i) ->
                        finishAffinity());

    }

    /**
     * Styling comes after show() because AlertDialog creates its button views only when it is
     * shown; setTransformationMethod(null) drops the default text transformation so the labels
     * keep their own case.
     */
    private void showExitDialog() {
        if (exitDialog1 != null) {
            exitDialog1.show();
            exitDialog1.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(ContextCompat.getColor(this, R.color.dark_blue));
            exitDialog1.getButton(AlertDialog.BUTTON_NEUTRAL).setTransformationMethod(null);
            exitDialog1.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this, android.R.color.darker_gray));
            exitDialog1.getButton(AlertDialog.BUTTON_NEGATIVE).setTransformationMethod(null);
            exitDialog1.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.dark_blue));
            exitDialog1.getButton(AlertDialog.BUTTON_POSITIVE).setTransformationMethod(null);
        }
    }

    /**
     * Requests the permission only when it is not already granted; once granted, the callback asks
     * the file manager fragment to load recent files, and any failure there is only logged.
     */
    private void checkPermissions() {
        if (!checkStoragePermission())
            requestStoragePermission(new OnPermissionGranted() {
                @Override
                public void onPermissionGranted() {
                    try {
                        fileManagerFragment.getRecentFilesAsync();
                    } catch (Exception e) {
                        Log.d("MainDrawerActivity", "onPermissionGranted: " + e.getMessage());
                    }
                }
            }, true);
    }

    /**
     * The order of addFragment calls fixes the page indexes (0 file manager, 1 browse, 2 clean up)
     * that the bottom navigation, onPageSelected and onBackPressed all assume.
     */
    private void setupViewPager() {
        adapter.addFragment(fileManagerFragment);
        adapter.addFragment(browseFragment);
        adapter.addFragment(cleanUpFragment);
        binding.viewpager.setAdapter(adapter);
    }

    /**
     * Starts the in-app review request first, then creates the pager adapter on the support
     * fragment manager and sets the drawer's version label from a string resource followed by a
     * fixed text.
     */
    private void initComponents() {
        initializeInAppReviews();
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        iv_toolbar_navigation = findViewById(R.id.iv_toolbar_navigation);
        binding.navLayout.tvCurrentVersion.setText(getString(R.string.version) + "2.3.5");
    }

    /**
     * The field keeps one ReviewManager, while the request below uses a separate local one that
     * shadows the field's name.
     */
    private void initializeInAppReviews() {
        manager = ReviewManagerFactory.create(this);

        ReviewManager manager = ReviewManagerFactory.create(MainDrawerActivity.this);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        // Google Play Tasks run this listener on the main thread; a successful request caches its
        // ReviewInfo in the field and a failed one only logs.
        request.addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        reviewInfo = task.getResult();
                        Log.d("MainDrawerActivity", "initializeInAppReviews: success....");
                    } else {
                        Log.d("MainDrawerActivity", "initializeInAppReviews: fail....");
                    }
                }
        );
    }

    /**
     * Checks only WRITE_EXTERNAL_STORAGE, and this result decides whether checkPermissions asks
     * for it.
     */
    @Override
    public boolean checkStoragePermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Locks screen rotation while the permission dialog is up and makes the dialog non-cancelable.
     * The negative button's listener is replaced so it only shows a toast and leaves the dialog
     * open. The request is then passed to the superclass with request code 0.
     */
    @Override
    public void requestStoragePermission(final OnPermissionGranted onPermissionGranted, boolean isInitialStart) {
        Utils.disableScreenRotation(this);
        final MaterialDialog materialDialog = GeneralDialogCreation.showBasicDialog(this, R.string.grant_storage_permission, R.string.grantper, R.string.grant, R.string.cancel);

        materialDialog.getActionButton(DialogAction.NEGATIVE).setOnClickListener(view -> Toast.makeText(this, "Need Permission!", Toast.LENGTH_SHORT).show());
        materialDialog.setCancelable(false);
        requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 0, materialDialog, onPermissionGranted, isInitialStart);
    }

    /**
     * Keeps the bottom bar's checked item and the toolbar title in step when the user swipes
     * between pages; the page index is used directly as the menu item index, so menu order must
     * match page order.
     */
    private void setListeners() {
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                binding.bnConstraint.getMenu().getItem(position).setChecked(true);


                // Only the title and currentItemPosition change here; any value other than 0 makes
                // onBackPressed return to the first page instead of exiting.
                switch (position) {
                    case 0: {
                        currentItemPosition = 0;
                        binding.appBarToolbar.tvToolbarTitle.setText(getString(R.string.file_manager));

                        break;
                    }
                    case 1: {
                        currentItemPosition = 1;
                        binding.appBarToolbar.tvToolbarTitle.setText(getString(R.string.browse));

                        break;
                    }
                    case 2: {
                        currentItemPosition = 1;
                        binding.appBarToolbar.tvToolbarTitle.setText(getString(R.string.clean_up));

                        break;
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Chooses the StorageManager path on API 24 and later and the legacy probe otherwise, then
     * appends a "/" root entry when isRootExplorer is true; synchronized on the activity so
     * concurrent callers build lists one at a time.
     */
    public synchronized ArrayList<StorageDirectoryParcelable> getStorageDirectories() {
        ArrayList<StorageDirectoryParcelable> mStorageDirectories;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mStorageDirectories = getStorageDirectoriesNew();
        } else {
            mStorageDirectories = getStorageDirectoriesLegacy();
        }

        if (isRootExplorer()) {
            mStorageDirectories.add(new StorageDirectoryParcelable("/", getResources().getString(R.string.root_directory),
                    R.drawable.ic_drawer_root_white));
        }

        return mStorageDirectories;
    }

    /**
     * Keeps only volumes whose state is mounted or mounted read-only. A removable volume whose
     * description or path contains USB in any case gets the USB icon, any other removable volume
     * gets the SD icon, and non-removable ones keep the phone icon. For example, a removable
     * volume described as "usb drive" gets the USB icon.
     */
    @TargetApi(Build.VERSION_CODES.N)
    public synchronized ArrayList<StorageDirectoryParcelable> getStorageDirectoriesNew() {
        ArrayList<StorageDirectoryParcelable> volumes = new ArrayList<>();
        StorageManager storage = getSystemService(StorageManager.class);
        for (StorageVolume volume : storage.getStorageVolumes()) {
            if (!volume.getState().equalsIgnoreCase(Environment.MEDIA_MOUNTED) &&
                    !volume.getState().equalsIgnoreCase(Environment.MEDIA_MOUNTED_READ_ONLY))
                continue;
            File path = Utils.getVolumeDirectory(volume);
            String description = volume.getDescription(this);
            int icon = R.drawable.ic_phone_android_white_24dp;
            if (volume.isRemovable()) {
                // Both strings are upper-cased first, so "usb", "Usb" and "USB" all match.
                if (description.toUpperCase().contains("USB")||path.getPath().toUpperCase().contains("USB")) {
                    icon = R.drawable.ic_usb_white_24dp;

                } else
                    icon = R.drawable.ic_sd_storage_white_24dp;
            }
            StorageDirectoryParcelable storageDirectoryParcelable = new StorageDirectoryParcelable(path.getPath(),
                    description, icon);
            volumes.add(storageDirectoryParcelable);
        }
        return volumes;
    }

    /**
     * Builds path strings and then wraps them. If EMULATED_STORAGE_TARGET is empty, the primary
     * path is EXTERNAL_STORAGE, else /storage/sdcard0 if it exists, else Environment's external
     * directory. Otherwise it is the emulated target, plus the user id when the external
     * directory's last segment is numeric. Example: target /storage/emulated and directory
     * /storage/emulated/0 give /storage/emulated/0.
     */
    public synchronized ArrayList<StorageDirectoryParcelable> getStorageDirectoriesLegacy() {
        List<String> dirs = new ArrayList<>();
        String rawExternalStorage = System.getenv("EXTERNAL_STORAGE");
        String rawSecondaryStorage = System.getenv("SECONDARY_STORAGE");
        String rawEmulatedStorageTarget = System.getenv("EMULATED_STORAGE_TARGET");
        if (TextUtils.isEmpty(rawEmulatedStorageTarget)) {
            if (TextUtils.isEmpty(rawExternalStorage)) {
                File defaultPath = new File("/storage/sdcard0");
                if (defaultPath.exists()) {
                    dirs.add("/storage/sdcard0");

                } else {
                    dirs.add(Environment.getExternalStorageDirectory().getAbsolutePath());
                }
            } else {
                dirs.add(rawExternalStorage);
            }
        } else {
            String rawUserId;
            // Before JELLY_BEAN_MR1 no user id is appended to the emulated target.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                rawUserId = "";
            } else {
                String path = Environment.getExternalStorageDirectory().getAbsolutePath();
                String[] folders = MainActivity.DIR_SEPARATOR.split(path);
                String lastFolder = folders[folders.length - 1];
                boolean isDigit = false;
                try {
                    // The parsed value is discarded; the call only tests whether the last folder
                    // name is all digits, e.g. "0" passes and "sdcard" throws and is treated as
                    // not numeric.
                    Integer.valueOf(lastFolder);
                    isDigit = true;
                } catch (NumberFormatException ignored) {
                    isDigit = false;
                }
                rawUserId = isDigit ? lastFolder : "";
            }
            if (TextUtils.isEmpty(rawUserId)) {
                dirs.add(rawEmulatedStorageTarget);
            } else {
                dirs.add(rawEmulatedStorageTarget + File.separator + rawUserId);
            }
        }
        // Add all secondary storages
        if (!TextUtils.isEmpty(rawSecondaryStorage)) {
            // All Secondary SD-CARDs split into array
            final String[] rawSecondaryStorages = rawSecondaryStorage.split(File.pathSeparator);
            Collections.addAll(dirs, rawSecondaryStorages);
        }
        // On API 23 and later with storage permission granted, everything gathered so far is
        // dropped, leaving only the paths added by the checks below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkStoragePermission()) dirs.clear();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Each external SD path is added only if it is not already listed and FileUtils
            // reports it can be listed.
            String strings[] = FileUtil.getExtSdCardPathsForActivity(this);
            for (String file : strings) {
                File f = new File(file);
                if (!dirs.contains(file) && FileUtils.canListFiles(f))
                    dirs.add(file);
            }
        }

        // A USB directory found by getUsbDrive is added unless its path is already in the list.
        File usb = getUsbDrive();

        if (usb != null && !dirs.contains(usb.getPath()))
            dirs.add(usb.getPath());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (SingletonUsbOtg.getInstance().isDeviceConnected())
                dirs.add("otg://");
        }

        ArrayList<StorageDirectoryParcelable> volumes = new ArrayList<>();

        // The icon is chosen by exact path match, and any unmatched path falls back to the SD
        // icon; the display name comes from StorageNamingHelper using the legacy device
        // description for that file.
        for (String file : dirs) {
            File f = new File(file);
            int icon;
            if ("/storage/emulated/legacy".equals(file)
                    || "/storage/emulated/0".equals(file)
                    || "/mnt/sdcard".equals(file)) {
                icon = R.drawable.ic_phone_android_white_24dp;
            } else if ("/storage/sdcard1".equals(file)) {
                icon = R.drawable.ic_sd_storage_white_24dp;
            } else if ("/".equals(file)) {
                icon = R.drawable.ic_drawer_root_white;
            } else icon = R.drawable.ic_sd_storage_white_24dp;
            String name = StorageNamingHelper.getNameForDeviceDescription(this,f,StorageNaming.getDeviceDescriptionLegacy(f));

            StorageDirectoryParcelable storageDirectoryParcelable = new StorageDirectoryParcelable(file,
                    name, icon);
            volumes.add(storageDirectoryParcelable);
        }
        return volumes;
    }

    /**
     * On a page other than the first, back returns to page 0 and resets the bottom bar and title.
     * setCurrentItem then fires onPageSelected, which resets currentItemPosition once setListeners
     * has run. On the first page it shows the exit dialog unless the "is_ads_disabled" preference
     * is true, in which case it finishes the task's activities directly.
     */
    @Override
    public void onBackPressed() {
        if (currentItemPosition != 0) {
            binding.bnConstraint.getMenu().getItem(0).setChecked(true);
            binding.viewpager.setCurrentItem(0);
            binding.appBarToolbar.tvToolbarTitle.setText(getString(R.string.file_manager));

        } else {
            if (!SharedPrefHelper.readBoolean("is_ads_disabled")) {
                showExitDialog();
            } else {
                finishAffinity();
            }
        }

    }

    /**
     * Returns the first entry under /storage whose lower-cased name contains "usb" and that passes
     * canExecute, which for a directory means it can be entered. Otherwise it tries the two fixed
     * paths below in order and returns null when none qualifies. A null result from listFiles
     * throws inside the try and falls through to those paths.
     */
    public File getUsbDrive() {
        File parent = new File("/storage");

        try {
            for (File f : parent.listFiles()) {
                if (f.exists() && f.getName().toLowerCase().contains("usb") && f.canExecute()) {
                    return f;
                }
            }
        } catch (Exception e) {
            // avoid some exception
        }

        File usb = new File("/mnt/sdcard/usbStorage");

        if (usb.exists() && usb.canExecute())
            return usb;

        usb = new File("/mnt/sdcard/usb_storage");

        if (usb.exists() && usb.canExecute())
            return usb;

        return null;
    }

    /**
     * Returning true marks the tapped item as selected at once, while the page switch,
     * currentItemPosition and title update run 200 ms later on a Handler bound to the calling
     * thread's looper.
     */
    private void setUpNavigationView() {
        binding.bnConstraint.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(android.view.MenuItem menuItem) {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        switch (menuItem.getItemId()) {
                            case R.id.bottom_nav_file_manager:

                                binding.viewpager.setCurrentItem(0);
                                currentItemPosition = 0;
                                binding.appBarToolbar.tvToolbarTitle.setText(getString(R.string.file_manager));
                                break;
                            case R.id.bottom_nav_browase: {

                                binding.viewpager.setCurrentItem(1);
                                currentItemPosition = 1;
                                binding.appBarToolbar.tvToolbarTitle.setText(getString(R.string.browse));

                                break;

                            }
                            case R.id.bottom_nav_clean_up: {

                                binding.viewpager.setCurrentItem(2);
                                currentItemPosition = 2;
                                binding.appBarToolbar.tvToolbarTitle.setText(getString(R.string.clean_up));

                                break;

                            }
                        }

                    }
                }, 200);


                return true;
            }
        });
    }

    /**
     * Shows a TapTargetView spotlight on the browse tab of the bottom bar, with a title and
     * description and outer-circle tapping dismissing it.
     */
    public void showToolTipForBottomNav() {
        TapTargetView.showFor(this,
                // `this` is an Activity
                TapTarget.forView(findViewById(R.id.bottom_nav_browase), "Browse Files",
                        "Click here to browse all your files")
                        // All options below are optional
                        .outerCircleColor(R.color.light_blue)      // Specify a color for the outer circle
                        .outerCircleAlpha(0.96f)            // Specify the alpha amount for the outer circle
                        .targetCircleColor(R.color.white)   // Specify a color for the target circle
                        .titleTextSize(20)                  // Specify the size (in sp) of the title text
                        .titleTextColor(R.color.white)      // Specify the color of the title text
                        .descriptionTextSize(14)            // Specify the size (in sp) of the description text
                        .descriptionTextColor(R.color.white)  // Specify the color of the description text
                        .textColor(R.color.white)            // Specify a color for both the title and description text
                        .textTypeface(Typeface.SANS_SERIF)  // Specify a typeface for the text
                        .dimColor(R.color.black)            // If set, will dim behind the view with 30% opacity of the given color
                        .drawShadow(true)                   // Whether to draw a drop shadow or not
                        .cancelable(true)                  // Whether tapping outside the outer circle dismisses the view
                        .tintTarget(true)                   // Whether to tint the target view's color
                        .transparentTarget(false)           // Specify whether the target is transparent (displays the content underneath)
                        .targetRadius(60),                  // Specify the target radius (in dp)
                new TapTargetView.Listener() {          // The listener can listen for regular clicks, long clicks or cancels
                    @Override
                    public void onTargetClick(TapTargetView view) {
                        // Hands the tap to the library listener's default handling without extra
                        // behaviour.
                        super.onTargetClick(view);
                    }
                });
    }


    /**
     * Request code 2222 comes from the all-files access screen: still lacking access on API 30 and
     * later closes the app, while having it continues to the runtime permission check. Code 124
     * only logs when the result is not RESULT_OK. Any other code with RESULT_OK switches to the
     * browse page and updates the title and currentItemPosition.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 2222) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                    finishAffinity();
                } else {
                    checkPermissions();
                }
            }
        } else if (requestCode == 124) {
            if (resultCode != RESULT_OK) {
                Log.d("MainDrawerActivity", "onActivityResult: " +
                        "Update flow failed! Result code:");
            }
        } else {
            if (resultCode == RESULT_OK) {
                binding.viewpager.setCurrentItem(1);
                currentItemPosition = 1;
                binding.appBarToolbar.tvToolbarTitle.setText(getString(R.string.browse));

            }
        }
    }

    /**
     * Stores the first start time only while the stored string is empty, so it is written once,
     * and increments the session counter on every call; the isEmpty test requires readString to
     * return a non-null value for a missing key.
     */
    private void recordSessionDateAndTime() {
        Date date = Calendar.getInstance().getTime();
        String startDateTime = SharedPrefHelper.readString("start_date_time");

        if (startDateTime.isEmpty())
            SharedPrefHelper.writeString("start_date_time", date.toString());

        int sessions = SharedPrefHelper.readInteger("number_of_sessions");
        sessions = sessions + 1;
        SharedPrefHelper.writeInteger("number_of_sessions", sessions);

        Log.d("sessionss", "recordSessionDateAndTime: "
                + "Start Time:  " + SharedPrefHelper.readString("start_date_time"));
        Log.d("sessionss", "recordSessionDateAndTime: "
                + "Number of Sessions:  " + sessions);
    }
}
