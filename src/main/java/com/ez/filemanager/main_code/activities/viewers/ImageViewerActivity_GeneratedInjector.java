/*
 * Declares the method Hilt uses to inject ImageViewerActivity's @Inject fields.
 */
package com.ez.filemanager.main_code.activities.viewers;

public interface ImageViewerActivity_GeneratedInjector {
  void injectImageViewerActivity(ImageViewerActivity imageViewerActivity);
}
