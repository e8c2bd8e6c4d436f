/*
 * Declares the method Hilt uses to inject VideoViewerActivity's @Inject fields.
 */
package com.ez.filemanager.main_code.activities.viewers;

public interface VideoViewerActivity_GeneratedInjector {
  void injectVideoViewerActivity(VideoViewerActivity videoViewerActivity);
}
