/*
 * Runs the home screen of a file manager. It shows storage usage as a pie chart and labels, a grid
 * of category shortcuts and recently changed files grouped into four buckets, and taps on its
 * views open other screens. onViewCreated calls setUI, initComponents, setListeners and setData in
 * that order, and initComponents must come before the last two because they read mainViewModel.
 * Data flows one way: the fragment asks MainViewModel to load menu items, storage figures and
 * recent files, and LiveData observers write the results into the views. isFetchingRecents and a
 * modal progress dialog guard a recent-files load; both are cleared in updateRecentList or on an
 * error path.
 */
package com.ez.filemanager.main_code.fragments

import android.Manifest
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ez.filemanager.AppConfig
import com.ez.filemanager.databinding.FragmentHomeBinding
import com.ez.filemanager.main_code.activities.MainDrawerActivity
import com.ez.filemanager.main_code.activities.StorageConsumptionActivity
import com.ez.filemanager.main_code.adapters.HomeRecentListAdapter
import com.ez.filemanager.main_code.adapters.MenuAdapter
import com.ez.filemanager.main_code.browser.models.MyFile
import com.ez.filemanager.main_code.browser.ui.activities.BrowserActivity
import com.ez.filemanager.main_code.browser.utils.constants.TRASH_FILE_PATH
import com.ez.filemanager.main_code.browser.utils.singleton.CurrentPath
import com.ez.filemanager.main_code.browser.utils.extesnions.myFile
import com.ez.filemanager.main_code.entities.MenuItem
import com.ez.filemanager.main_code.restore.activities.RestoreActivity
import com.ez.filemanager.main_code.utils.AppConstants
import com.ez.filemanager.main_code.utils.RecentFileModel
import com.ez.filemanager.main_code.utils.SharedPrefHelper
import com.ez.filemanager.main_code.vault.activities.SecureOnBoardingActivity
import com.ez.filemanager.main_code.vault.activities.VaultPasswordActivity
import com.ez.filemanager.main_code.view_models.MainViewModel
import com.ez.filemanager.old.icons.Icons
import com.calverel.file.manager.explorer.R
import com.google.firebase.crashlytics.FirebaseCrashlytics

import dagger.hilt.android.AndroidEntryPoint

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.eazegraph.lib.models.PieModel
import com.calverel.ad_manager.domain.managers.MediationAdManager
import javax.inject.Inject

/**
 * Hilt entry point. The view model is built by hand in initComponents.
 */
@AndroidEntryPoint
class FileManagerFragment : Hilt_FileManagerFragment() {
    @Inject lateinit var mediationAdManager: MediationAdManager




    /**
     * Set when getRecentFilesAsync starts a load and cleared by updateRecentList or an error path.
     * While it is true, getRecentFilesAsync returns early and onResume skips its reload.
     */
    private var isFetchingRecents = false



    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentHomeBinding

    /**
     * Stays null until initComponents. Observers are registered through safe calls, so they are
     * silently skipped if it is still null, while setData and loadMenuItems use !! and would
     * throw.
     */
    private var mainViewModel: MainViewModel? = null
    /**
     * Assigned in onAttach and used as the Toast context. Inside this class the name refers to
     * this field, not to Fragment's getContext().
     */
    private var context: Context? = null
    /**
     * Built once by showProgressDialog and then reused. Nothing here sets it back to null, so
     * later loads show the same dialog instance.
     */
    private var alertDialog: ProgressDialog? = null
    private var homeRecentListAdapter: HomeRecentListAdapter? = null
    private var layoutManager: RecyclerView.LayoutManager? = null
    private var mMenuAdapter: MenuAdapter? = null
    private var menuItems = arrayListOf<MenuItem>()
    private var mActivity: MainDrawerActivity? = null

    /**
     * Holds four buckets in a fixed order: 0 Photos, 1 Videos, 2 Music, 3 Document. getRecentFiles
     * builds them in that order and the recent-files observer indexes them by position, so the two
     * must change together. The list is handed to HomeRecentListAdapter at construction and again
     * in updateList.
     */
    private var recentList: ArrayList<RecentFileModel>? = ArrayList<RecentFileModel>()
    /**
     * Raw files from the latest view-model result. It is emptied when getRecentFilesAsync starts
     * and refilled by the recent-files observer before sorting.
     */
    var recentFilesArrayList = ArrayList<File>()



    /**
     * Inflates through data binding with attachToParent false, because the fragment manager adds
     * the returned root to the container itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_home, container, false
        )
        return binding.root
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An exception anywhere in this chain is reported to Crashlytics and swallowed. The steps
        // after the failing one do not run, so the screen stays partly set up instead of crashing.
        try {
            // The cast assumes the host is MainDrawerActivity and throws ClassCastException
            // otherwise, which is caught below. mActivity stays null when the fragment is not
            // added, and the pager listeners call it through safe calls.
            if (isAdded) {
                mActivity = requireActivity() as MainDrawerActivity
            }
            setUI()
            // Must run before setListeners and setData, which observe and call the view model it
            // creates.
            initComponents()
            setListeners()
            setData()
        }catch (e:Exception){
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Picks one of two layouts from an experiment value. "ui_0" shows the old group and hides the
     * new one, "ui_1" does the reverse, and any other value leaves both groups as the layout XML
     * defines them.
     */
    private fun setUI() {
        val homeUiExperiment = AppConstants.homeUiExperiment
        if (homeUiExperiment == "ui_0"){
            binding.groupOldUi.visibility = View.VISIBLE
            binding.groupNewUi.visibility = View.GONE
        }else if (homeUiExperiment == "ui_1"){
            binding.groupOldUi.visibility = View.GONE
            binding.groupNewUi.visibility = View.VISIBLE
        }
    }

    private fun setData() {
        try {
            loadMenuItems()
            // Recents load only with storage access. On API 23 to 29, before the first-run flag is
            // written, the method returns here and also skips the pie chart and storage labels.
            // onResume then calls getRecentFiles, and when that load finishes hideProgressDialog
            // writes the flag, so a later setData runs fully.
            if (checkStoragePermission()) {
                if (Build.VERSION.SDK_INT < 30 && android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!SharedPrefHelper.readBoolean("is_not_first_time")) {
                        return
                    }
                }
                getRecentFilesAsync()
            }


            // Both figures describe the partition that holds the app's private files directory.
            // usableSpace counts only the bytes this app can write. Example: totalSpace 64 GB and
            // usableSpace 20 GB give a 44 GB used slice and a 20 GB free slice.
            val total: Long = File(requireContext().filesDir.absolutePath).totalSpace
            val free: Long = File(requireContext().filesDir.absolutePath).usableSpace
            val used = total - free

            binding.piechart.addPieSlice(
                PieModel(
                    getString(
                        R.string.used_storage
                    ), used.toFloat(), Color.parseColor("#FE56A8")
                )
            )

            binding.piechart.addPieSlice(
                PieModel(
                    getString(
                        R.string.free_storage
                    ), free.toFloat(), Color.parseColor("#7456FE")
                )
            )

            // Both observers are bound to viewLifecycleOwner and stop when the view is destroyed.
            // Each label is the localized word followed by whatever string the view model posts.
            mainViewModel?.mutableInternalAvailableStorage?.observe(viewLifecycleOwner){
               val info = getString(R.string.free_storage) + " " + it
                binding.tvPhoneAvailable.text = info
            }
            mainViewModel?.mutableInternalUsedStorage?.observe(viewLifecycleOwner){
                val info = getString(R.string.used_storage) + " " + it
                binding.tvPhoneUsed.text = info
            }
            // Sizes are computed on the IO dispatcher in a scope that is not tied to the
            // fragment's lifecycle. The results reach the screen only through the two observers
            // above.
            CoroutineScope(Dispatchers.IO).launch {
                mainViewModel!!.getInternalAvailableSpace(requireContext(),"")
                mainViewModel!!.getInternalUsedSpace(requireContext(),"")
            }
        }catch (e:Exception){
            FirebaseCrashlytics.getInstance().recordException(e)
        }

    }

    private fun setListeners() {
        // Three views open StorageConsumptionActivity with request code 18, and each first checks
        // read access. Without access a long toast shows the grant-failed message instead.
        binding.viewStorage.setOnClickListener {
            if (checkReadStoragePermission()) {
                startActivityForResult(
                    Intent(
                        requireContext(),
                        StorageConsumptionActivity::class.java
                    ), 18,null
                )
            } else {
                Toast.makeText(context, requireContext().resources.getString(R.string.grantfailed), Toast.LENGTH_LONG).show()
            }
        }

        binding.layoutStorageConsumption.setOnClickListener {
            if (checkReadStoragePermission()) {
                startActivityForResult(
                    Intent(
                        requireContext(),
                        StorageConsumptionActivity::class.java
                    ), 18,null
                )
            } else {
                Toast.makeText(context, requireContext().resources.getString(R.string.grantfailed), Toast.LENGTH_LONG).show()
            }
        }

        binding.layoutRestore.setOnClickListener {
            startActivity(Intent(activity, RestoreActivity::class.java))
        }

        binding.btnRestore.setOnClickListener {
            startActivity(Intent(activity, RestoreActivity::class.java))
        }

        binding.layoutSdcard.setOnClickListener {
            // Switches the host's pager to page 1 rather than opening a browser from here.
            mActivity?.binding?.viewpager?.setCurrentItem(1)
        }

        binding.layoutInternalStorage.setOnClickListener {
            val intent = Intent(activity, BrowserActivity::class.java)
            // The "path_to_load" extra tells BrowserActivity which location or category to open,
            // and CurrentPath constants select the predefined ones.
            intent.putExtra("path_to_load", CurrentPath.INTERNAL_STORAGE)
            startActivity(intent)
        }



       binding.llAnalyzeStorage.setOnClickListener {
            if (checkReadStoragePermission()) {
                startActivityForResult(
                    Intent(
                        requireContext(),
                        StorageConsumptionActivity::class.java
                    ), 18,null
                )
            } else {
                Toast.makeText(
                    context,
                    requireContext().resources.getString(R.string.grantfailed),
                    Toast.LENGTH_LONG
                )
                    .show()
            }
        }

        binding.llSecureFolder.setOnClickListener {
            // The "is_vault_set" flag picks the path. Once a vault exists the user goes to the
            // password screen; otherwise the onboarding screen opens first.
            if (SharedPrefHelper.readBoolean("is_vault_set")) {
                startActivity(Intent(requireContext(), VaultPasswordActivity::class.java))
            } else {
                startActivity(Intent(requireContext(), SecureOnBoardingActivity::class.java))
            }
        }

        binding.llCleaner.setOnClickListener {
            // Switches the host's pager to page 2.
            mActivity?.binding?.viewpager?.setCurrentItem(2)

        }

        // Each non-empty emission builds a new MenuAdapter from scratch. An empty list leaves the
        // previous grid in place.
        mainViewModel?.mutableMenuItems?.observe(viewLifecycleOwner){ list->
                if (list.size > 0) {
                    menuItems.clear()
                    menuItems = list
                    mMenuAdapter = MenuAdapter(activity, menuItems){
                        try {
                            Log.d("FileManagerFragment", "onItemClick: event name --------------> "+it.eventName)
                            // Clicks are routed by comparing the item's title with localized
                            // strings, so the view model must build titles from the same
                            // resources. Any title that matches none of them opens internal
                            // storage.
                            when (it.title) {
                                getString(R.string.audio) -> {
                                    val intent = Intent(activity, BrowserActivity::class.java)
                                    intent.putExtra("path_to_load", CurrentPath.AUDIOS)
                                    startActivity(intent)
                                }
                                getString(R.string.videos) -> {
                                    val intent = Intent(activity, BrowserActivity::class.java)
                                    intent.putExtra("path_to_load", CurrentPath.VIDEOS)
                                    startActivity(intent)
                                }

                                getString(R.string.images) -> {
                                    val intent = Intent(activity, BrowserActivity::class.java)
                                    intent.putExtra("path_to_load", CurrentPath.IMAGES)
                                    startActivity(intent)
                                }

                                getString(R.string.docs) -> {
                                    val intent = Intent(activity, BrowserActivity::class.java)
                                    intent.putExtra("path_to_load", CurrentPath.DOCS)
                                    startActivity(intent)
                                }

                                getString(R.string._download) -> {
                                    val intent = Intent(activity, BrowserActivity::class.java)
                                    intent.putExtra("path_to_load", CurrentPath.DOWNLOAD)
                                    startActivity(intent)
                                }

                                getString(R.string.apks) -> {
                                    val intent = Intent(activity, BrowserActivity::class.java)
                                    intent.putExtra("path_to_load", CurrentPath.APKs)
                                    startActivity(intent)
                                }

                                getString(R.string.apps) -> {
                                    val intent = Intent(activity, BrowserActivity::class.java)
                                    intent.putExtra("path_to_load", CurrentPath.APP_MANAGER)
                                    startActivity(intent)
                                }

                                getString(R.string.trash) -> {
                                    // The trash directory is created on demand so that
                                    // BrowserActivity is handed a path that exists.
                                    if (!File(TRASH_FILE_PATH).exists()) {
                                        File(TRASH_FILE_PATH).mkdirs()
                                    }
                                    val intent = Intent(activity, BrowserActivity::class.java)
                                    intent.putExtra(
                                        "path_to_load",
                                        TRASH_FILE_PATH
                                    )
                                    startActivity(intent)
                                }
                                else -> {
                                    val intent = Intent(activity, BrowserActivity::class.java)
                                    intent.putExtra("path_to_load", CurrentPath.INTERNAL_STORAGE)
                                    startActivity(intent)
                                }
                            }
                        }catch (e:Exception){
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    }
                    binding.rvCategories.adapter = mMenuAdapter
                    // The LinearLayoutManager from initComponents is set and then replaced at once
                    // by a four-column grid. The grid is what takes effect.
                    binding.rvCategories.layoutManager = layoutManager
                    binding.rvCategories.layoutManager =
                        GridLayoutManager(activity, 4)

            }
        }




        // This observer only sorts files into the four buckets. The buckets must already exist,
        // which happens in getRecentFiles before getRecents is called. The sorting runs on the
        // main thread, the same thread that clears the buckets and updates the adapter.
        mainViewModel?.mutableRecentFiles?.observe(viewLifecycleOwner){ list->
            CoroutineScope(Dispatchers.Main).launch {
                // Catching errors here makes sure the busy flag and the dialog are still reset.
                // Otherwise every later getRecentFilesAsync call would return early.
                try {
                    // A null or empty result skips sorting but still reaches updateRecentList,
                    // which clears the flag and hides the dialog.
                    if (list != null && list.size > 0) {
                        recentFilesArrayList.clear()
                        recentFilesArrayList.addAll(list)

                        val size = recentFilesArrayList.size
                        var i = 0
                        while (i < size) {
                            val file = recentFilesArrayList[i]
                            val myFile = file.myFile
                            // When the buckets have not been built, each file is skipped rather
                            // than indexed into an empty list, which would throw
                            // IndexOutOfBoundsException.
                            if (recentList != null && recentList!!.size > 0) {
                                // Sort the file into one of the categories set up in getRecentFiles()
                                when (Icons.getTypeOfFile(file.path, file.isDirectory)) {
                                    1 -> recentList!![2].filesList?.add(
                                        myFile
                                    ) // Music
                                    8 -> recentList!![0].filesList?.add(
                                        myFile
                                    ) // Photos
                                    9, 12, 13 -> recentList!![3].filesList?.add(
                                        myFile
                                    ) // Document
                                    14 -> recentList!![1].filesList?.add(
                                        myFile
                                    ) // Videos
                                }
                            }
                            ++i
                        }
                    }
                    updateRecentList()

                }catch (e:Exception){
                    withContext(Dispatchers.Main){
                        Log.d("recentss", "onChanged: ${e.localizedMessage}")
                        FirebaseCrashlytics.getInstance().recordException(e)
                        isFetchingRecents = false
                        hideProgressDialog()

                    }

                }
            }

        }
    }

    /**
     * Calling create on the factory builds a new MainViewModel directly, bypassing the fragment's
     * ViewModelStore. Each view creation therefore gets a fresh instance that is not kept across
     * configuration changes. AppConfig.getInstance() must be non-null, or the !! throws and
     * onViewCreated catches it.
     */
    private fun initComponents() {
        mainViewModel = ViewModelProvider.AndroidViewModelFactory(AppConfig.getInstance()!!).create(
            MainViewModel::class.java
        )
        // The adapter receives recentList while it is still empty; getRecentFiles and the observer
        // fill it later.
        homeRecentListAdapter = HomeRecentListAdapter(activity, recentList)
        binding.rvRecentFiles.isNestedScrollingEnabled = false
        binding.rvRecentFiles.adapter = homeRecentListAdapter
        // Kept for the menu observer, which assigns it to the category grid before replacing it.
        layoutManager = LinearLayoutManager(activity)
    }





     /**
      * On Android 11 and later only all-files access counts. Below that, a missing or finishing
      * activity gives false. On API 23 to 29 the runtime WRITE_EXTERNAL_STORAGE grant decides, and
      * below 23 the permission is granted at install, so the result is true.
      */
     fun checkStoragePermission(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return   Environment.isExternalStorageManager()
        } else {
            if (activity == null || requireActivity().isFinishing) {
                return false
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
               return if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    true
                } else {
                    false
                }
            }
            return true
        }
    }


    /**
     * Same split as checkStoragePermission but tests READ_EXTERNAL_STORAGE, and it has no activity
     * check. requireContext throws IllegalStateException if the fragment is detached.
     */
    private fun checkReadStoragePermission(): Boolean {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                return Environment.isExternalStorageManager()
            } else {
                return if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    true
                } else {
                    false
                }
            }
    }

     /**
      * Starts a load by setting the busy flag, showing the modal dialog and emptying both lists.
      * After 500 ms on the main thread it calls getRecentFiles, and the result arrives later
      * through the mutableRecentFiles observer, which ends in updateRecentList.
      */
     fun getRecentFilesAsync() {
        try {
            // A call while a load is already in flight is ignored.
            if (isFetchingRecents) return

            isFetchingRecents = true
            showProgressDialog()

            recentFilesArrayList.clear()
            recentList?.clear()

           val  handler = Handler(Looper.getMainLooper())
            val runnable = Runnable {
                try {
                    // Access is checked again because the activity may have finished, or access
                    // may have changed, during the delay. On failure no result will arrive, so the
                    // flag and dialog are reset here.
                    if (checkStoragePermission()) {
                        getRecentFiles()
                    } else {
                        isFetchingRecents = false
                        hideProgressDialog()
                        Toast.makeText(
                            context,
                            requireContext().resources.getString(R.string.grantfailed),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } catch (e1: java.lang.Exception) {
                    isFetchingRecents = false
                    FirebaseCrashlytics.getInstance().recordException(e1)
                }
            }

            // The runnable is posted to the main looper, so getRecentFiles runs on the UI thread
            // after the delay.
            handler.postDelayed(runnable, 500)
        }catch (e:Exception){
            isFetchingRecents = false
            FirebaseCrashlytics.getInstance().recordException(e)
            Log.d("FFFFF", "run: "+e.message)
        }

    }


    /**
     * The view update runs through runOnUiThread. The recent section is shown and the adapter
     * updated only while the activity is alive. The flag and dialog are reset either way, so a
     * torn-down screen does not leave a load marked as running.
     */
    internal fun updateRecentList() {
        requireActivity().runOnUiThread {
            try {
                if (activity != null && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
                    binding.llRecentFiles.visibility = View.VISIBLE
                    homeRecentListAdapter?.updateList(recentList)
                }
                isFetchingRecents = false
                hideProgressDialog()
            }catch (e:Exception){
                isFetchingRecents = false
                Log.d("FFFFF", "run: "+e.message)
            }

        }
    }

    /**
     * Refreshes recents on every resume by calling getRecentFiles directly, without showing the
     * dialog or setting the busy flag. It is skipped while an async load is pending, for example
     * on the first resume right after onViewCreated when the delayed runnable has not fired yet.
     */
    override fun onResume() {
        super.onResume()
        if (!isFetchingRecents){
            if (checkStoragePermission()) {
                getRecentFiles()
            }
        }
    }

     /**
      * Rebuilds the four empty buckets and then asks the view model for recent files. It returns
      * before any file is sorted; sorting happens in the mutableRecentFiles observer.
      */
     fun getRecentFiles() {
        try {
            val con: Context =  requireContext() ?: return
            recentList?.clear()

            recentList?.add(RecentFileModel("Photos", ArrayList<MyFile>()))
            recentList?.add(RecentFileModel("Videos", ArrayList<MyFile>()))
            recentList?.add(RecentFileModel("Music", ArrayList<MyFile>()))
            recentList?.add(RecentFileModel("Document", ArrayList<MyFile>()))
            mainViewModel?.getRecents(con)
        }catch (e:Exception){
            isFetchingRecents = false
            Log.d("FFFFF", "run: "+e.message)
        }

    }



    /**
     * The loaded items come back through the mutableMenuItems observer registered in setListeners.
     */
    private fun loadMenuItems() {
        mainViewModel!!.loadMenuItems(requireContext())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }



    /**
     * Besides dismissing the dialog, the first completed load writes the first-run flag and shows
     * the bottom-navigation tooltip once. This is where the flag checked in setData gets set.
     */
    private fun hideProgressDialog() {
        if (activity != null) {
            alertDialog?.dismiss()
            try {
                if (!SharedPrefHelper.readBoolean("is_not_first_time")) {
                    SharedPrefHelper.writeBoolean("is_not_first_time", true)
                    (requireActivity() as MainDrawerActivity).showToolTipForBottomNav()
                }
            }catch (e:Exception){
                FirebaseCrashlytics.getInstance().recordException(e)
            }

        }
    }

    /**
     * The dialog is built only on the first call and only while the activity is alive. It cannot
     * be cancelled, so it stays up until hideProgressDialog, and later calls show the existing
     * instance again.
     */
    private fun showProgressDialog() {
        if (isAdded) {
            if (alertDialog == null && !requireActivity().isDestroyed && !requireActivity().isFinishing) {
                alertDialog = ProgressDialog(
                    activity, R.style.AppCompatAlertDialogStyle
                )
                alertDialog?.setMessage("Loading Data...")
                alertDialog?.setCancelable(false)
                alertDialog?.show()
            }
            alertDialog?.show()
        }
    }

    companion object {
    }


}
