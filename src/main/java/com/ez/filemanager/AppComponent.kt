/*
 * Dependency graph for the whole app. Each injectX method passes the shared objects an entry point
 * needs to that entry point's MembersInjector. create builds view models by matching the requested
 * class name. Shared objects are lazy properties, so each is built on first read and then reused
 * for the component's life. Reading one pulls in what it depends on: the ad manager builds the
 * preferences and an ads data repository, and each repository opens its Room database.
 * Hilt_AppConfig holds the one component, reached through of(context), and entry points call their
 * injectX from onCreate, as Hilt_OpenAdActivity does.
 */
package com.ez.filemanager

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.room.Room
import com.calverel.ad_manager.activities.OpenAdActivity
import com.calverel.ad_manager.activities.OpenAdActivity_GeneratedInjector
import com.calverel.ad_manager.activities.OpenAdActivity_MembersInjector
import com.calverel.ad_manager.di.GMSModule
import com.calverel.ad_manager.di.GMSModule_ProvideAdsApiFactory
import com.calverel.ad_manager.di.GMSModule_ProvideAdsMangerFactory
import com.calverel.ad_manager.di.GMSModule_ProvideAdsPreferencesFactory
import com.calverel.ad_manager.di.GMSModule_ProvidesAdsDataRepositoryFactory
import com.ez.filemanager.main_code.activities.*
import com.ez.filemanager.main_code.activities.viewers.*
import com.ez.filemanager.main_code.browser.ui.activities.*
import com.ez.filemanager.main_code.browser.viewModels.BrowserViewModel
import com.ez.filemanager.main_code.browser.viewModels.BrowserViewModel_HiltModules_KeyModule_ProvideFactory
import com.ez.filemanager.main_code.fragments.*
import com.ez.filemanager.main_code.restore.activities.*
import com.ez.filemanager.main_code.restore.di.RestoreModule
import com.ez.filemanager.main_code.restore.di.RestoreModule_ProvideContentResolverFactory
import com.ez.filemanager.main_code.restore.fragments.*
import com.ez.filemanager.main_code.restore.utils.RecoveryUtils
import com.ez.filemanager.main_code.restore.viewmodels.*
import com.ez.filemanager.main_code.vault.activities.*
import com.ez.filemanager.main_code.vault.db.FilesDatabase
import com.ez.filemanager.main_code.vault.db.PasswordDatabase
import com.ez.filemanager.main_code.vault.fragments.*
import com.ez.filemanager.main_code.vault.repository.FilesRepo
import com.ez.filemanager.main_code.vault.repository.SecurityRepo
import com.ez.filemanager.main_code.vault.utils.FilesOperation
import com.ez.filemanager.main_code.vault.utils.dbPath
import com.ez.filemanager.main_code.vault.view_models.*
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * The app's one component: fills the entry points' fields through their MembersInjectors and builds
 * the view models. Singletons are made once, on first use.
 */
class AppComponent(private val application: Application) : ViewModelProvider.Factory,
    OpenAdActivity_GeneratedInjector, IntroActivity_GeneratedInjector, SelectLanguageActivity_GeneratedInjector,
    MainDrawerActivity_GeneratedInjector, CleanupJunkFilesActivity_GeneratedInjector,
    DuplicateFinderActivity_GeneratedInjector, MusicFilesActivity_GeneratedInjector, NewPremiumActivity_GeneratedInjector,
    SpecificFolderActivity_GeneratedInjector, StorageConsumptionActivity_GeneratedInjector,
    LargeFilesActivity_GeneratedInjector, OnBoardingActivity_GeneratedInjector, AudioPlayerActivity_GeneratedInjector,
    ImageViewerActivity_GeneratedInjector, VideoViewerActivity_GeneratedInjector, PdfViewerActivity_GeneratedInjector,
    SwipeImageViewerActivity_GeneratedInjector, BrowserActivity_GeneratedInjector, BrowseFolderActivity_GeneratedInjector,
    VaultActivity_GeneratedInjector, FilePickerActivity_GeneratedInjector, SecureOnBoardingActivity_GeneratedInjector,
    VaultPasswordActivity_GeneratedInjector,
    AskPasswordFragment_GeneratedInjector, SetupPasswordFragment_GeneratedInjector, RestoreActivity_GeneratedInjector,
    CategoryFragment_GeneratedInjector, FoldersFragment_GeneratedInjector, RestoredCategoryFragment_GeneratedInjector,
    RestoredFilesFragment_GeneratedInjector, ScanFragment_GeneratedInjector, ScannedFilesFragment_GeneratedInjector,
    BrowseFragment_GeneratedInjector, CleanUpFragment_GeneratedInjector, FileManagerFragment_GeneratedInjector {

    /**
     * The application serves as the context for every singleton, so none of them holds a
     * short-lived activity.
     */
    private val context: Context = application
    /**
     * One module instance is passed as the first argument to every provider factory below.
     */
    private val gmsModule = GMSModule()
    /**
     * Scope for the database callbacks' work; with SupervisorJob a failed child coroutine does not
     * cancel its siblings. Nothing in this class cancels it.
     */
    val applicationScope = CoroutineScope(SupervisorJob())

    /**
     * Kotlin's lazy is synchronized by default, so concurrent first reads still build a single
     * preferences object.
     */
    val preferences by lazy { GMSModule_ProvideAdsPreferencesFactory.provideAdsPreferences(gmsModule, context) }
    /**
     * Reading this reads preferences first if needed. The API client built here is separate from
     * RetrofitInstance.api and reaches the manager only through the data repository.
     */
    val mediationAdManager by lazy {
        val api = GMSModule_ProvideAdsApiFactory.provideAdsApi(gmsModule)
        GMSModule_ProvideAdsMangerFactory.provideAdsManger(gmsModule, context, application, preferences,
            GMSModule_ProvidesAdsDataRepositoryFactory.providesAdsDataRepository(gmsModule, api))
    }
    /**
     * mkdirs makes sure the folder at dbPath exists before Room opens a file inside it; on an
     * existing folder it does nothing.
     */
    val filesDatabase: FilesDatabase by lazy {
        File(dbPath).mkdirs()
        // The callback gets a lambda rather than the database, because the instance exists only
        // once build() returns. The lambda reads filesDatabase only when the callback runs, and a
        // direct reference would read this lazy during its own initialization.
        Room.databaseBuilder(context, FilesDatabase::class.java, "$dbPath/FilesDatabase")
            .addCallback(FilesDatabase.Callback({ filesDatabase }, applicationScope)).build()
    }
    /**
     * Same steps as filesDatabase, with the vault file in the same folder and its own callback.
     */
    val passwordDatabase: PasswordDatabase by lazy {
        File(dbPath).mkdirs()
        Room.databaseBuilder(context, PasswordDatabase::class.java, "$dbPath/VaultDatabase")
            .addCallback(PasswordDatabase.Callback({ passwordDatabase }, applicationScope)).build()
    }
    /**
     * Reading a repository opens its database first, if nothing has opened it yet.
     */
    val filesRepo by lazy { FilesRepo(filesDatabase.filesDao()) }
    val securityRepo by lazy { SecurityRepo(passwordDatabase.passwordDao()) }

    /**
     * The unchecked cast holds because each branch builds exactly the class whose name it matched.
     * Classes that match no name fall back to the platform AndroidViewModelFactory, which builds
     * them through an Application or no-argument constructor.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass.name) {
        // Each key factory's provide() is compared with modelClass.name. Asking for
        // BrowserViewModel matches this branch and yields a new view model sharing the one
        // filesRepo.
        BrowserViewModel_HiltModules_KeyModule_ProvideFactory.provide() -> BrowserViewModel(context, filesRepo)
        // Each FilesViewModel gets its own FilesOperation, but all of them share filesRepo.
        FilesViewModel_HiltModules_KeyModule_ProvideFactory.provide() -> FilesViewModel(context, filesRepo, FilesOperation(context))
        SecurityViewModel_HiltModules_KeyModule_ProvideFactory.provide() -> SecurityViewModel(context, securityRepo)
        // A fresh RestoreModule is made for each ScanningViewModel, only to obtain the content
        // resolver.
        ScanningViewModel_HiltModules_KeyModule_ProvideFactory.provide() -> ScanningViewModel(
            RestoreModule_ProvideContentResolverFactory.provideContentResolver(RestoreModule(), context), context)
        RestoredViewModel_HiltModules_KeyModule_ProvideFactory.provide() -> RestoredViewModel(context)
        // RestoredViewModel and RestoreViewModel take only the context, and each RestoreViewModel
        // gets a new RecoveryUtils.
        RestoreViewModel_HiltModules_KeyModule_ProvideFactory.provide() -> RestoreViewModel(RecoveryUtils(context))
        else -> ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(modelClass)
    } as T

    /**
     * The first injector call that reads a lazy property builds that object, and every later entry
     * point receives the same instance.
     */
    override fun injectOpenAdActivity(openAdActivity: OpenAdActivity) =
        OpenAdActivity_MembersInjector.injectPreferences(openAdActivity, preferences)
    override fun injectIntroActivity(introActivity: IntroActivity) =
        IntroActivity_MembersInjector.injectMediationAdManager(introActivity, mediationAdManager)
    /**
     * An empty body still implements the interface method, and this screen gets no fields set.
     */
    override fun injectSelectLanguageActivity(selectLanguageActivity: SelectLanguageActivity) {}
    override fun injectMainDrawerActivity(mainDrawerActivity: MainDrawerActivity) =
        MainDrawerActivity_MembersInjector.injectMediationAdManager(mainDrawerActivity, mediationAdManager)
    /**
     * Sets the ad manager first. Building it already builds preferences, so the second setter call
     * only reads the cached object.
     */
    override fun injectCleanupJunkFilesActivity(cleanupJunkFilesActivity: CleanupJunkFilesActivity) {
        CleanupJunkFilesActivity_MembersInjector.injectMediationAdManager(cleanupJunkFilesActivity, mediationAdManager)
        CleanupJunkFilesActivity_MembersInjector.injectPreferences(cleanupJunkFilesActivity, preferences)
    }
    override fun injectDuplicateFinderActivity(duplicateFinderActivity: DuplicateFinderActivity) {
        DuplicateFinderActivity_MembersInjector.injectMediationAdManager(duplicateFinderActivity, mediationAdManager)
        DuplicateFinderActivity_MembersInjector.injectPreferences(duplicateFinderActivity, preferences)
    }
    override fun injectMusicFilesActivity(musicFilesActivity: MusicFilesActivity) {
        MusicFilesActivity_MembersInjector.injectMediationAdManager(musicFilesActivity, mediationAdManager)
        MusicFilesActivity_MembersInjector.injectPreferences(musicFilesActivity, preferences)
    }
    /**
     * The premium screen, the viewers and the file tool screens each receive both the ad manager
     * and preferences.
     */
    override fun injectNewPremiumActivity(newPremiumActivity: NewPremiumActivity) {
        NewPremiumActivity_MembersInjector.injectMediationAdManager(newPremiumActivity, mediationAdManager)
        NewPremiumActivity_MembersInjector.injectPreferences(newPremiumActivity, preferences)
    }
    override fun injectSpecificFolderActivity(specificFolderActivity: SpecificFolderActivity) {
        SpecificFolderActivity_MembersInjector.injectMediationAdManager(specificFolderActivity, mediationAdManager)
        SpecificFolderActivity_MembersInjector.injectPreferences(specificFolderActivity, preferences)
    }
    override fun injectStorageConsumptionActivity(storageConsumptionActivity: StorageConsumptionActivity) {
        StorageConsumptionActivity_MembersInjector.injectMediationAdManager(storageConsumptionActivity, mediationAdManager)
        StorageConsumptionActivity_MembersInjector.injectPreferences(storageConsumptionActivity, preferences)
    }
    override fun injectLargeFilesActivity(largeFilesActivity: LargeFilesActivity) {
        LargeFilesActivity_MembersInjector.injectMediationAdManager(largeFilesActivity, mediationAdManager)
        LargeFilesActivity_MembersInjector.injectPreferences(largeFilesActivity, preferences)
    }
    /**
     * Entry points written as single expressions receive only the ad manager.
     */
    override fun injectOnBoardingActivity(onBoardingActivity: OnBoardingActivity) =
        OnBoardingActivity_MembersInjector.injectMediationAdManager(onBoardingActivity, mediationAdManager)
    override fun injectAudioPlayerActivity(audioPlayerActivity: AudioPlayerActivity) {
        AudioPlayerActivity_MembersInjector.injectMediationAdManager(audioPlayerActivity, mediationAdManager)
        AudioPlayerActivity_MembersInjector.injectPreferences(audioPlayerActivity, preferences)
    }
    override fun injectImageViewerActivity(imageViewerActivity: ImageViewerActivity) {
        ImageViewerActivity_MembersInjector.injectMediationAdManager(imageViewerActivity, mediationAdManager)
        ImageViewerActivity_MembersInjector.injectPreferences(imageViewerActivity, preferences)
    }
    override fun injectVideoViewerActivity(videoViewerActivity: VideoViewerActivity) {
        VideoViewerActivity_MembersInjector.injectMediationAdManager(videoViewerActivity, mediationAdManager)
        VideoViewerActivity_MembersInjector.injectPreferences(videoViewerActivity, preferences)
    }
    override fun injectPdfViewerActivity(pdfViewerActivity: PdfViewerActivity) {
        PdfViewerActivity_MembersInjector.injectMediationAdManager(pdfViewerActivity, mediationAdManager)
        PdfViewerActivity_MembersInjector.injectPreferences(pdfViewerActivity, preferences)
    }
    override fun injectSwipeImageViewerActivity(swipeImageViewerActivity: SwipeImageViewerActivity) {
        SwipeImageViewerActivity_MembersInjector.injectMediationAdManager(swipeImageViewerActivity, mediationAdManager)
        SwipeImageViewerActivity_MembersInjector.injectPreferences(swipeImageViewerActivity, preferences)
    }
    override fun injectBrowserActivity(browserActivity: BrowserActivity) =
        BrowserActivity_MembersInjector.injectMediationAdManager(browserActivity, mediationAdManager)
    override fun injectBrowseFolderActivity(browseFolderActivity: BrowseFolderActivity) =
        BrowseFolderActivity_MembersInjector.injectMediationAdManager(browseFolderActivity, mediationAdManager)
    override fun injectVaultActivity(vaultActivity: VaultActivity) =
        VaultActivity_MembersInjector.injectMediationAdManager(vaultActivity, mediationAdManager)
    override fun injectFilePickerActivity(filePickerActivity: FilePickerActivity) =
        FilePickerActivity_MembersInjector.injectMediationAdManager(filePickerActivity, mediationAdManager)
    /**
     * The vault password screens and fragments get nothing set, like SelectLanguageActivity.
     */
    override fun injectSecureOnBoardingActivity(secureOnBoardingActivity: SecureOnBoardingActivity) {}
    override fun injectVaultPasswordActivity(vaultPasswordActivity: VaultPasswordActivity) {}
    override fun injectAskPasswordFragment(askPasswordFragment: AskPasswordFragment) {}
    override fun injectSetupPasswordFragment(setupPasswordFragment: SetupPasswordFragment) {}
    /**
     * RestoreActivity and each fragment below receive only the ad manager.
     */
    override fun injectRestoreActivity(restoreActivity: RestoreActivity) =
        RestoreActivity_MembersInjector.injectMediationAdManager(restoreActivity, mediationAdManager)
    override fun injectCategoryFragment(categoryFragment: CategoryFragment) =
        CategoryFragment_MembersInjector.injectMediationAdManager(categoryFragment, mediationAdManager)
    override fun injectFoldersFragment(foldersFragment: FoldersFragment) =
        FoldersFragment_MembersInjector.injectMediationAdManager(foldersFragment, mediationAdManager)
    override fun injectRestoredCategoryFragment(restoredCategoryFragment: RestoredCategoryFragment) =
        RestoredCategoryFragment_MembersInjector.injectMediationAdManager(restoredCategoryFragment, mediationAdManager)
    override fun injectRestoredFilesFragment(restoredFilesFragment: RestoredFilesFragment) =
        RestoredFilesFragment_MembersInjector.injectMediationAdManager(restoredFilesFragment, mediationAdManager)
    override fun injectScanFragment(scanFragment: ScanFragment) =
        ScanFragment_MembersInjector.injectMediationAdManager(scanFragment, mediationAdManager)
    override fun injectScannedFilesFragment(scannedFilesFragment: ScannedFilesFragment) =
        ScannedFilesFragment_MembersInjector.injectMediationAdManager(scannedFilesFragment, mediationAdManager)
    override fun injectBrowseFragment(browseFragment: BrowseFragment) =
        BrowseFragment_MembersInjector.injectMediationAdManager(browseFragment, mediationAdManager)
    override fun injectCleanUpFragment(cleanUpFragment: CleanUpFragment) =
        CleanUpFragment_MembersInjector.injectMediationAdManager(cleanUpFragment, mediationAdManager)
    override fun injectFileManagerFragment(fileManagerFragment: FileManagerFragment) =
        FileManagerFragment_MembersInjector.injectMediationAdManager(fileManagerFragment, mediationAdManager)

    /**
     * of casts the application context, so it throws ClassCastException when the app's Application
     * does not extend Hilt_AppConfig; every call returns the same component held there.
     */
    companion object {
        /** The component held by the application of this context. */
        @JvmStatic
        fun of(context: Context): AppComponent = (context.applicationContext as Hilt_AppConfig).component
    }
}
