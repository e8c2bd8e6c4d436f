/*
 * Declares one method through which a ScanFragment instance is handed over for injection.
 */
package com.ez.filemanager.main_code.restore.fragments;

public interface ScanFragment_GeneratedInjector {
  void injectScanFragment(ScanFragment scanFragment);
}
