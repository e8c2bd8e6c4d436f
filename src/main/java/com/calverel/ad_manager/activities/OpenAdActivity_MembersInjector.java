/*
 * Assigns the supplied AdsPreferences directly to OpenAdActivity's preferences field, with no
 * checks and no other members set.
 */
package com.calverel.ad_manager.activities;

import com.calverel.ad_manager.utils.AdsPreferences;

public final class OpenAdActivity_MembersInjector {
  public static void injectPreferences(OpenAdActivity activity, AdsPreferences preferences) {
    activity.preferences = preferences;
  }
}
