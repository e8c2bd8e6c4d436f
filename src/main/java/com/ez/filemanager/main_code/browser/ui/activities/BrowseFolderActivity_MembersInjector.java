/*
 * Writes the given MediationAdManager straight into BrowseFolderActivity's mediationAdManager
 * field and replaces any earlier value without checks.
 */
package com.ez.filemanager.main_code.browser.ui.activities;

import com.calverel.ad_manager.domain.managers.MediationAdManager;

public final class BrowseFolderActivity_MembersInjector {
  public static void injectMediationAdManager(BrowseFolderActivity instance,
      MediationAdManager mediationAdManager) {
    instance.mediationAdManager = mediationAdManager;
  }
}
