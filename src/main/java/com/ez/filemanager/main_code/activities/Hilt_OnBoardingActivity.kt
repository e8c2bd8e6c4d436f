package com.ez.filemanager.main_code.activities

import androidx.appcompat.app.AppCompatActivity

abstract class Hilt_OnBoardingActivity : AppCompatActivity()
