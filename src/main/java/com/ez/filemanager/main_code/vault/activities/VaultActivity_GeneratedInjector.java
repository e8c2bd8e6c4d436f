/*
 * Declares how a component injects a given VaultActivity's fields.
 */
package com.ez.filemanager.main_code.vault.activities;

public interface VaultActivity_GeneratedInjector {
  void injectVaultActivity(VaultActivity vaultActivity);
}
