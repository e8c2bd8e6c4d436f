/*
 * Stores the given MediationAdManager in FilePickerActivity's mediationAdManager field by direct
 * assignment, replacing any earlier value.
 */
package com.ez.filemanager.main_code.vault.activities;

import com.calverel.ad_manager.domain.managers.MediationAdManager;

public final class FilePickerActivity_MembersInjector {
  public static void injectMediationAdManager(FilePickerActivity instance,
      MediationAdManager mediationAdManager) {
    instance.mediationAdManager = mediationAdManager;
  }
}
