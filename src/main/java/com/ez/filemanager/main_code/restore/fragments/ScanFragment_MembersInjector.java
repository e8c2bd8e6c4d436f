/*
 * Writes the given MediationAdManager into ScanFragment's mediationAdManager field, replacing any
 * previous value without checks.
 */
package com.ez.filemanager.main_code.restore.fragments;

import com.calverel.ad_manager.domain.managers.MediationAdManager;

public final class ScanFragment_MembersInjector {
  public static void injectMediationAdManager(ScanFragment instance,
      MediationAdManager mediationAdManager) {
    instance.mediationAdManager = mediationAdManager;
  }
}
