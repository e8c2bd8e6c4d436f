package com.ez.filemanager.main_code.activities

import com.ez.filemanager.main_code.browser.ui.activities.BaseActivity

abstract class Hilt_CleanupJunkFilesActivity : BaseActivity()
