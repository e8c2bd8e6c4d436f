package com.ez.filemanager.main_code.vault.activities

import androidx.appcompat.app.AppCompatActivity

abstract class Hilt_VaultPasswordActivity : AppCompatActivity()
