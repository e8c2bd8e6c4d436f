/*
 * Declares the one method that injects dependencies into an OpenAdActivity.
 */
package com.calverel.ad_manager.activities;

public interface OpenAdActivity_GeneratedInjector {
  void injectOpenAdActivity(OpenAdActivity openAdActivity);
}
