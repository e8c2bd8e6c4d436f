/*
 * Stores the supplied MediationAdManager in BrowserActivity's mediationAdManager field by direct
 * assignment, overwriting whatever was there.
 */
package com.ez.filemanager.main_code.browser.ui.activities;

import com.calverel.ad_manager.domain.managers.MediationAdManager;

public final class BrowserActivity_MembersInjector {
  public static void injectMediationAdManager(BrowserActivity instance,
      MediationAdManager mediationAdManager) {
    instance.mediationAdManager = mediationAdManager;
  }
}
