/*
 * Lets the user pick an app language from a fixed list of twelve entries, saves the chosen code in
 * shared preferences, then moves on to the next screen. onCreate sets up the back button, the list
 * and the click handlers in that order, so the lateinit adapter exists before Done can call
 * setLanguage. The stored "language" string preselects the list and decides whether the
 * application locale is switched.
 */
package com.ez.filemanager.main_code.activities

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import com.ez.filemanager.databinding.ActivitySelectLanguageBinding
import com.ez.filemanager.main_code.adapters.LanguageAdapter
import com.ez.filemanager.main_code.entities.Language
import com.ez.filemanager.main_code.utils.SharedPrefHelper
import com.ez.filemanager.utils.PhUtils
import com.calverel.file.manager.explorer.R
import com.zipoapps.ads.PhShimmerBannerAdView
import com.zipoapps.ads.for_refactoring.banner.BannerType
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SelectLanguageActivity : Hilt_SelectLanguageActivity() {

    companion object

    /**
     * Inflated on first access, which is setContentView in onCreate.
     */
    private val binding by lazy {
        ActivitySelectLanguageBinding.inflate(layoutInflater)
    }

    private lateinit var adapter: LanguageAdapter
    private fun enableButton() = with(binding){
        btnDone.isEnabled = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        checkParent()
        initAdapter()
        initClickListeners()
    }


    private fun checkParent() {
        with(binding.ivBack) {
            // Hidden when PhUtils.isFirstAppStart() is true, so on a first start Done is the only
            // way out.
            isVisible = !PhUtils.isFirstAppStart()
        }
    }

    private fun initClickListeners() {
        binding.btnDone.setOnClickListener {
            setLanguage()
        }
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
    }

    private fun setLanguage() {
        val language = adapter.getSelectedLanguage()
        // Read before the write below; swapping the two would make this always false. Example:
        // stored "en", chosen "de" gives true; chosen "en" gives false, so only navigation
        // happens.
        val languageChange = SharedPrefHelper.readString("language") != language.code
        SharedPrefHelper.writeString("language", language.code)
        if (languageChange) {
            SharedPrefHelper.writeBoolean("language_change", true)
            val appLocale: LocaleListCompat = LocaleListCompat.forLanguageTags(language.code)
            // Applies the tag app-wide through AppCompat; the "language_change" flag is written
            // only when the code differs.
            AppCompatDelegate.setApplicationLocales(appLocale)
            navigate()
        }else{
            navigate()
        }
    }

    override fun onResume() {
        super.onResume()
        val purchase = PhUtils.hasActivePurchase()
        if (!purchase) {
            // The container is emptied before each add, so repeated resumes never stack banners;
            // with an active purchase it is just emptied.
            val adView =
                PhShimmerBannerAdView(
                    this,
                    bannerType = BannerType.ADAPTIVE_ANCHORED
                )
            with(binding.bannerContainer) {
                removeAllViews()
                addView(adView)
            }
        } else {
            with(binding.bannerContainer) {
                removeAllViews()
            }
        }
    }
    private fun initAdapter() = with(binding) {
        val language = SharedPrefHelper.readString("language")
        // Requires a non-null stored value, since !! throws otherwise; an empty value hides Done
        // until the adapter reports a selection.
        btnDone.isVisible = language!!.isNotEmpty()

        // A code that matches no entry, such as an empty string, yields null, so nothing is
        // preselected.
        val selectedLanguage = getLanguageList().find { it.code == language }
        adapter = LanguageAdapter(
            selected = selectedLanguage,
            onLanguageSelect = {
                if (it){
                    btnDone.isVisible = true
                    enableButton()
                }
            }
        )
        rvLanguageList.apply {
            val dividerItemDecoration = DividerItemDecoration(
                this.context,
                DividerItemDecoration.VERTICAL
            )
            dividerItemDecoration.setDrawable(
                resources.getDrawable(R.drawable.divder_languages_layer, null)
            )
            addItemDecoration(dividerItemDecoration)
            // Inside apply, a plain `adapter` is the RecyclerView property, so the activity field
            // needs the this@ qualifier.
            adapter = this@SelectLanguageActivity.adapter
        }
        // getLanguageList builds a new list on each call, so this is a separate instance from the
        // one searched above.
        adapter.submitList(getLanguageList())
    }

    private fun navigate() {
        // Both branches finish this activity, so Back does not return here.
        if (PhUtils.isFirstAppStart()) {
            PhUtils.skipNextTransitionInterstitial()
            startActivity(Intent(this, OnBoardingActivity::class.java))
            finish()
        } else {
            PhUtils.setIntroComplete()
            startActivity(Intent(this, MainDrawerActivity::class.java))
            finish()
        }


    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Log.d("MainDrawerActivity", "onConfigurationChanged: Selection Activity")
    }

    /**
     * Insertion order sets display order; codes go straight to LocaleListCompat.forLanguageTags.
     */
    private fun getLanguageList(): List<Language> {
        val languages = mutableListOf<Language>()
        languages.add(Language(1, "English", "en", R.drawable.flag_usa))
        languages.add(Language(2, "Española", "es", R.drawable.spanish))
        languages.add(Language(3, "한국인", "ko", R.drawable.korea))
        languages.add(Language(4, "Português", "pt", R.drawable.portuguese))
        languages.add(Language(5, "українець", "uk", R.drawable.ukraine))
        languages.add(Language(6, "Deutsch", "de", R.drawable.germany))
        languages.add(Language(7, "Türkçe", "tr", R.drawable.turkey))
        languages.add(Language(8, "tiếng việt", "vi", R.drawable.vietnam))
        languages.add(Language(9, "français", "fr", R.drawable.french))
        languages.add(Language(10, "العربية", "ar", R.drawable.flag_ar))
        languages.add(Language(11, "русский", "ru", R.drawable.flag_ru))
        languages.add(Language(12, "日本語", "ja", R.drawable.japan))
        return languages
    }

}
