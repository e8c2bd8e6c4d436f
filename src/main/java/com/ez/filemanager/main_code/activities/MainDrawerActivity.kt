/*
 * Hosts the app's main screen: a three-page ViewPager2 (file manager, browse, clean up) driven by
 * a bottom navigation bar, a side drawer and a toolbar, plus the storage-permission flow and media
 * mount broadcasts. onCreate runs loadData, which builds the fragments and adapter before the
 * pager and listeners are wired, and then schedules a daily trash-cleanup worker.
 * currentItemPosition is updated by every path that changes the page and is read by onBackPressed.
 * After a relaunch, onRelaunchComplete starts the permission check. On Android R and above, the
 * result of the manage-storage screen returns through onActivityResult, which either closes the
 * app or loads recent files.
 */
package com.ez.filemanager.main_code.activities

import android.Manifest
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager

import com.afollestad.materialdialogs.DialogAction
import com.ez.filemanager.databinding.ActivityMainDrawerBinding
import com.ez.filemanager.main_code.adapters.ViewPagerAdapter
import com.ez.filemanager.main_code.browser.utils.helpers.CustomToast
import com.ez.filemanager.main_code.browser.utils.singleton.GeneralDialogs
import com.ez.filemanager.main_code.fragments.BrowseFragment
import com.ez.filemanager.main_code.fragments.CleanUpFragment
import com.ez.filemanager.main_code.fragments.FileManagerFragment
import com.ez.filemanager.main_code.restore.activities.RestoreActivity
import com.ez.filemanager.main_code.task_scheduler.TrashDeleteWorker
import com.ez.filemanager.main_code.utils.AppConstants
import com.ez.filemanager.main_code.utils.SharedPrefHelper
import com.ez.filemanager.main_code.vault.activities.SecureOnBoardingActivity
import com.ez.filemanager.main_code.vault.activities.VaultPasswordActivity
import com.ez.filemanager.utils.PhUtils
import com.calverel.file.manager.explorer.R
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zipoapps.permissions.PermissionUtils
import com.zipoapps.premiumhelper.ui.relaunch.OnRelaunchListener
import com.zipoapps.premiumhelper.ui.relaunch.RelaunchResult

import java.io.File
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import com.calverel.ad_manager.domain.managers.MediationAdManager
import com.ez.filemanager.ui.activities.superclasses.PermissionsActivity
import javax.inject.Inject

/**
 * Implements OnRelaunchListener so that the storage-permission check starts from
 * onRelaunchComplete, not directly from onCreate.
 */
class MainDrawerActivity :  Hilt_MainDrawerActivity(), OnRelaunchListener {
    /**
     * Filled by injection through the Hilt superclass, so it must not be read before
     * super.onCreate has run.
     */
    @Inject lateinit var mediationAdManager: MediationAdManager
    private var ivToolbarNavigation: ImageView? = null
    /**
     * onBackPressed reads this, but only when it is non-null and showing does a back press call
     * finishAffinity.
     */
    private var exitDialog1: AlertDialog? = null
    /**
     * Readable from outside but set only in initComponents, so it stays null until loadData has
     * run.
     */
    var adapter: ViewPagerAdapter? = null
        private set
    var browseFragment: BrowseFragment? = null
        private set
    private var fileManagerFragment: FileManagerFragment? = null
    private var cleanUpFragment: CleanUpFragment? = null
    /**
     * Index of the visible pager page (0 file manager, 1 browse, 2 clean up); onBackPressed uses
     * it to decide between going back to page 0 and exiting.
     */
    private var currentItemPosition = 0

    /**
     * The first access inflates the layout, which happens at setContentView in onCreate; later
     * calls return the same instance.
     */
    val binding by lazy {
        ActivityMainDrawerBinding.inflate(layoutInflater)
    }

    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Any Exception or OutOfMemoryError during setup is reported to Crashlytics, shown as a
        // toast and ends the whole task through finishAffinity, so a half-built screen is never
        // left open.
        try {
            super.onCreate(savedInstanceState)
            setContentView(binding.root)
            changeStatusBarColor()
            loadData()

            // A periodic request that runs TrashDeleteWorker once a day, and only while the
            // battery is not low.
            val trashCleanupRequest = PeriodicWorkRequestBuilder<TrashDeleteWorker>(1L, TimeUnit.DAYS)
                .setConstraints(
                    Constraints(
                        requiresBatteryNotLow = true,
                    )
                )
                .build()

            // The KEEP policy leaves any work already queued under "TrashDeleteWork" untouched, so
            // each onCreate does not reset the daily schedule or queue a duplicate.
            WorkManager.getInstance(applicationContext)
                .enqueueUniquePeriodicWork(
                "TrashDeleteWork",
                ExistingPeriodicWorkPolicy.KEEP,
                trashCleanupRequest
            )


        } catch (e: OutOfMemoryError) {
            // This catch does the same as the Exception catch below, because an OutOfMemoryError
            // is an Error and would not reach that one.
            e.printStackTrace()
            Log.e("MainDrawerActivity", "onCreate: ${Unit}")
            FirebaseCrashlytics.getInstance().recordException(e)
            Toast.makeText(this, R.string.unknown_error, Toast.LENGTH_SHORT).show()
            finishAffinity()
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("MainDrawerActivity", "onCreate: ${Unit}")
            FirebaseCrashlytics.getInstance().recordException(e)
            Toast.makeText(this, R.string.unknown_error, Toast.LENGTH_SHORT).show()
            finishAffinity()
        }
    }

    /**
     * The order matters: initComponents creates the adapter, fragments and ivToolbarNavigation,
     * which setupViewPager and setListeners then dereference.
     */
    private fun loadData() {
        setTopBarIcons()

        initComponents()
        recordSessionDateAndTime()

        setUpNavigationView()
        setupViewPager()
        setListeners()
    }

    /**
     * Only the experiment value "ui_1" hides the vault icon; "ui_0" and any other value, including
     * an unexpected one, keep it visible.
     */
    private fun setTopBarIcons() {
        val homeValues: String = AppConstants.homeUiExperiment
        when (homeValues) {
            "ui_0" -> {
                binding.appBarToolbar.imgVault.visibility = View.VISIBLE
            }

            "ui_1" -> {
                binding.appBarToolbar.imgVault.visibility = View.GONE
            }

            else -> {
                binding.appBarToolbar.imgVault.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Instead of adapting to the new configuration, the activity finishes its task and starts
     * again with the same intent, with transitions suppressed so the restart is not animated.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Log.d("MainDrawerActivity", "onConfigurationChanged: Main activity")
        finishAndRemoveTask()
        overridePendingTransition(0, 0)
        startActivity(intent)
        overridePendingTransition(0, 0)
    }

    private fun changeStatusBarColor() {
        val window = window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, R.color.white)
    }

    /**
     * Called after the manage-storage screen returns or, below Android R, straight after a
     * relaunch. If storage access is missing, the permission dialog is shown with a callback that
     * loads recent files, and failures in that callback are only logged.
     */
    private fun checkPermissions() {
        if (!checkStoragePermission()) {
            requestStoragePermission(
                {
                    try {
                        fileManagerFragment!!.getRecentFilesAsync()
                    } catch (ignored: Exception) {
                        Log.d("MainDrawerActivity", "onPermissionGranted: " + ignored.message)
                    }
                }, true
            )
        } else {
            // Permission Granted
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                // When access is already granted, recent files load here only on Android R and
                // above; on older versions this branch does nothing.
                fileManagerFragment!!.getRecentFilesAsync()
            }
        }
    }

    /**
     * Fragments are added in the order file manager, browse, clean up, which sets the page indices
     * 0, 1 and 2 used throughout this class.
     */
    private fun setupViewPager() {
        if (fileManagerFragment != null) adapter?.addFragment(fileManagerFragment!!)
        if (browseFragment != null) adapter?.addFragment(browseFragment!!)
        if (cleanUpFragment != null) adapter?.addFragment(cleanUpFragment!!)
        binding.viewpager.adapter = adapter
        // With three pages, a limit of 2 on each side keeps every page alive once it has been
        // created.
        binding.viewpager.offscreenPageLimit = 2
        binding.viewpager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // The first of two page callbacks. It sends an analytics event for the selected page,
            // where any index other than 1 or 2 counts as the manage screen, and asks PhUtils to
            // show an interstitial on each page change.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val screenName: String
                when (position) {
                    1 -> {
                        screenName = PhUtils.EVENT_BROWSE_SCREEN
                    }

                    2 -> {
                        screenName = PhUtils.EVENT_CLEANER_SCREEN
                    }

                    else -> {
                        screenName = PhUtils.EVENT_MANAGE_SCREEN
                    }
                }
                PhUtils.sendEvent(screenName)
                PhUtils.showInterstitialAd(this@MainDrawerActivity)
            }
        })
    }

    /**
     * The browse tab is titled R.string.browse only when the experiment label equals "browse"
     * ignoring case; a null experiment or any other label gives R.string.storage. The same choice
     * is repeated wherever the browse page is selected.
     */
    private fun initComponents() {
        val browseTitleValue = AppConstants.experimentValues?.browseTabLabel
        binding.bnConstraint.menu.getItem(1).title = getString(
            if (browseTitleValue?.equals("browse", ignoreCase = true) == true)R.string.browse
            else R.string.storage)
        adapter = ViewPagerAdapter(supportFragmentManager, lifecycle)
        ivToolbarNavigation =
            findViewById<View>(R.id.iv_toolbar_navigation) as ImageView
        // The version shown in the drawer is the fixed text "4.1.1" appended to the localized
        // label, not a value read at runtime.
        binding.navLayout.tvCurrentVersion.text =
            getString(R.string.version) + "4.1.1"
        cleanUpFragment = CleanUpFragment()
        browseFragment = BrowseFragment()
        fileManagerFragment = FileManagerFragment()
    }

    /**
     * On Android R and above, the check is all-files access (isExternalStorageManager); below R,
     * it is the WRITE_EXTERNAL_STORAGE runtime permission.
     */
    override fun checkStoragePermission(): Boolean {
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) Environment.isExternalStorageManager() else PermissionUtils.hasPermission(
            this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    /**
     * Builds a dialog that cannot be cancelled and passes it, with the WRITE_EXTERNAL_STORAGE
     * permission, request code 0 and the callback, to the inherited requestPermission.
     */
    override fun requestStoragePermission(
        onPermissionGranted: PermissionsActivity.OnPermissionGranted,
        isForBackup: Boolean
    ) {
        val storagePermissionDialog = GeneralDialogs.showBasicDialog(
            this, R.string.grant_storage_permission,
            R.string.grantper, R.string.grant, R.string.cancel
        )
        // Replacing the negative button's listener means Cancel only shows a toast and leaves the
        // dialog open.
        storagePermissionDialog.getActionButton(DialogAction.NEGATIVE)
            .setOnClickListener { v ->
                Toast.makeText(this, "Need Permission!", Toast.LENGTH_SHORT).show()
            }
        storagePermissionDialog.setCancelable(false)
        requestPermission(
            this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            0,
            storagePermissionDialog,
            onPermissionGranted,
            isForBackup
        )
    }


    private fun setListeners() {
        // The second page callback keeps the bottom menu's checked item, the toolbar title and
        // currentItemPosition in step with swipes, because a swipe does not go through the
        // bottom-nav listener.
        binding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageSelected(position: Int) {
                // The adapter's fragment for this position is checked, and loadAds is called only
                // when it is a CleanUpFragment on page 2.
                val frag: Fragment = adapter!!.createFragment(position)
                binding.bnConstraint.menu.getItem(position).setChecked(true)
                when (position) {
                    0 -> {
                        currentItemPosition = 0
                        binding.appBarToolbar.tvToolbarTitle.text =
                            getString(R.string.file_manager)
                    }

                    1 -> {
                        currentItemPosition = 1
                        binding.appBarToolbar.tvToolbarTitle.text =
                            getString( if (AppConstants.experimentValues?.browseTabLabel?.equals("browse", ignoreCase = true) == true)R.string.browse
                            else R.string.storage)
                    }

                    2 -> {
                        currentItemPosition = 2
                        binding.appBarToolbar.tvToolbarTitle.text = getString(R.string.clean_up)
                        if (frag is CleanUpFragment) {
                            frag.loadAds()
                        }
                    }
                }
            }
        })


        // The !! relies on initComponents having found iv_toolbar_navigation earlier in loadData.
        ivToolbarNavigation!!.setOnClickListener { view: View? ->
            try {
                binding.drawerLayout.openDrawer(GravityCompat.START)
            } catch (exception: Exception) {
                FirebaseCrashlytics.getInstance().recordException(exception)
            }
        }

        binding.appBarToolbar.imgPremium.setOnClickListener { view: View? ->
            try {
                PhUtils.showPremiumOffering(this@MainDrawerActivity, "main_toolbar")
            } catch (exception: Exception) {
                FirebaseCrashlytics.getInstance().recordException(exception)
            }
        }

        // The vault icon and the drawer vault item share this rule: once "is_vault_set" is true,
        // the password screen opens, and otherwise the onboarding screen opens.
        binding.appBarToolbar.imgVault.setOnClickListener { view: View? ->
            if (SharedPrefHelper.readBoolean("is_vault_set")) {
                startActivity(Intent(this, VaultPasswordActivity::class.java))
            } else {
                startActivity(Intent(this, SecureOnBoardingActivity::class.java))
            }

        }
        binding.navLayout.layoutGoPremium.setOnClickListener { view: View? ->
            try {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
                PhUtils.showPremiumOffering(
                    this@MainDrawerActivity,
                    "main_drawer"
                )
            } catch (exception: Exception) {
                FirebaseCrashlytics.getInstance().recordException(exception)
            }
        }
        binding.navLayout.layoutSettings.setOnClickListener { view: View? ->
            PhUtils.openPhSettings(
                this@MainDrawerActivity
            )
        }

        binding.navLayout.layoutLanguage.setOnClickListener { v ->
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            startActivity(Intent(this@MainDrawerActivity, SelectLanguageActivity::class.java))
        }


        // Drawer shortcuts set the page, currentItemPosition and title directly, and then close
        // the drawer.
        binding.navLayout.layoutCleanup.setOnClickListener { view: View? ->
            binding.viewpager.currentItem = 2
            currentItemPosition = 2
            binding.appBarToolbar.tvToolbarTitle.text = getString(R.string.clean_up)
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        }
        binding.navLayout.layoutRecover.setOnClickListener { v ->
            startActivity(
                Intent(
                    this@MainDrawerActivity,
                    RestoreActivity::class.java
                )
            )
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        }
        binding.navLayout.layoutBrowse.setOnClickListener { view: View? ->
            binding.viewpager.currentItem = 1
            currentItemPosition = 1
            binding.appBarToolbar.tvToolbarTitle.text =  getString(if (AppConstants.experimentValues?.browseTabLabel?.equals("browse", ignoreCase = true) == true)R.string.browse
            else R.string.storage)
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        }
        binding.navLayout.layoutVault.setOnClickListener { view: View? ->
            if (SharedPrefHelper.readBoolean("is_vault_set")) {
                startActivity(Intent(this, VaultPasswordActivity::class.java))
            } else {
                startActivity(Intent(this, SecureOnBoardingActivity::class.java))
            }
        }
        binding.navLayout.ivClose.setOnClickListener { view: View? -> binding.drawerLayout.closeDrawer(GravityCompat.START) }
    }


    /**
     * This runs on every resume, so the premium entry points hide as soon as a purchase becomes
     * active, even one made on another screen.
     */
    override fun onResume() {
        super.onResume()
        binding.navLayout.layoutGoPremium.visibility =
            if (!PhUtils.hasActivePurchase()) View.VISIBLE else View.GONE
        binding.appBarToolbar.imgPremium.visibility =
            if (!PhUtils.hasActivePurchase()) View.VISIBLE else View.GONE
    }

    /**
     * Back closes an open drawer first. Otherwise it returns to page 0 from any other page, and
     * only on page 0 does it go on to the exit logic.
     */
    override fun onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            if (currentItemPosition != 0) {
                binding.bnConstraint.menu.getItem(0).setChecked(true)
                binding.viewpager.currentItem = 0
                binding.appBarToolbar.tvToolbarTitle.text = getString(R.string.file_manager)
            } else {
                // When exitDialog1 is showing, finishAffinity is called, but the PhUtils check
                // below still runs afterwards.
                if (exitDialog1 != null && exitDialog1!!.isShowing) {
                    finishAffinity()
                }
                // The default back action (finishing) happens only when
                // PhUtils.onMainActivityBackPressed returns true, so it can hold the exit back,
                // for example to show its own screen.
                if (PhUtils.onMainActivityBackPressed(this)) super.onBackPressed()
            }
        }
    }

    private fun setUpNavigationView() {
        // The listener returns true at once so the tapped item shows as selected, while the page
        // switch itself is posted 200 ms later on the main looper.
        binding.bnConstraint.setOnNavigationItemSelectedListener { item: MenuItem ->
            val handler = Handler()
            handler.postDelayed(
                {
                    when (item.itemId) {
                        R.id.bottom_nav_browase -> {
                            binding.viewpager.currentItem = 1
                            currentItemPosition = 1
                            binding.appBarToolbar.tvToolbarTitle.text = getString(if (AppConstants.experimentValues?.browseTabLabel?.equals("browse", ignoreCase = true) == true)R.string.browse
                            else R.string.storage)


                        }

                        R.id.bottom_nav_file_manager -> {
                            binding.viewpager.currentItem = 0
                            currentItemPosition = 0
                            binding.appBarToolbar.tvToolbarTitle.text =
                                getString(R.string.file_manager)

                        }

                        R.id.bottom_nav_clean_up -> {
                            binding.viewpager.currentItem = 2
                            currentItemPosition = 2
                            binding.appBarToolbar.tvToolbarTitle.text =
                                getString(R.string.clean_up)

                        }

                        else -> {}
                    }
                }, 200
            )
            // Returning true marks the tapped item as selected; an unknown id still returns true
            // but changes no page.
            true
        }
    }

    /**
     * Shows a one-off spotlight over the browse bottom-nav item; tapping the target dismisses it
     * through the default listener behaviour.
     */
    fun showToolTipForBottomNav() {
        TapTargetView.showFor(
            this,
            TapTarget.forView(
                findViewById<View?>(R.id.bottom_nav_browase),
                "Browse Files",
                "Click here to browse all your files"
            )
                .outerCircleColor(R.color.light_blue) // Specify a color for the outer circle
                .outerCircleAlpha(0.96f) // Specify the alpha amount for the outer circle
                .targetCircleColor(R.color.white) // Specify a color for the target circle
                .titleTextSize(20) // Specify the size (in sp) of the title text
                .titleTextColor(R.color.white) // Specify the color of the title text
                .descriptionTextSize(14) // Specify the size (in sp) of the description text
                .descriptionTextColor(R.color.white) // Specify the color of the description text
                .textColor(R.color.white) // Specify a color for both the title and description text
                .textTypeface(Typeface.SANS_SERIF) // Specify a typeface for the text
                .dimColor(R.color.black) // If set, will dim behind the view with the given color
                .drawShadow(true) // Whether to draw a shadow behind the target
                .cancelable(true) // Whether tapping outside the outer circle dismisses the view
                .tintTarget(true) // Whether to tint the target view's color
                .transparentTarget(false) // Specify whether the target is transparent (displays the content underneath)
                .targetRadius(60),  // Specify the target radius (in dp)
            object : TapTargetView.Listener() {
                override fun onTargetClick(view: TapTargetView) {
                    super.onTargetClick(view) // .. which will dismiss the TapTargetView
                }
            })
    }

    /**
     * Results are sorted by request code; 2222 is the code that maybeCheckStoragePermission uses
     * for the manage-storage screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // For this code, a result other than RESULT_OK is only logged, and no action follows.
            124 -> if (resultCode != RESULT_OK) {
                Log.d("MainDrawerActivity", "onActivityResult: Update flow failed! Result code:")
            }

            // Refusing all-files access closes the whole app, while granting it continues into
            // checkPermissions, which loads recent files. Below Android R, this code is ignored.
            2222 -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                    finishAffinity()
                } else {
                    checkPermissions()
                }
            }

            // These request codes are handled on purpose with no action, so they do not fall into
            // the default branch.
            108, 109, 110, 111 -> {}
            else -> if (resultCode == RESULT_OK) {
                // A successful result for any other request code switches to the browse page and
                // sets its title.
                binding.viewpager.currentItem = 1
                currentItemPosition = 1
                binding.appBarToolbar.tvToolbarTitle.text =  getString(if (AppConstants.experimentValues?.browseTabLabel?.equals("browse", ignoreCase = true) == true)R.string.browse
                else R.string.storage)
            }
        }
    }


    /**
     * Keeps the first-launch timestamp and a running count of sessions in shared preferences; it
     * is called once for each onCreate.
     */
    private fun recordSessionDateAndTime(
    ) {
        val calendar = Calendar.getInstance()
        val currentTime: Date = calendar.time

        val startDateTime = SharedPrefHelper.readString("start_date_time")
        // The start time is written only while the stored value is empty, so later sessions never
        // overwrite the first one.
        if (startDateTime.isEmpty()) {
            SharedPrefHelper.writeString("start_date_time", currentTime.toString())
        }
        // The count is read and the incremented value is written, so a stored 4 becomes 5 for this
        // session.
        val numberOfSessions = SharedPrefHelper.readInteger("number_of_sessions")
        SharedPrefHelper.writeInteger("number_of_sessions", numberOfSessions+1)
        Log.d ("sessionss", "recordSessionDateAndTime: Start Time:  ${SharedPrefHelper.readString("start_date_time")}")
        Log.d ("sessionss", "recordSessionDateAndTime: Number of Sessions:  ${numberOfSessions+1}")
    }

    // Broadcast Receiver
    private var isReceiverRegistered = false

    /**
     * Reacts to storage media broadcasts by toasting and updating the browse fragment. Any
     * exception, including a null intent data on mount, is reported to Crashlytics and not
     * rethrown.
     */
    private val mNotificationReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                try {
                    if (intent.action == Intent.ACTION_MEDIA_MOUNTED) {
                        CustomToast.showToast(
                            this@MainDrawerActivity,
                            getString(R.string.media_mounted)
                        )
                        // The mount intent's data URI path is read; a null path skips the trimming
                        // block but still reaches the refresh below.
                        val path: String? = intent.getData()!!.getPath()
                        if (path != null) {
                            // Trim leading and trailing control/space characters
                            var start = 0
                            var end = path.length - 1
                            var startSet = false
                            // Scans from both ends past characters at or below a space. For "  /a
                            // " (length 5), start moves from 0 to 2, end moves from 4 to 3, and
                            // the kept range is "/a".
                            while (start <= end) {
                                val startChar = path[if (!startSet) start else end]
                                val isWhitespace = startChar.code <= ' '.code
                                if (!startSet) {
                                    if (!isWhitespace) startSet = true else start++
                                } else {
                                    if (isWhitespace) end-- else break
                                }
                            }
                            // Only a path that is not blank after trimming is tested on disk; a
                            // blank one falls through to the refresh below.
                            if (path.subSequence(start, end + 1).toString().isNotEmpty()) {
                                // When the mounted path exists and is executable, the storage info
                                // is refreshed here and the method returns, so the refresh below
                                // runs only for other paths.
                                if (File(path).exists() && File(path).canExecute()) {
                                    if (browseFragment != null) {
                                        browseFragment!!.refreshStorageInfo()
                                    }
                                    return
                                }
                            }
                        }

                        // Reached for a null or blank path, or one that fails the
                        // exists/executable check, so the storage info is refreshed in every mount
                        // case.
                        if (browseFragment != null) {
                            browseFragment!!.refreshStorageInfo()
                        }

                    } else if (intent.action == Intent.ACTION_MEDIA_EJECT) {
                        CustomToast.showToast(
                            this@MainDrawerActivity,
                            getString(R.string.media_un_mounted)
                        )
                        // On eject, the browse fragment is told false through setData after the
                        // toast.
                        browseFragment!!.setData(false)
                    }
                } catch (e: java.lang.Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }

    /**
     * isReceiverRegistered stops a second registration when onStart runs again; the receiver stays
     * registered until onDestroy.
     */
    override fun onStart() {
        super.onStart()
        if (!isReceiverRegistered) {
            val intentFilter = IntentFilter()
            intentFilter.addAction(Intent.ACTION_MEDIA_MOUNTED)
            // Unmounted broadcasts are let through by the filter, but onReceive handles only
            // mounted and eject, so they end without any action.
            intentFilter.addAction(Intent.ACTION_MEDIA_UNMOUNTED)
            intentFilter.addAction(Intent.ACTION_MEDIA_EJECT)
            // Media broadcasts carry a file: data URI, and a filter that declares no data scheme
            // would not match them.
            intentFilter.addDataScheme("file")
            Log.d("eeeeee", "onResume: abccc")
            // From Android 13 (TIRAMISU), a runtime receiver must state whether it is exported;
            // this one is registered as not exported.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(
                    mNotificationReceiver,
                    intentFilter,
                    RECEIVER_NOT_EXPORTED
                )
            } else {
                registerReceiver(mNotificationReceiver, intentFilter)
            }
            isReceiverRegistered = true
        }
    }

    /**
     * Unregisters only if onStart registered the receiver, which avoids an
     * IllegalArgumentException from unregistering a receiver that was never registered.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (isReceiverRegistered) {
            unregisterReceiver(mNotificationReceiver)
            isReceiverRegistered = false
        }
    }

    /**
     * The storage-permission flow starts only after the relaunch logic reports completion.
     */
    override fun onRelaunchComplete(result: RelaunchResult) {
        maybeCheckStoragePermission()
    }

    /**
     * On Android R and above, a missing all-files permission opens ManageStoragePermissionActivity
     * for a result under 2222, which onActivityResult handles. Below R, checkPermissions runs at
     * once.
     */
    private fun maybeCheckStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                // The launch is posted 250 ms later on the main looper; if starting the activity
                // throws, the error is reported and the app closes through finishAffinity.
                Handler().postDelayed({
                    try {
                        startActivityForResult(
                            Intent(
                                this@MainDrawerActivity,
                                ManageStoragePermissionActivity::class.java
                            ), 2222
                        )
                    } catch (exception: java.lang.Exception) {
                        FirebaseCrashlytics.getInstance().recordException(exception)
                        finishAffinity()
                    }
                }, 250)
            }
        } else {
            checkPermissions()
        }
    }

    companion object {
    }
}
