/*
 * Update kinds whose names match the lowercase values used in JSON.
 */
package com.ez.filemanager.main_code.entities

enum class Type { force, inform }
