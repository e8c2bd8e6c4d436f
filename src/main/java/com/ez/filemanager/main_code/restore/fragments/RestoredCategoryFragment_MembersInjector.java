/*
 * Sets RestoredCategoryFragment's mediationAdManager field to the supplied MediationAdManager,
 * replacing any earlier value without checks.
 */
package com.ez.filemanager.main_code.restore.fragments;

import com.calverel.ad_manager.domain.managers.MediationAdManager;

public final class RestoredCategoryFragment_MembersInjector {
  public static void injectMediationAdManager(RestoredCategoryFragment instance,
      MediationAdManager mediationAdManager) {
    instance.mediationAdManager = mediationAdManager;
  }
}
