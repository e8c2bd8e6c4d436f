package com.ez.filemanager.main_code.entities

/**
 * Values of the running UI experiment; browseTabLabel "browse" names the second tab Browse.
 */
class ExperimentValues(var browseTabLabel: String? = null)
