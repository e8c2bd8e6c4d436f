/*
 * Writes a MediationAdManager into the mediationAdManager field of an OnBoardingActivity, which
 * must be visible from this package.
 */
package com.ez.filemanager.main_code.activities;

import com.calverel.ad_manager.domain.managers.MediationAdManager;

public final class OnBoardingActivity_MembersInjector {
  public static void injectMediationAdManager(OnBoardingActivity instance,
      MediationAdManager mediationAdManager) {
    instance.mediationAdManager = mediationAdManager;
  }
}
