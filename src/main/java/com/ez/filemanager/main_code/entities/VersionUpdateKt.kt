/*
 * Finds the first update rule in AppConstants.versionUpdate whose criteria contain this criterion.
 * It throws when nothing matches.
 */
@file:JvmName("VersionUpdateKt")

package com.ez.filemanager.main_code.entities

import com.ez.filemanager.main_code.utils.AppConstants

fun Criteria.findParentUpdateType(): UpdateType =
    AppConstants.versionUpdate?.updateTypes?.find { updateType -> updateType.criteria.contains(this) }!!
