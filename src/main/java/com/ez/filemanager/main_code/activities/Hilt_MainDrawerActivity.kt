package com.ez.filemanager.main_code.activities

import com.ez.filemanager.ui.activities.superclasses.PermissionsActivity

abstract class Hilt_MainDrawerActivity : PermissionsActivity()
