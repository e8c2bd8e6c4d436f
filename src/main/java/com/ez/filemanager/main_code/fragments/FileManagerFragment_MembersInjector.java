/*
 * Places the given MediationAdManager into FileManagerFragment's mediationAdManager field,
 * overwriting any earlier value without checks.
 */
package com.ez.filemanager.main_code.fragments;

import com.calverel.ad_manager.domain.managers.MediationAdManager;

public final class FileManagerFragment_MembersInjector {
  public static void injectMediationAdManager(FileManagerFragment instance,
      MediationAdManager mediationAdManager) {
    instance.mediationAdManager = mediationAdManager;
  }
}
