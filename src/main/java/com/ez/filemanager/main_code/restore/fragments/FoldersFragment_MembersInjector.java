/*
 * Stores the given MediationAdManager in FoldersFragment's mediationAdManager field by plain
 * assignment, with no null check.
 */
package com.ez.filemanager.main_code.restore.fragments;

import com.calverel.ad_manager.domain.managers.MediationAdManager;

public final class FoldersFragment_MembersInjector {
  public static void injectMediationAdManager(FoldersFragment instance,
      MediationAdManager mediationAdManager) {
    instance.mediationAdManager = mediationAdManager;
  }
}
