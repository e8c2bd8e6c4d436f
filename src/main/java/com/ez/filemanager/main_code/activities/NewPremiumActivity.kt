/*
 * Shows a premium purchase screen with a feature list, a pager that turns its own pages, and up to
 * four plan buttons. Plan titles come from the premium settings and prices come from the billing
 * client. onCreate runs a fixed sequence. initView builds the feature list and the pager adapter.
 * setupViewPager starts a timer that pages the pager. setListeners decides which configured SKUs
 * fill the default, second, third and lifetime slots. getSubscriptionDetails connects billing and
 * fills in prices for the products whose ids match those slots. A plan click looks up the loaded
 * product with the same id and starts its purchase, and a successful purchase stores the SKU,
 * marks ads as disabled and restarts at IntroActivity.
 */
package com.ez.filemanager.main_code.activities

import com.ez.filemanager.main_code.browser.ui.activities.BaseActivity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.ez.filemanager.databinding.ActivityNewPremiumBinding
import com.ez.filemanager.databinding.DialogCancelSubscriptionBinding
import com.ez.filemanager.main_code.adapters.PremiumFeaturesAdapter
import com.ez.filemanager.main_code.adapters.PremiumPagerAdapter
import com.ez.filemanager.main_code.entities.PremiumLifeTime
import com.ez.filemanager.main_code.entities.PremiumSettings
import com.ez.filemanager.main_code.entities.SkuDetails
import com.ez.filemanager.main_code.iap.AppBillingClient
import com.ez.filemanager.main_code.iap.ProductItem
import com.ez.filemanager.main_code.iap.interfaces.ConnectResponse
import com.ez.filemanager.main_code.iap.interfaces.PurchaseResponse
import com.ez.filemanager.main_code.iap.onetime.OneTimePurchaseItem
import com.ez.filemanager.main_code.iap.subscription.SubscriptionItem
import com.ez.filemanager.main_code.managers.AnalyticsManager
import com.ez.filemanager.main_code.utils.AppConstants
import com.ez.filemanager.main_code.utils.SharedPrefHelper
import com.calverel.ad_manager.domain.managers.MediationAdManager
import com.calverel.ad_manager.utils.AdsPreferences
import com.calverel.ad_manager.utils.Utilities
import com.calverel.file.manager.explorer.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.rd.PageIndicatorView
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject

@AndroidEntryPoint
class NewPremiumActivity : Hilt_NewPremiumActivity() {
    /**
     * Runs on its own thread and only posts page changes to the main thread. onDestroy cancels it
     * so no posts arrive after the screen is gone.
     */
    private var timer: Timer? = null
    private var adapter: PremiumPagerAdapter? = null
    private var indicatorView: PageIndicatorView? = null
    /**
     * Index of the next pager page. It cycles 0 to 3 and is read and written only inside the
     * Runnable built in setupViewPager.
     */
    private var currentFragment = 0
    private var skuDetailArrayList: List<PremiumSettings.SkuDetail> = mutableListOf()
    private var appBillingClient: AppBillingClient? = null
    /**
     * Plan slots filled by setListeners from the premium settings. The billing callbacks compare
     * product ids against these, so they must be set before prices arrive.
     */
    private var defaultSKUAfterTrial: PremiumSettings.SkuDetail? = null
    private var secondSKU: PremiumSettings.SkuDetail? = null
    private var thirdSKU: PremiumSettings.SkuDetail? = null
    /**
     * Present only when PremiumLifeTime has an entry with isDefault == 1. Its presence swaps the
     * third plan button for the lifetime button.
     */
    private var lifeTimeSKU: SkuDetails? = null
    /**
     * Products returned by the billing connection. buySku and buyOneTimeSku search these lists, so
     * a click made before they load does nothing.
     */
    var skuDetail: List<SubscriptionItem>? = null
    var skuDetailOneTime: List<OneTimePurchaseItem>? = null
    private var alertDialog: AlertDialog? = null

    @Inject
    lateinit var mediationAdManager: MediationAdManager

    @Inject
    lateinit var preferences: AdsPreferences

    /**
     * Timer start delay and interval for the pager: the first page change comes after 0.5 s, and
     * later ones every 3 s.
     */
    private val DELAY_MS = 500L
    private val PERIOD_MS = 3000L
    private var premiumFeaturesAdapter: PremiumFeaturesAdapter? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading binding here triggers the lazy inflation below, so the property can be declared
        // after onCreate.
        setContentView(binding.root)
        appBillingClient = AppBillingClient()
        // Preloads the same "cleanup_i" interstitial that onBackPressed may show. This happens
        // only when the premium-interstitial flag is on and Utilities.isInterstitialNull reports
        // true for that placement.
        if (SharedPrefHelper.readBoolean("ad_premium_interstitial_show")
            && Utilities.isInterstitialNull("cleanup_i", preferences)
        ) {
            mediationAdManager.loadInterstitial(
                this,
                "cleanup_i",
            )
        }
        // The order matters. initView creates the pager adapter that setupViewPager attaches.
        // setListeners fills the SKU slots before getSubscriptionDetails asks billing for prices
        // to match against them.
        initView()
        setDefaultSKUs()
        setupViewPager()
        setListeners()
        getSubscriptionDetails()
        // A user already marked as ad-free gets the already-premium dialog and the
        // cancel-subscription button.
        if (SharedPrefHelper.readBoolean("is_ads_disabled")) {
            showAlreadyPremiumDialog()
            binding.btnCancel.visibility = View.VISIBLE
        }

    }

    private val binding: ActivityNewPremiumBinding by lazy {
        ActivityNewPremiumBinding.inflate(layoutInflater)
    }
    /**
     * Filled once by initView and handed to PremiumFeaturesAdapter, which then shows this list.
     */
    private val featureList = ArrayList<PremiumSettings.PremiumFeature>()

    private fun initView() {
        // These two flags are set while the screen is open, and both branches of onBackPressed put
        // them back (true for show_open_ad, false for is_showing_premium).
        SharedPrefHelper.writeBoolean("is_showing_premium", true)
        SharedPrefHelper.writeBoolean("show_open_ad", false)
        adapter = PremiumPagerAdapter(this)
        indicatorView = binding.pageIndicatorView
        // With settings present, each feature key is lowercased and tested by substring in the
        // order cleanup, ftp, support, ads. The first match wins, and a key matching none adds
        // nothing. For example, "Remove_Ads" becomes "remove_ads" and yields the no-ads feature,
        // while "ftp_cleanup" yields cleanup. Two keys that match the same word add that feature
        // twice.
        if (AppConstants.PREMIUM_SETTINGS_OBJ != null) {
            if (AppConstants.PREMIUM_SETTINGS_OBJ.features != null)
                for (i in 0 until AppConstants.PREMIUM_SETTINGS_OBJ.features.size) {
                    if (AppConstants.PREMIUM_SETTINGS_OBJ.features[i].key.lowercase(Locale.getDefault())
                            .contains(
                                "cleanup"
                            )
                    ) featureList.add(
                        PremiumSettings.PremiumFeature(
                            "cleanup",
                            getString(R.string.title_premium_cleanup)
                        )
                    )
                    else if (AppConstants.PREMIUM_SETTINGS_OBJ.features[i].key.lowercase(Locale.getDefault())
                            .contains(
                                "ftp"
                            )
                    ) featureList.add(
                        PremiumSettings.PremiumFeature(
                            "ftp",
                            getString(R.string.title_premium_ftp)
                        )
                    )
                    else if (AppConstants.PREMIUM_SETTINGS_OBJ.features[i].key.lowercase(Locale.getDefault())
                            .contains(
                                "support"
                            )
                    ) featureList.add(
                        PremiumSettings.PremiumFeature(
                            "support",
                            getString(R.string.title_premium_support)
                        )
                    )
                    else if (AppConstants.PREMIUM_SETTINGS_OBJ.features[i].key.lowercase(Locale.getDefault())
                            .contains(
                                "ads"
                            )
                    ) featureList.add(
                        PremiumSettings.PremiumFeature(
                            "ads",
                            getString(R.string.title_premium_no_ads)
                        )
                    )
                }
        } else {
            // Without settings, a fixed list of all four features is shown in this order.
            featureList.add(
                PremiumSettings.PremiumFeature(
                    "ftp",
                    getString(R.string.title_premium_ftp)
                )
            )
            featureList.add(
                PremiumSettings.PremiumFeature(
                    "cleanup",
                    getString(R.string.title_premium_cleanup)
                )
            )
            featureList.add(
                PremiumSettings.PremiumFeature(
                    "ads",
                    getString(R.string.title_premium_no_ads)
                )
            )
            featureList.add(
                PremiumSettings.PremiumFeature(
                    "support",
                    getString(R.string.title_premium_support)
                )
            )

        }
        premiumFeaturesAdapter = PremiumFeaturesAdapter(this, featureList)
        binding.rvFeature.layoutManager = LinearLayoutManager(this)
        binding.rvFeature.adapter = premiumFeaturesAdapter
        setTermsAndConditions()
    }

    /**
     * Appends the terms string to the label's existing text and makes only that appended part
     * clickable.
     */
    private fun setTermsAndConditions() {
        val text =
            binding.tvTermsAndConditions.text.toString() + " " + getString(R.string.terms_and_conditions)
        val spannableString = SpannableString(text)
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                try {
                    // The catch below covers ActivityNotFoundException when no app can open the
                    // link, and shows a toast instead of crashing.
                    AnalyticsManager.getInstance()
                        .sendAnalytics("NewPremiumActivity", "InAppPurchase_term&condition_lbl")
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://www.privacy-host.example/policies/privacypolicy.htm")
                        )
                    )
                } catch (anfe: Exception) {
                    Toast.makeText(
                        this@NewPremiumActivity,
                        R.string.no_application_found_to_open_intent,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            // Draws the link underlined in the premium dark blue instead of the default link
            // colour.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = resources.getColor(R.color.premium_dark_blue)
            }
        }
        // indexOf returns the first occurrence. If the existing label text already contains the
        // terms string, the span starts at that earlier spot and runs to the end of the text.
        spannableString.setSpan(
            clickableSpan,
            text.indexOf(getString(R.string.terms_and_conditions)),
            text.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvTermsAndConditions.text = spannableString
        // Without LinkMovementMethod the ClickableSpan would never receive taps. The transparent
        // highlight hides the selection tint on tap.
        binding.tvTermsAndConditions.movementMethod = LinkMovementMethod.getInstance()
        binding.tvTermsAndConditions.highlightColor = Color.TRANSPARENT
    }


    /**
     * Connects the billing client with two listeners. ConnectResponse delivers product lists and
     * connection errors, which are only logged. PurchaseResponse reports the outcome of a purchase
     * started by buySku or buyOneTimeSku.
     */
    private fun getSubscriptionDetails() {
        appBillingClient?.connect(this, object : ConnectResponse {
            override fun developerError() {
                Log.d(
                    "NewPremiumActivity",
                    "InappBilling developer error."
                )

            }

            override fun disconnected() {
                Log.d(
                    "NewPremiumActivity",
                    "InappBilling connection disconnected."
                )
            }


            override fun ok(subscriptionItems: List<SubscriptionItem>) {
                Log.d(
                    "NewPremiumActivity",
                    "InappBilling connection ok do other ." + Gson().toJson(subscriptionItems)
                )
                skuDetail = subscriptionItems
                // Views may only be changed on the main thread, so the price text is set from a
                // runOnUiThread block.
                runOnUiThread {
                    try {
                        skuDetail?.forEach {
                            // Each loaded product is matched by id against the three subscription
                            // slots. A product matching none of them is ignored.
                            when (it.sku) {
                                defaultSKUAfterTrial?.sku -> {
                                    binding.tvDefaultPeriod.text =
                                        defaultSKUAfterTrial?.title ?: "12 Months"

                                    // For example, formattedPrice "$9.99" with period "year" gives
                                    // "Then $9.99/year". If the slot has no title, the default
                                    // title falls back to "12 Months".
                                    val priceLabel =
                                        "Then ${it.pricingPhase?.formattedPrice}/${defaultSKUAfterTrial?.period}"
                                    binding.tvDefaultPrice.text = priceLabel
                                }

                                secondSKU?.sku -> {
                                    val priceLabel =
                                        "${it.pricingPhase?.formattedPrice}/${secondSKU?.period}"
                                    binding.tvSecondPrice.text = priceLabel
                                }

                                thirdSKU?.sku -> {
                                    val priceLabel =
                                        "${it.pricingPhase?.formattedPrice}/${thirdSKU?.period}"
                                    binding.tvThirdPrice.text = priceLabel

                                }
                            }
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }

            }

            override fun oneTimeOk(oneTimePurchaseItems: List<OneTimePurchaseItem>) {
                Log.d(
                    "NewPremiumActivity",
                    "InappBilling connection ok do other ." + Gson().toJson(oneTimePurchaseItems)
                )
                // Only the lifetime slot is matched. Its title comes from the settings and its
                // price text from the billing item.
                this@NewPremiumActivity.skuDetailOneTime = oneTimePurchaseItems
                runOnUiThread {
                    try {
                        skuDetailOneTime?.forEach {
                            when (it.sku) {
                                lifeTimeSKU?.sku -> {
                                    binding.tvLifeTimeTitle.text = lifeTimeSKU?.title
                                    binding.tvLifeTimePrice.text = it.price
                                }
                            }
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }

            override fun error() {
                Log.d(
                    "NewPremiumActivity",
                    "InappBilling simple error."
                )
            }

            override fun serviceUnavailable() {
                Log.d(
                    "NewPremiumActivity",
                    "InappBilling service unavailable."
                )
            }

            override fun serviceDisconnected() {
                Log.d(
                    "NewPremiumActivity",
                    "InappBilling service disconnected."
                )
            }

            override fun itemUnavailable() {
                Log.d(
                    "NewPremiumActivity",
                    "InappBilling item not available."
                )
            }

            override fun billingUnavailable() {
                Log.d(
                    "NewPremiumActivity",
                    "InappBilling billing unavailable."
                )
            }

            override fun featureNotSupported() {
                Log.d(
                    "NewPremiumActivity",
                    "InappBilling feature not available."
                )
            }
        }, object : PurchaseResponse {
            override fun isAlreadyOwned() {
            }

            // A completed purchase stores the bought SKU, which setListeners later uses to show
            // the check mark. It then sets the ads-disabled flag and restarts at IntroActivity.
            override fun ok(productItem: ProductItem) {
                Log.d("King", "onProductPurchased() -> " + productItem.sku)
                Log.d("King", "onProductPurchased() -> " + productItem.productDetails)
                SharedPrefHelper.writeString("current_subscription", productItem.sku)
                SharedPrefHelper.writeBoolean("is_ads_disabled", true)
                SharedPrefHelper.writeBoolean("is_ads_disabled", true)

                val intent = Intent(this@NewPremiumActivity, IntroActivity::class.java).apply {
                    // NEW_TASK together with CLEAR_TASK removes every activity in the current
                    // task, so back navigation cannot return here after the purchase.
                    flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
                startActivity(intent)
                finish()
            }

            override fun userCancelled() {
                // A cancelled purchase clears the ads-disabled flag.
                SharedPrefHelper.writeBoolean("is_ads_disabled", false)
                SharedPrefHelper.writeBoolean("is_ads_disabled", false)
                AnalyticsManager.getInstance().sendAnalytics("NewPremiumActivity", "subscription_user_cancelled")
            }
        })
    }

    /**
     * The whole body shares one try block. An exception partway through leaves all later buttons
     * without click listeners, and Crashlytics records that exception.
     */
    private fun setListeners() {
        try {
            binding.imgClose.setOnClickListener {
                AnalyticsManager.getInstance()
                    .sendAnalytics("NewPremiumActivity", "InAppPurchase_close_topright_btn")
                onBackPressed()
            }

            if (AppConstants.PREMIUM_SETTINGS_OBJ != null) {
                skuDetailArrayList = AppConstants.PREMIUM_SETTINGS_OBJ.skuDetails
                // The first entry with isDefault == 1 becomes the default plan. The other entries
                // keep their order and fill the second and third slots. For example, isDefault
                // values [0, 1, 0] make index 1 the default, index 0 the second and index 2 the
                // third. With only one non-default entry, the third button is hidden.
                defaultSKUAfterTrial = skuDetailArrayList.firstOrNull { it.isDefault == 1 }
                val secondAndThirdSkus = skuDetailArrayList.filter { it.isDefault != 1 }
                if (secondAndThirdSkus.size >= 2) {
                    secondSKU = secondAndThirdSkus[0]
                    thirdSKU = secondAndThirdSkus[1]
                    binding.tvSecondTitle.text = secondSKU?.title
                    binding.tvThirdTitle.text = thirdSKU?.title
                } else if (secondAndThirdSkus.isNotEmpty()) {
                    secondSKU = secondAndThirdSkus[0]
                    binding.btnThirdSku.visibility = View.GONE
                }
                // A default lifetime entry replaces the third plan button with the lifetime
                // button, even when a third subscription SKU exists.
                PremiumLifeTime.getInstance()?.skuDetails?.firstOrNull {
                    it.isDefault == 1
                }?.let {
                    lifeTimeSKU = it
                    binding.btnThirdSku.visibility = View.GONE
                    binding.btnLifeTimeSku.visibility = View.VISIBLE
                }
                // Shows a check mark on the slot whose SKU equals the stored subscription. If two
                // slots share an id, the first matching branch wins.
                val currentSub = SharedPrefHelper.readString("current_subscription")
                if (currentSub != null && currentSub.isNotBlank()) {
                    when (SharedPrefHelper.readString("current_subscription")) {
                        defaultSKUAfterTrial?.sku -> {
                            binding.textView16.visibility = View.GONE
                            binding.ivCheckDefault.visibility = View.VISIBLE
                        }

                        secondSKU?.sku -> {
                            binding.ivSecondCheck.visibility = View.VISIBLE
                        }

                        thirdSKU?.sku -> {
                            binding.ivThirdCheck.visibility = View.VISIBLE
                        }

                        lifeTimeSKU?.sku -> {
                            binding.ivLifeTimeCheck.visibility = View.VISIBLE
                        }
                    }
                }
            }
            // Each plan button builds its analytics event from the SKU without "item_". For
            // example, "item_yearly" gives "InAppPurchase_yearly_btn". A SKU without that prefix
            // leaves an empty name, giving "InAppPurchase__btn". The button then starts the
            // purchase.
            binding.btnDefaultSku.setOnClickListener {
                defaultSKUAfterTrial?.let {
                    if (defaultSKUAfterTrial?.sku != null) {
                        defaultSKUAfterTrial?.sku?.let {
                            var skuName = ""
                            if (defaultSKUAfterTrial?.sku!!.contains("item_")) {
                                skuName = defaultSKUAfterTrial?.sku!!.replace("item_", "")
                            }
                            Log.d(
                                "NewPremiumActivity",
                                "onClickSku: InAppPurchase_${skuName}_btn"
                            )
                            AnalyticsManager.getInstance().sendAnalytics(
                                "NewPremiumActivity",
                                "InAppPurchase_${skuName}_btn"
                            )
                            buySku(it)
                        }
                    }
                }
            }
            binding.btnSecondSku.setOnClickListener {
                secondSKU?.let {
                    if (secondSKU?.sku != null) {
                        secondSKU?.sku?.let {
                            var skuName = ""
                            if (secondSKU?.sku!!.contains("item_")) {
                                skuName = secondSKU?.sku!!.replace("item_", "")
                            }
                            Log.d("NewPremiumActivity", "onClickSku: InAppPurchase_${skuName}_btn")
                            AnalyticsManager.getInstance().sendAnalytics(
                                "NewPremiumActivity",
                                "InAppPurchase_${skuName}_btn"
                            )
                            buySku(secondSKU?.sku!!)
                        }
                    }
                }
            }
            binding.btnThirdSku.setOnClickListener {
                thirdSKU?.let {
                    if (thirdSKU?.sku != null) {
                        thirdSKU?.sku?.let {
                            var skuName = ""
                            if (thirdSKU?.sku!!.contains("item_")) {
                                skuName = thirdSKU?.sku!!.replace("item_", "")
                            }
                            Log.d("NewPremiumActivity", "onClickSku: InAppPurchase_${skuName}_btn")
                            AnalyticsManager.getInstance().sendAnalytics(
                                "NewPremiumActivity",
                                "InAppPurchase_${skuName}_btn"
                            )
                            buySku(thirdSKU?.sku!!)
                        }
                    }
                }
            }
            binding.btnLifeTimeSku.setOnClickListener {
                lifeTimeSKU?.let {
                    if (lifeTimeSKU?.sku != null) {
                        lifeTimeSKU?.sku?.let {
                            var skuName = if (lifeTimeSKU?.sku?.contains("item_") == true) {
                                lifeTimeSKU?.sku?.replace("item_", "") ?: ""
                            } else {
                                ""
                            }
                            Log.d("NewPremiumActivity", "onClickSku: InAppPurchase_${skuName}_btn")
                            AnalyticsManager.getInstance().sendAnalytics(
                                "NewPremiumActivity",
                                "InAppPurchase_${skuName}_btn"
                            )
                            // The lifetime product is bought through the one-time list, not the
                            // subscription list.
                            buyOneTimeSku(lifeTimeSKU?.sku!!)
                        }
                    }
                }
            }
            // The cancel button is only made visible in onCreate for users already marked ad-free.
            binding.btnCancel.setOnClickListener {
                AnalyticsManager.getInstance()
                    .sendAnalytics("NewPremiumActivity","premium_cancel_subscription_btn")
                showCancelSubscriptionDialog()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    private fun setDefaultSKUs() {
    }

    /**
     * Sets the indicator's page count from the configured feature count when settings exist. It
     * then starts the timer that moves the pager every PERIOD_MS.
     */
    private fun setupViewPager() {
        binding.sViewPager.adapter = adapter
        binding.pageIndicatorView.setViewPager(binding.sViewPager)
        if (AppConstants.PREMIUM_SETTINGS_OBJ != null) {
            binding.pageIndicatorView.count = AppConstants.PREMIUM_SETTINGS_OBJ.features.size
        }
        // The no-argument Handler binds to the looper of the calling thread, which is the main
        // thread in onCreate. That lets the timer thread post UI work safely.
        val handler = Handler()
        val update = Runnable {
            // The post-increment shows pages 0, 1, 2, 3. When the counter reaches 4, it resets to
            // 0 before the next page is set.
            if (currentFragment == 4) {
                currentFragment = 0
            }
            binding.sViewPager.setCurrentItem(currentFragment++, true)
        }

        timer = Timer() // This will create a new Thread
        timer?.schedule(object : TimerTask() {
            override fun run() {
                handler.post(update)
            }
        }, DELAY_MS, PERIOD_MS)
    }

    /**
     * Inflates the layout against the content view only for layout parameters (attachToRoot false)
     * and shows it in a centered dialog with a transparent window background.
     */
    private fun showAlreadyPremiumDialog() {
        val builder = AlertDialog.Builder(this)
        val viewGroup = findViewById<ViewGroup>(android.R.id.content)
        val dialogView =
            LayoutInflater.from(this).inflate(R.layout.dialog_already_premium, viewGroup, false)
        builder.setView(dialogView)
        // The close handler reads alertDialog when tapped. By then the field has been assigned by
        // create() below.
        dialogView.findViewById<View>(R.id.img_close).setOnClickListener { alertDialog!!.dismiss() }

        alertDialog = builder.create()
        alertDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog!!.window!!.setGravity(Gravity.CENTER_VERTICAL)
        alertDialog!!.show()
        alertDialog!!.setCanceledOnTouchOutside(true)
    }

    /**
     * Yes opens the store subscription page to cancel. No dismisses the dialog and also leaves the
     * premium screen through onBackPressed.
     */
    private fun showCancelSubscriptionDialog() {
        val dialogBinding = DialogCancelSubscriptionBinding.inflate(layoutInflater)

        // Create the dialog with default style first
        val dialog = Dialog(this)
        // requestFeature has to be called before setContentView, or Android throws, so the title
        // is removed first.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.decorView?.setBackgroundResource(android.R.color.transparent)

        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.setContentView(dialogBinding.root)
        dialogBinding.btnNo.setOnClickListener {
            dialog.dismiss()
            onBackPressed()
        }
        dialogBinding.btnYes.setOnClickListener {
            openPlaystoreAccount()
            dialog.dismiss()
        }
        dialog.show()
    }


    /**
     * Starts a purchase for every loaded subscription whose id equals productId. When the list is
     * null, empty or has no match, nothing happens.
     */
    private fun buySku(productId: String) {
        skuDetail?.let {
            if (it.isNotEmpty()) {
                it.forEach { sku ->
                    if (sku.sku == productId) {
                        appBillingClient?.purchaseSkuItem(this, sku)
                    }
                }
            }
        }
    }

    /**
     * Same lookup as buySku, but over the one-time products used by the lifetime button.
     */
    private fun buyOneTimeSku(productId: String) {
        skuDetailOneTime?.let {
            if (it.isNotEmpty()) {
                it.forEach { sku ->
                    if (sku.sku == productId) {
                        appBillingClient?.purchaseSkuItem(this, sku)
                    }
                }
            }
        }
    }

    /**
     * Opens the store's subscriptions page with the stored SKU and this app's package as query
     * parameters. If no app can handle the link, a toast is shown.
     */
    private fun openPlaystoreAccount() {
        val sku = SharedPrefHelper.readString("current_subscription")
        val pkg = packageName
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                        "https://play.google.com/store/account/subscriptions" +
                                "?sku=" + sku + "&package=" + pkg
                    )
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            Toast.makeText(this, "Can't open play store!", Toast.LENGTH_SHORT).show()
            anfe.printStackTrace()
        }
    }

    override fun onBackPressed() {
        // When the screen was started with the PREMIUM extra, leaving it opens MainDrawerActivity
        // directly. Otherwise it just finishes, after showing the "cleanup_i" interstitial if the
        // premium-interstitial flag is on.
        if (intent.hasExtra(AppConstants.PREMIUM)) {
            startActivity(Intent(this, MainDrawerActivity::class.java))
            SharedPrefHelper.writeBoolean(
                "is_showing_premium",
                false
            )
            SharedPrefHelper.writeBoolean("show_open_ad", true)
            finish()

        } else {
            SharedPrefHelper.writeBoolean(
                "is_showing_premium",
                false
            )
            SharedPrefHelper.writeBoolean("show_open_ad", true)
            if (SharedPrefHelper.readBoolean("ad_premium_interstitial_show")
            ) mediationAdManager.showInterstitial(this, "cleanup_i")
            finish()
        }
    }

    override fun onDestroy() {
        // Cancelling stops the timer thread, so the Handler gets no more page-change posts for a
        // destroyed view.
        timer?.cancel()
        timer = null
        super.onDestroy()
    }

    companion object
}
