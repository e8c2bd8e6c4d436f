/*
 * Resolves a layout resource id and an inflated root view into the matching data-binding object
 * for this app's layouts. A static SparseIntArray is filled once when the class initialises, and
 * it turns each layout resource id into a small local number. The single-view getDataBinder
 * switches on that number, checks the root view's tag against the layout's expected tag string,
 * and constructs the matching binding class. Ids absent from the table yield null, a missing tag
 * throws RuntimeException, and a wrong tag throws IllegalArgumentException. The multi-view
 * overload, the BR-id converter and the dependency list complete the DataBinderMapper contract,
 * and the dependency list names the data-binding library's own base-adapter mapper.
 */
package com.ez.filemanager;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ez.filemanager.databinding.ActivityBrowseFolderBindingImpl;
import com.ez.filemanager.databinding.ActivityBrowserBindingImpl;
import com.ez.filemanager.databinding.ActivityCleanupJunkFilesBindingImpl;
import com.ez.filemanager.databinding.ActivityDuplicateFinderBindingImpl;
import com.ez.filemanager.databinding.ActivityExoPlayerBindingImpl;
import com.ez.filemanager.databinding.ActivityFilePickerBindingImpl;
import com.ez.filemanager.databinding.ActivityImageViewerBindingImpl;
import com.ez.filemanager.databinding.ActivityLargeFilesBindingImpl;
import com.ez.filemanager.databinding.ActivityMainDrawerBindingImpl;
import com.ez.filemanager.databinding.ActivityManageStoragePermissionBindingImpl;
import com.ez.filemanager.databinding.ActivityMusicFilesBindingImpl;
import com.ez.filemanager.databinding.ActivityMyPdfviewerBindingImpl;
import com.ez.filemanager.databinding.ActivityNewPremiumBindingImpl;
import com.ez.filemanager.databinding.ActivityPdfViewerBindingImpl;
import com.ez.filemanager.databinding.ActivityPremiumBindingImpl;
import com.ez.filemanager.databinding.ActivitySpecificFolderBindingImpl;
import com.ez.filemanager.databinding.ActivityStorageConsumptionBindingImpl;
import com.ez.filemanager.databinding.ActivityVaultBindingImpl;
import com.ez.filemanager.databinding.ActivityVideoViewerBindingImpl;
import com.ez.filemanager.databinding.CustomLayoutBindingImpl;
import com.ez.filemanager.databinding.DialogBrowseFolderBindingImpl;
import com.ez.filemanager.databinding.DialogBrowserCopyingFilesBindingImpl;
import com.ez.filemanager.databinding.DialogBrowserDeleteFileWarningBindingImpl;
import com.ez.filemanager.databinding.DialogBrowserMovingFilesBindingImpl;
import com.ez.filemanager.databinding.DialogBrowserRenameFileBindingImpl;
import com.ez.filemanager.databinding.DialogCancelSubscriptionBindingImpl;
import com.ez.filemanager.databinding.DialogCreateNewBindingImpl;
import com.ez.filemanager.databinding.DialogFilePropertiesBindingImpl;
import com.ez.filemanager.databinding.DialogLoadingDataBindingImpl;
import com.ez.filemanager.databinding.DialogMoveToVaultBindingImpl;
import com.ez.filemanager.databinding.DialogPremiumRecoverBindingImpl;
import com.ez.filemanager.databinding.DialogRememberVaultBindingImpl;
import com.ez.filemanager.databinding.DialogRestoringFilesBindingImpl;
import com.ez.filemanager.databinding.DialogSelectStorageBindingImpl;
import com.ez.filemanager.databinding.DialogSortByBindingImpl;
import com.ez.filemanager.databinding.DialogSortOrderBindingImpl;
import com.ez.filemanager.databinding.DialogZippingBindingImpl;
import com.ez.filemanager.databinding.FragmentBrowseBindingImpl;
import com.ez.filemanager.databinding.FragmentCleanUpBindingImpl;
import com.ez.filemanager.databinding.FragmentHomeBindingImpl;
import com.ez.filemanager.databinding.FragmentMainBindingImpl;
import com.ez.filemanager.databinding.FragmentNevigationBindingImpl;
import com.ez.filemanager.databinding.ItemBrowseFolderBindingImpl;
import com.ez.filemanager.databinding.ItemBrowseFolderGridBindingImpl;
import com.ez.filemanager.databinding.ItemHeaderRowlayoutBindingImpl;
import com.ez.filemanager.databinding.ItemLanguageBindingImpl;
import com.ez.filemanager.databinding.ItemMyRowlayoutBindingImpl;
import com.ez.filemanager.databinding.ItemMyRowlayoutGridBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * All state here is static. The lookup is written only inside the static initialiser, which the
 * JVM finishes before any method of this class runs, and every method afterwards only reads it.
 * Instances carry no fields of their own, so any number of them behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * These numbers are local to this class and unrelated to the resource ids they stand for. They
   * run densely from 1 to 48, must stay unique and positive, and exist only so the switch has
   * compile-time case labels.
   */
  private static final int LAYOUT_ACTIVITYBROWSEFOLDER = 1;

  private static final int LAYOUT_ACTIVITYBROWSER = 2;

  private static final int LAYOUT_ACTIVITYCLEANUPJUNKFILES = 3;

  private static final int LAYOUT_ACTIVITYDUPLICATEFINDER = 4;

  private static final int LAYOUT_ACTIVITYEXOPLAYER = 5;

  private static final int LAYOUT_ACTIVITYFILEPICKER = 6;

  private static final int LAYOUT_ACTIVITYIMAGEVIEWER = 7;

  private static final int LAYOUT_ACTIVITYLARGEFILES = 8;

  private static final int LAYOUT_ACTIVITYMAINDRAWER = 9;

  private static final int LAYOUT_ACTIVITYMANAGESTORAGEPERMISSION = 10;

  private static final int LAYOUT_ACTIVITYMUSICFILES = 11;

  /**
   * This constant is kept distinct from LAYOUT_ACTIVITYPDFVIEWER because the two stand for
   * different layouts with different tag strings and binding classes. A view tagged for one and
   * paired with the other's resource id throws in the switch.
   */
  private static final int LAYOUT_ACTIVITYMYPDFVIEWER = 12;

  private static final int LAYOUT_ACTIVITYPDFVIEWER = 13;

  private static final int LAYOUT_ACTIVITYSPECIFICFOLDER = 14;

  private static final int LAYOUT_ACTIVITYSTORAGECONSUMPTION = 15;

  private static final int LAYOUT_ACTIVITYVAULT = 16;

  private static final int LAYOUT_ACTIVITYVIDEOVIEWER = 17;

  private static final int LAYOUT_CUSTOMLAYOUT = 18;

  private static final int LAYOUT_DIALOGBROWSEFOLDER = 19;

  private static final int LAYOUT_DIALOGBROWSERCOPYINGFILES = 20;

  private static final int LAYOUT_DIALOGBROWSERDELETEFILEWARNING = 21;

  private static final int LAYOUT_DIALOGBROWSERMOVINGFILES = 22;

  private static final int LAYOUT_DIALOGBROWSERRENAMEFILE = 23;

  private static final int LAYOUT_DIALOGCREATENEW = 24;

  private static final int LAYOUT_DIALOGFILEPROPERTIES = 25;

  private static final int LAYOUT_DIALOGLOADINGDATA = 26;

  private static final int LAYOUT_DIALOGMOVETOVAULT = 27;

  private static final int LAYOUT_DIALOGREMEMBERVAULT = 28;

  private static final int LAYOUT_DIALOGRESTORINGFILES = 29;

  private static final int LAYOUT_DIALOGSELECTSTORAGE = 30;

  private static final int LAYOUT_DIALOGSORTBY = 31;

  private static final int LAYOUT_DIALOGSORTORDER = 32;

  private static final int LAYOUT_DIALOGZIPPING = 33;

  private static final int LAYOUT_FRAGMENTBROWSE = 34;

  private static final int LAYOUT_FRAGMENTCLEANUP = 35;

  private static final int LAYOUT_FRAGMENTHOME = 36;

  private static final int LAYOUT_FRAGMENTMAIN = 37;

  private static final int LAYOUT_FRAGMENTNEVIGATION = 38;

  /**
   * This constant pairs with LAYOUT_ITEMBROWSEFOLDERGRID. The list and grid variants each need
   * their own tag, so a view tagged layout/item_browse_folder_grid_0 and passed with this layout's
   * resource id fails the tag check rather than binding as the wrong variant.
   */
  private static final int LAYOUT_ITEMBROWSEFOLDER = 39;

  private static final int LAYOUT_ITEMBROWSEFOLDERGRID = 40;

  private static final int LAYOUT_ITEMHEADERROWLAYOUT = 41;

  private static final int LAYOUT_ITEMLANGUAGE = 42;

  /**
   * The row layout and its grid variant follow the same split as the folder pair above: separate
   * constants, separate puts, separate tag literals and separate binding classes.
   */
  private static final int LAYOUT_ITEMMYROWLAYOUT = 43;

  private static final int LAYOUT_ITEMMYROWLAYOUTGRID = 44;

  /**
   * Values 45 to 48 sit after the item entries rather than in name order. The lookup and the
   * switch both match by value, so only uniqueness and positivity matter, not position.
   */
  private static final int LAYOUT_ACTIVITYNEWPREMIUM = 45;

  private static final int LAYOUT_ACTIVITYPREMIUM = 46;

  private static final int LAYOUT_DIALOGCANCELSUBSCRIPTION = 47;

  /**
   * This is the highest local number. A new layout takes 49 and raises the lookup capacity to
   * match.
   */
  private static final int LAYOUT_DIALOGPREMIUMRECOVER = 48;

  /**
   * The capacity of 48 equals the number of LAYOUT_ constants. Adding a layout takes four matching
   * edits: a new constant, a put below, a switch case, and the binding import. Growing the array
   * past 48 entries still works, only with a resize.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(48);

  static {
    // Keys are resource ids from com.calverel.file.manager.explorer.R, while values are the local
    // constants. Two puts with the same key would leave only the last value, so every layout must
    // appear exactly once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calverel.file.manager.explorer.R.layout.activity_browse_folder, LAYOUT_ACTIVITYBROWSEFOLDER);
    // SparseIntArray keeps its keys sorted and finds them by binary search. The order of these
    // puts therefore affects only insertion work, never which value a later get returns.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calverel.file.manager.explorer.R.layout.activity_browser, LAYOUT_ACTIVITYBROWSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calverel.file.manager.explorer.R.layout.activity_cleanup_junk_files, LAYOUT_ACTIVITYCLEANUPJUNKFILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calverel.file.manager.explorer.R.layout.activity_duplicate_finder, LAYOUT_ACTIVITYDUPLICATEFINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calverel.file.manager.explorer.R.layout.activity_exo_player, LAYOUT_ACTIVITYEXOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calverel.file.manager.explorer.R.layout.activity_file_picker, LAYOUT_ACTIVITYFILEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calverel.file.manager.explorer.R.layout.activity_image_viewer, LAYOUT_ACTIVITYIMAGEVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calverel.file.manager.explorer.R.layout.activity_large_files, LAYOUT_ACTIVITYLARGEFILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calverel.file.manager.explorer.R.layout.activity_main_drawer, LAYOUT_ACTIVITYMAINDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calverel.file.manager.explorer.R.layout.activity_manage_storage_permission, LAYOUT_ACTIVITYMANAGESTORAGEPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calverel.file.manager.explorer.R.layout.activity_music_files, LAYOUT_ACTIVITYMUSICFILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calverel.file.manager.explorer.R.layout.activity_my_pdfviewer, LAYOUT_ACTIVITYMYPDFVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calverel.file.manager.explorer.R.layout.activity_pdf_viewer, LAYOUT_ACTIVITYPDFVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calverel.file.manager.explorer.R.layout.activity_specific_folder, LAYOUT_ACTIVITYSPECIFICFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calverel.file.manager.explorer.R.layout.activity_storage_consumption, LAYOUT_ACTIVITYSTORAGECONSUMPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calverel.file.manager.explorer.R.layout.activity_vault, LAYOUT_ACTIVITYVAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calverel.file.manager.explorer.R.layout.activity_video_viewer, LAYOUT_ACTIVITYVIDEOVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calverel.file.manager.explorer.R.layout.custom_layout, LAYOUT_CUSTOMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calverel.file.manager.explorer.R.layout.dialog_browse_folder, LAYOUT_DIALOGBROWSEFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calverel.file.manager.explorer.R.layout.dialog_browser_copying_files, LAYOUT_DIALOGBROWSERCOPYINGFILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calverel.file.manager.explorer.R.layout.dialog_browser_delete_file_warning, LAYOUT_DIALOGBROWSERDELETEFILEWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calverel.file.manager.explorer.R.layout.dialog_browser_moving_files, LAYOUT_DIALOGBROWSERMOVINGFILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calverel.file.manager.explorer.R.layout.dialog_browser_rename_file, LAYOUT_DIALOGBROWSERRENAMEFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calverel.file.manager.explorer.R.layout.dialog_create_new, LAYOUT_DIALOGCREATENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calverel.file.manager.explorer.R.layout.dialog_file_properties, LAYOUT_DIALOGFILEPROPERTIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calverel.file.manager.explorer.R.layout.dialog_loading_data, LAYOUT_DIALOGLOADINGDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calverel.file.manager.explorer.R.layout.dialog_move_to_vault, LAYOUT_DIALOGMOVETOVAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calverel.file.manager.explorer.R.layout.dialog_remember_vault, LAYOUT_DIALOGREMEMBERVAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calverel.file.manager.explorer.R.layout.dialog_restoring_files, LAYOUT_DIALOGRESTORINGFILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calverel.file.manager.explorer.R.layout.dialog_select_storage, LAYOUT_DIALOGSELECTSTORAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calverel.file.manager.explorer.R.layout.dialog_sort_by, LAYOUT_DIALOGSORTBY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calverel.file.manager.explorer.R.layout.dialog_sort_order, LAYOUT_DIALOGSORTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calverel.file.manager.explorer.R.layout.dialog_zipping, LAYOUT_DIALOGZIPPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calverel.file.manager.explorer.R.layout.fragment_browse, LAYOUT_FRAGMENTBROWSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calverel.file.manager.explorer.R.layout.fragment_clean_up, LAYOUT_FRAGMENTCLEANUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calverel.file.manager.explorer.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calverel.file.manager.explorer.R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    // The resource name, the constant, the tag literal and the binding class all carry this exact
    // spelling. Renaming the layout means changing the put, the case's tag literal and the import
    // together, or the lookup or tag check stops matching.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calverel.file.manager.explorer.R.layout.fragment_nevigation, LAYOUT_FRAGMENTNEVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calverel.file.manager.explorer.R.layout.item_browse_folder, LAYOUT_ITEMBROWSEFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calverel.file.manager.explorer.R.layout.item_browse_folder_grid, LAYOUT_ITEMBROWSEFOLDERGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calverel.file.manager.explorer.R.layout.item_header_rowlayout, LAYOUT_ITEMHEADERROWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calverel.file.manager.explorer.R.layout.item_language, LAYOUT_ITEMLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calverel.file.manager.explorer.R.layout.item_my_rowlayout, LAYOUT_ITEMMYROWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calverel.file.manager.explorer.R.layout.item_my_rowlayout_grid, LAYOUT_ITEMMYROWLAYOUTGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calverel.file.manager.explorer.R.layout.activity_new_premium, LAYOUT_ACTIVITYNEWPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calverel.file.manager.explorer.R.layout.activity_premium, LAYOUT_ACTIVITYPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calverel.file.manager.explorer.R.layout.dialog_cancel_subscription, LAYOUT_DIALOGCANCELSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calverel.file.manager.explorer.R.layout.dialog_premium_recover, LAYOUT_DIALOGPREMIUMRECOVER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key that was never put, so any id not listed above yields
    // 0 here instead of throwing. For example, the resource id of dialog_sort_by yields 31, while
    // an unlisted id yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every stored value is 1 or more, so this single test separates known layouts from unknown
    // ones. A constant set to 0 would look exactly like a miss, and its layout would silently get
    // null.
    if(localizedLayoutId > 0) {
      // For known layouts the view must be non-null, because getTag is called on it directly. For
      // unknown layouts the view is never touched, so even a null view just returns null.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag is reported before the switch, so a tagless view fails with this same generic
        // message whichever known layout it was paired with.
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no default. Every value stored in the lookup, 1 through 48, has its own
      // case, and each case either returns or throws.
      switch(localizedLayoutId) {
        // Worked case: an id that maps to 1 arrives with the tag layout/activity_browse_folder_0.
        // The equals check passes, and a new ActivityBrowseFolderBindingImpl is built over the
        // view with the given component. Any other tag string reaches the throw.
        case  LAYOUT_ACTIVITYBROWSEFOLDER: {
          // The literal is the receiver of equals, so a tag of another type, such as an Integer,
          // simply compares unequal and reaches the throw rather than raising ClassCastException.
          // The match is exact and case-sensitive.
          if ("layout/activity_browse_folder_0".equals(tag)) {
            // Each successful call constructs a new binding object. This method holds no cache, so
            // two calls with the same view produce two separate bindings.
            return new ActivityBrowseFolderBindingImpl(component, view);
          }
          // The message names the layout and appends the received tag through string
          // concatenation, which uses its toString. This helps tell a mismatched layout id apart
          // from a wrongly tagged view.
          throw new IllegalArgumentException("The tag for activity_browse_folder is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBROWSER: {
          if ("layout/activity_browser_0".equals(tag)) {
            return new ActivityBrowserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_browser is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLEANUPJUNKFILES: {
          if ("layout/activity_cleanup_junk_files_0".equals(tag)) {
            return new ActivityCleanupJunkFilesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cleanup_junk_files is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDUPLICATEFINDER: {
          if ("layout/activity_duplicate_finder_0".equals(tag)) {
            return new ActivityDuplicateFinderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_duplicate_finder is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXOPLAYER: {
          if ("layout/activity_exo_player_0".equals(tag)) {
            return new ActivityExoPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exo_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFILEPICKER: {
          if ("layout/activity_file_picker_0".equals(tag)) {
            return new ActivityFilePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_file_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEVIEWER: {
          if ("layout/activity_image_viewer_0".equals(tag)) {
            return new ActivityImageViewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLARGEFILES: {
          if ("layout/activity_large_files_0".equals(tag)) {
            return new ActivityLargeFilesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_large_files is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINDRAWER: {
          if ("layout/activity_main_drawer_0".equals(tag)) {
            return new ActivityMainDrawerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_drawer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMANAGESTORAGEPERMISSION: {
          if ("layout/activity_manage_storage_permission_0".equals(tag)) {
            return new ActivityManageStoragePermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_manage_storage_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMUSICFILES: {
          if ("layout/activity_music_files_0".equals(tag)) {
            return new ActivityMusicFilesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_music_files is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYPDFVIEWER: {
          if ("layout/activity_my_pdfviewer_0".equals(tag)) {
            return new ActivityMyPdfviewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_pdfviewer is invalid. Received: " + tag);
        }
        // This case and the LAYOUT_ACTIVITYMYPDFVIEWER case above differ only in tag literal and
        // binding class. No two cases share a tag, so a given tag passes at most one case.
        case  LAYOUT_ACTIVITYPDFVIEWER: {
          if ("layout/activity_pdf_viewer_0".equals(tag)) {
            return new ActivityPdfViewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdf_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPECIFICFOLDER: {
          if ("layout/activity_specific_folder_0".equals(tag)) {
            return new ActivitySpecificFolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_specific_folder is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTORAGECONSUMPTION: {
          if ("layout/activity_storage_consumption_0".equals(tag)) {
            return new ActivityStorageConsumptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_storage_consumption is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVAULT: {
          if ("layout/activity_vault_0".equals(tag)) {
            return new ActivityVaultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vault is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOVIEWER: {
          if ("layout/activity_video_viewer_0".equals(tag)) {
            return new ActivityVideoViewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_viewer is invalid. Received: " + tag);
        }
        // Every tag literal in this switch is layout/ followed by the resource name and _0. A
        // renamed layout therefore needs its literal edited to the same pattern.
        case  LAYOUT_CUSTOMLAYOUT: {
          if ("layout/custom_layout_0".equals(tag)) {
            return new CustomLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBROWSEFOLDER: {
          if ("layout/dialog_browse_folder_0".equals(tag)) {
            return new DialogBrowseFolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_browse_folder is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBROWSERCOPYINGFILES: {
          if ("layout/dialog_browser_copying_files_0".equals(tag)) {
            return new DialogBrowserCopyingFilesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_browser_copying_files is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBROWSERDELETEFILEWARNING: {
          if ("layout/dialog_browser_delete_file_warning_0".equals(tag)) {
            return new DialogBrowserDeleteFileWarningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_browser_delete_file_warning is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBROWSERMOVINGFILES: {
          if ("layout/dialog_browser_moving_files_0".equals(tag)) {
            return new DialogBrowserMovingFilesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_browser_moving_files is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBROWSERRENAMEFILE: {
          if ("layout/dialog_browser_rename_file_0".equals(tag)) {
            return new DialogBrowserRenameFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_browser_rename_file is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCREATENEW: {
          if ("layout/dialog_create_new_0".equals(tag)) {
            return new DialogCreateNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_create_new is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFILEPROPERTIES: {
          if ("layout/dialog_file_properties_0".equals(tag)) {
            return new DialogFilePropertiesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_file_properties is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADINGDATA: {
          if ("layout/dialog_loading_data_0".equals(tag)) {
            return new DialogLoadingDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading_data is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMOVETOVAULT: {
          if ("layout/dialog_move_to_vault_0".equals(tag)) {
            return new DialogMoveToVaultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_move_to_vault is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREMEMBERVAULT: {
          if ("layout/dialog_remember_vault_0".equals(tag)) {
            return new DialogRememberVaultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_remember_vault is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRESTORINGFILES: {
          if ("layout/dialog_restoring_files_0".equals(tag)) {
            return new DialogRestoringFilesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_restoring_files is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTSTORAGE: {
          if ("layout/dialog_select_storage_0".equals(tag)) {
            return new DialogSelectStorageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_storage is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSORTBY: {
          if ("layout/dialog_sort_by_0".equals(tag)) {
            return new DialogSortByBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sort_by is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSORTORDER: {
          if ("layout/dialog_sort_order_0".equals(tag)) {
            return new DialogSortOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sort_order is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGZIPPING: {
          if ("layout/dialog_zipping_0".equals(tag)) {
            return new DialogZippingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_zipping is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBROWSE: {
          if ("layout/fragment_browse_0".equals(tag)) {
            return new FragmentBrowseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_browse is invalid. Received: " + tag);
        }
        // The constant drops the underscores of fragment_clean_up, but the tag keeps them. The tag
        // literal must follow the resource name, not the constant name.
        case  LAYOUT_FRAGMENTCLEANUP: {
          if ("layout/fragment_clean_up_0".equals(tag)) {
            return new FragmentCleanUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_clean_up is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEVIGATION: {
          if ("layout/fragment_nevigation_0".equals(tag)) {
            return new FragmentNevigationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nevigation is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBROWSEFOLDER: {
          if ("layout/item_browse_folder_0".equals(tag)) {
            return new ItemBrowseFolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_browse_folder is invalid. Received: " + tag);
        }
        // A view tagged layout/item_browse_folder_0 but passed with the grid layout's id lands in
        // this case and throws. The reverse pairing throws in the case above.
        case  LAYOUT_ITEMBROWSEFOLDERGRID: {
          if ("layout/item_browse_folder_grid_0".equals(tag)) {
            return new ItemBrowseFolderGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_browse_folder_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEADERROWLAYOUT: {
          if ("layout/item_header_rowlayout_0".equals(tag)) {
            return new ItemHeaderRowlayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_header_rowlayout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLANGUAGE: {
          if ("layout/item_language_0".equals(tag)) {
            return new ItemLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYROWLAYOUT: {
          if ("layout/item_my_rowlayout_0".equals(tag)) {
            return new ItemMyRowlayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_rowlayout is invalid. Received: " + tag);
        }
        // As with the folder pair, a view tagged layout/item_my_rowlayout_0 paired with the grid
        // id throws here, and the reverse throws in the case above.
        case  LAYOUT_ITEMMYROWLAYOUTGRID: {
          if ("layout/item_my_rowlayout_grid_0".equals(tag)) {
            return new ItemMyRowlayoutGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_rowlayout_grid is invalid. Received: " + tag);
        }
        // Local numbers 45 to 48 follow the item cases here, just as in the constants and puts.
        // The switch dispatches by value, so the position of a case carries no meaning.
        case  LAYOUT_ACTIVITYNEWPREMIUM: {
          if ("layout/activity_new_premium_0".equals(tag)) {
            return new ActivityNewPremiumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_premium is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREMIUM: {
          if ("layout/activity_premium_0".equals(tag)) {
            return new ActivityPremiumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_premium is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCANCELSUBSCRIPTION: {
          if ("layout/dialog_cancel_subscription_0".equals(tag)) {
            return new DialogCancelSubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cancel_subscription is invalid. Received: " + tag);
        }
        // This is the last of the 48 cases. Adding a layout needs a new case here with its own
        // constant, tag literal and binding class. Leaving the case out would let its stored value
        // pass through the switch and return null.
        case  LAYOUT_DIALOGPREMIUMRECOVER: {
          if ("layout/dialog_premium_recover_0".equals(tag)) {
            return new DialogPremiumRecoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_premium_recover is invalid. Received: " + tag);
        }
      }
    }
    // This point is reached only when the lookup missed, so null means this mapper does not handle
    // the layout, not that the view was bad.
    return null;
  }

  /**
   * This overload returns null for a null or empty array and runs the same lookup as the
   * single-view method. For a layout in the table it requires a tag on the first view, but no path
   * constructs a binding, so every call either returns null or throws RuntimeException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check comes first so that views[0] below cannot go out of bounds. A null element at
    // index 0 would still fail at getTag when the layout is known.
    if(views == null || views.length == 0) {
      return null;
    }
    // A miss again returns 0 here, so an unknown id skips the tag check entirely and goes straight
    // to the final return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The remaining elements of the array are never
      // inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Both unknown layouts and known layouts whose first view has a tag end here. The caller
    // cannot tell those two outcomes apart from the result.
    return null;
  }

  /**
   * Only the catch-all binding id has a name here. Any other id, valid or not, maps to null.
   */
  @Override
  public String convertBrIdToString(int id) {
    // The comparison is against the BR field _all, the one id this method recognises, and the
    // string returned for it is a fixed literal.
    return id == BR._all ? "_all" : null;
  }

  /**
   * Builds a new list on each call containing exactly one mapper, a new instance of the
   * data-binding library's baseAdapters DataBinderMapperImpl. The list is not shared, so changes a
   * caller makes to it do not affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single add below, so the backing array never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The class is written fully qualified because it shares its simple name with this class. An
    // import of it would clash with this class's own declaration.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
