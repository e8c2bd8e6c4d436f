/*
 * Assigns a supplied MediationAdManager directly to a BrowserActivity's field, so that field must
 * be reachable from this package.
 */
package com.ez.filemanager.main_wrapper.browser.ui.activities;

import com.calverel.ad_manager.domain.managers.MediationAdManager;

public final class BrowserActivity_MembersInjector {
  public static void injectMediationAdManager(BrowserActivity instance,
      MediationAdManager mediationAdManager) {
    instance.mediationAdManager = mediationAdManager;
  }
}
