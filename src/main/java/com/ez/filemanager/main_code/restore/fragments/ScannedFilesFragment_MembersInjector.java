/*
 * Assigns the supplied MediationAdManager straight to ScannedFilesFragment's mediationAdManager
 * field, overwriting any value it already held.
 */
package com.ez.filemanager.main_code.restore.fragments;

import com.calverel.ad_manager.domain.managers.MediationAdManager;

public final class ScannedFilesFragment_MembersInjector {
  public static void injectMediationAdManager(ScannedFilesFragment instance,
      MediationAdManager mediationAdManager) {
    instance.mediationAdManager = mediationAdManager;
  }
}
