/*
 * Open AppCompatActivity base that the browser activities' injection classes extend.
 */
package com.ez.filemanager.main_code.browser.ui.activities

import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity()
