/*
 * Returns the fully qualified SecurityViewModel class name as a fixed string.
 */
package com.ez.filemanager.main_code.vault.view_models;

public final class SecurityViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.ez.filemanager.main_code.vault.view_models.SecurityViewModel";
  }
}
