/*
 * Declares the method Hilt uses to inject SwipeImageViewerActivity's dependencies.
 */
package com.ez.filemanager.main_code.activities.viewers;

public interface SwipeImageViewerActivity_GeneratedInjector {
  void injectSwipeImageViewerActivity(SwipeImageViewerActivity swipeImageViewerActivity);
}
