/*
 * Shows a two-page vault onboarding that the user can move through only with the Next button. Next
 * stays disabled until a fade animation, started two seconds after launch, finishes. On the second
 * page, Next opens VaultPasswordActivity and closes this screen. The page callback and the click
 * handler share currentPagerPosition.
 */
package com.ez.filemanager.main_code.vault.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.ez.filemanager.databinding.ActivitySecureOnBoardingBinding
import com.ez.filemanager.main_code.browser.ui.adapters.SecureOnBoardingPagerAdapter
import com.ez.filemanager.main_code.vault.fragments.Ob1Fragment
import com.ez.filemanager.main_code.vault.fragments.Ob2Fragment
import com.calverel.file.manager.explorer.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SecureOnBoardingActivity : Hilt_SecureOnBoardingActivity() {

    private val binding by lazy { ActivitySecureOnBoardingBinding.inflate(layoutInflater) }
    private val TAG = "SecureOnBoardingActivity"

    private lateinit var secureOnBoardingAdapter: SecureOnBoardingPagerAdapter
    /**
     * The page callback writes this value and the Next click reads it, so both follow the same
     * page index.
     */
    private var currentPagerPosition = 0
    private val fadeInHalfAlpha by lazy {
        AnimationUtils.loadAnimation(this, R.anim.fade_in_half_alpha)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeStatusBarColor()
        setContentView(binding.root)
        // Until enableButton runs, the button shows the please-wait text and the progress spinner.
        disableButton()

        val fragmentList = ArrayList<Fragment>().apply {
            add(Ob1Fragment())
            add(Ob2Fragment())
        }

        secureOnBoardingAdapter = SecureOnBoardingPagerAdapter(
            this,
            fragmentList,
            supportFragmentManager,
            lifecycle
        )
        binding.onBoardViewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.onBoardViewPager.adapter = secureOnBoardingAdapter

        binding.wormDotsIndicator.setViewPager2(binding.onBoardViewPager)
        // With swiping turned off, the Next click is the only way to change pages.
        binding.onBoardViewPager.isUserInputEnabled = false

        binding.onBoardViewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPagerPosition = position
                // Only the second page relabels Next as setup, and no code sets it back.
                if (position == 1) {
                    binding.tvNext.text = getString(R.string.setup)
                }
            }
        })


        binding.btnNext.setOnClickListener {
            // On the last page, Next leaves the activity rather than moving the pager.
            if (currentPagerPosition == 1) {
                startActivity(Intent(this, VaultPasswordActivity::class.java))
                finish()
            } else {
                // The pre-increment moves from 0 to 1 before the call, and then onPageSelected
                // stores 1 again.
                binding.onBoardViewPager.setCurrentItem(++currentPagerPosition)
            }
        }

        binding.ibBack.setOnClickListener {
            onBackPressed()
        }

        // The listener below is attached during onCreate, long before this two-second delay ends,
        // so onAnimationEnd is never missed.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.btnNext.startAnimation(fadeInHalfAlpha)
        }, 2_000)

        fadeInHalfAlpha.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // enableButton also resets the label to next, which can overwrite the setup text
                // if the page has already changed.
                enableButton()
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }
        })

    }


    private fun disableButton() {
        binding.run {
            btnNext.isEnabled = false
            tvNext.text = getString(R.string.please_wait)
            pbAllow.visibility = View.VISIBLE
        }
    }

    private fun enableButton() {
        binding.run {
            btnNext.isEnabled = true
            btnNext.alpha = 1F
            tvNext.text = getString(R.string.next)
            pbAllow.visibility = View.GONE
        }
    }


    /**
     * This runs before setContentView, so the window is styled before the layout appears.
     */
    private fun changeStatusBarColor() {
        window.addFlags(Int.MIN_VALUE)
        window.statusBarColor = ContextCompat.getColor(this, R.color.white)
    }


}
