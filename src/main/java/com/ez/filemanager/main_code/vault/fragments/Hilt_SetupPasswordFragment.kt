package com.ez.filemanager.main_code.vault.fragments

import androidx.fragment.app.Fragment

abstract class Hilt_SetupPasswordFragment : Fragment()
