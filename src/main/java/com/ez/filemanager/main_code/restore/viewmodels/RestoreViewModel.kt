/*
 * Keeps a RestoreState in a MutableStateFlow that starts from the all-default state, and wraps it
 * in a read-only StateFlow view; recoveryUtils is only held.
 */
package com.ez.filemanager.main_code.restore.viewmodels

import androidx.lifecycle.ViewModel

import com.ez.filemanager.main_code.restore.utils.RecoveryUtils

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class RestoreViewModel(private val recoveryUtils: RecoveryUtils) : ViewModel() {
    private val _recoveredFiles = MutableStateFlow(RestoreState())
    private val recoveredFiles = _recoveredFiles.asStateFlow()
}
