/*
 * Writes an ad manager and ad preferences into fields of a SwipeImageViewerActivity; each static
 * method only assigns its one field, so those fields must be visible from this package.
 */
package com.ez.filemanager.main_code.activities.viewers;

import com.calverel.ad_manager.domain.managers.MediationAdManager;
import com.calverel.ad_manager.utils.AdsPreferences;

public final class SwipeImageViewerActivity_MembersInjector {
  public static void injectMediationAdManager(SwipeImageViewerActivity instance,
      MediationAdManager mediationAdManager) {
    instance.mediationAdManager = mediationAdManager;
  }

  public static void injectPreferences(SwipeImageViewerActivity instance,
      AdsPreferences preferences) {
    instance.preferences = preferences;
  }
}
