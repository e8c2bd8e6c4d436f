/*
 * Places the supplied MediationAdManager into RestoredFilesFragment's mediationAdManager field by
 * direct assignment, overwriting whatever was there before.
 */
package com.ez.filemanager.main_code.restore.fragments;

import com.calverel.ad_manager.domain.managers.MediationAdManager;

public final class RestoredFilesFragment_MembersInjector {
  public static void injectMediationAdManager(RestoredFilesFragment instance,
      MediationAdManager mediationAdManager) {
    instance.mediationAdManager = mediationAdManager;
  }
}
