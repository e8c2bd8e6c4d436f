/*
 * Lets a component fill the injected fields of a FilePickerActivity instance.
 */
package com.ez.filemanager.main_code.vault.activities;

public interface FilePickerActivity_GeneratedInjector {
  void injectFilePickerActivity(FilePickerActivity filePickerActivity);
}
