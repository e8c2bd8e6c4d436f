/*
 * Sets VaultActivity's mediationAdManager field to the supplied MediationAdManager, overwriting
 * any previous value without checks.
 */
package com.ez.filemanager.main_code.vault.activities;

import com.calverel.ad_manager.domain.managers.MediationAdManager;

public final class VaultActivity_MembersInjector {
  public static void injectMediationAdManager(VaultActivity instance,
      MediationAdManager mediationAdManager) {
    instance.mediationAdManager = mediationAdManager;
  }
}
