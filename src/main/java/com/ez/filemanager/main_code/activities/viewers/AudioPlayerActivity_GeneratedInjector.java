/*
 * Declares the single method that injects AudioPlayerActivity's dependencies.
 */
package com.ez.filemanager.main_code.activities.viewers;

public interface AudioPlayerActivity_GeneratedInjector {
    void injectAudioPlayerActivity(AudioPlayerActivity audioPlayerActivity);
}
