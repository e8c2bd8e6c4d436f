/*
 * Writes a MediationAdManager into the mediationAdManager field of an IntroActivity, which must be
 * visible from this package.
 */
package com.ez.filemanager.main_code.activities;

import com.calverel.ad_manager.domain.managers.MediationAdManager;

public final class IntroActivity_MembersInjector {
  public static void injectMediationAdManager(IntroActivity instance,
      MediationAdManager mediationAdManager) {
    instance.mediationAdManager = mediationAdManager;
  }
}
