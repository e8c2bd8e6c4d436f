/*
 * Sets CleanUpFragment's mediationAdManager field to the given MediationAdManager by plain
 * assignment, without checks.
 */
package com.ez.filemanager.main_code.fragments;

import com.calverel.ad_manager.domain.managers.MediationAdManager;

public final class CleanUpFragment_MembersInjector {
  public static void injectMediationAdManager(CleanUpFragment instance,
      MediationAdManager mediationAdManager) {
    instance.mediationAdManager = mediationAdManager;
  }
}
