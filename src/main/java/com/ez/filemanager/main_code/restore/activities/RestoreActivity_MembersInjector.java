/*
 * Writes the given MediationAdManager straight into RestoreActivity's mediationAdManager field,
 * replacing any previous value.
 */
package com.ez.filemanager.main_code.restore.activities;

import com.calverel.ad_manager.domain.managers.MediationAdManager;

public final class RestoreActivity_MembersInjector {
  public static void injectMediationAdManager(RestoreActivity instance,
      MediationAdManager mediationAdManager) {
    instance.mediationAdManager = mediationAdManager;
  }
}
