package com.ez.filemanager.main_code.restore.fragments

import androidx.fragment.app.Fragment

abstract class Hilt_RestoredFilesFragment : Fragment()
