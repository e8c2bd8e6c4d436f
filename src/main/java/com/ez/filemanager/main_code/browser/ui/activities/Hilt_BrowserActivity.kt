package com.ez.filemanager.main_code.browser.ui.activities

abstract class Hilt_BrowserActivity : BaseActivity()
