/*
 * Declares injectStorageConsumptionActivity, the call Hilt_StorageConsumptionActivity makes
 * through AppComponent.
 */
package com.ez.filemanager.main_code.activities;

public interface StorageConsumptionActivity_GeneratedInjector {
  void injectStorageConsumptionActivity(StorageConsumptionActivity storageConsumptionActivity);
}
