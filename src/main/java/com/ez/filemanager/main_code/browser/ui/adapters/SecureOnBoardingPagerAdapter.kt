/*
 * Feeds a ViewPager2 the fragments from the given list, in list order, one page each;
 * createFragment returns the stored instance rather than building a new one.
 */
package com.ez.filemanager.main_code.browser.ui.adapters

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class SecureOnBoardingPagerAdapter(
    val activity: Activity,
    private val fragmentList: ArrayList<Fragment>,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int {
        return fragmentList.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }
}
