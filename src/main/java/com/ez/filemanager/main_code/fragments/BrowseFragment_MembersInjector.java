/*
 * Assigns the supplied MediationAdManager directly to BrowseFragment's mediationAdManager field,
 * replacing any previous value.
 */
package com.ez.filemanager.main_code.fragments;

import com.calverel.ad_manager.domain.managers.MediationAdManager;

public final class BrowseFragment_MembersInjector {
  public static void injectMediationAdManager(BrowseFragment instance,
      MediationAdManager mediationAdManager) {
    instance.mediationAdManager = mediationAdManager;
  }
}
