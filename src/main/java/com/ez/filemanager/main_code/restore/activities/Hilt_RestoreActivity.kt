package com.ez.filemanager.main_code.restore.activities

import androidx.appcompat.app.AppCompatActivity

abstract class Hilt_RestoreActivity : AppCompatActivity()
