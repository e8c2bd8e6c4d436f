/*
 * Declares injectMusicFilesActivity, the call Hilt_MusicFilesActivity makes through AppComponent.
 */
package com.ez.filemanager.main_code.activities;

public interface MusicFilesActivity_GeneratedInjector {
  void injectMusicFilesActivity(MusicFilesActivity musicFilesActivity);
}
