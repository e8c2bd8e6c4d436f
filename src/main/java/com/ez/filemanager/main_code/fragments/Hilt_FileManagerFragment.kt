package com.ez.filemanager.main_code.fragments

import androidx.fragment.app.Fragment

abstract class Hilt_FileManagerFragment : Fragment()
