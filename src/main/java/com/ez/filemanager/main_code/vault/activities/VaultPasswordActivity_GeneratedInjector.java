/*
 * Method a component offers to fill VaultPasswordActivity's injected fields.
 */
package com.ez.filemanager.main_code.vault.activities;

public interface VaultPasswordActivity_GeneratedInjector {
  void injectVaultPasswordActivity(VaultPasswordActivity vaultPasswordActivity);
}
