package com.ez.filemanager.main_code.activities.viewers

import androidx.appcompat.app.AppCompatActivity

abstract class Hilt_ImageViewerActivity : AppCompatActivity()
