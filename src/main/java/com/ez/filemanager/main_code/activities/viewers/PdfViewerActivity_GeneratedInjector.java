/*
 * Declares the method Hilt uses to inject PdfViewerActivity's dependencies.
 */
package com.ez.filemanager.main_code.activities.viewers;

public interface PdfViewerActivity_GeneratedInjector {
  void injectPdfViewerActivity(PdfViewerActivity pdfViewerActivity);
}
