/*
 * Assigns the supplied MediationAdManager to CategoryFragment's mediationAdManager field directly,
 * overwriting any value already held.
 */
package com.ez.filemanager.main_code.restore.fragments;

import com.calverel.ad_manager.domain.managers.MediationAdManager;

public final class CategoryFragment_MembersInjector {
  public static void injectMediationAdManager(CategoryFragment instance,
      MediationAdManager mediationAdManager) {
    instance.mediationAdManager = mediationAdManager;
  }
}
