/*
 * Moves the ViewPager2 on one page per Next tap. On the last page it writes is_first_run as false,
 * calls PhUtils.setIntroComplete, starts MainDrawerActivity and finishes itself.
 */
package com.ez.filemanager.main_code.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.calverel.ad_manager.domain.managers.MediationAdManager
import com.calverel.file.manager.explorer.R
import com.ez.filemanager.main_code.adapters.OnBoardingPagerAdapter
import com.ez.filemanager.main_code.utils.SharedPrefHelper
import com.ez.filemanager.utils.PhUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * First-run introduction: Next walks the adapter's two pages, then marks the intro done and opens
 * the main screen.
 */
@AndroidEntryPoint
class OnBoardingActivity : Hilt_OnBoardingActivity() {
    @Inject lateinit var mediationAdManager: MediationAdManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_on_boarding)
        val viewPager = findViewById<ViewPager2>(R.id.onBoardViewPager)
        viewPager.adapter = OnBoardingPagerAdapter(this)
        findViewById<View>(R.id.btnNext).setOnClickListener {
            // The last index is itemCount - 1: with itemCount 2, page 0 moves to 1 and a tap on
            // page 1 ends the intro. The !! holds because the adapter is set just above.
            if (viewPager.currentItem < viewPager.adapter!!.itemCount - 1) {
                viewPager.currentItem++
            } else {
                SharedPrefHelper.writeBoolean("is_first_run", false)
                PhUtils.setIntroComplete()
                startActivity(Intent(this, MainDrawerActivity::class.java))
                // finish removes this screen, so Back from the main screen does not return to the
                // intro.
                finish()
            }
        }
    }
}
