/*
 * Shows a premium upsell screen with a feature list, an auto-advancing pager, a terms line with a
 * clickable privacy-policy link, and two subscription choices taken from the loaded premium
 * settings. onCreate runs initView before setupViewPager and setListeners because initView creates
 * the view model and the pager adapter that those later steps use. Each price label first shows
 * the settings' USD price and is then rewritten with each value the view model's price LiveData
 * emits. Closing or going back reverses the two preference flags set on entry and may show an
 * interstitial.
 */
package com.ez.filemanager.MainWrapper.activities;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ez.filemanager.MainWrapper.adapters.PremiumFeaturesAdapter;
import com.ez.filemanager.MainWrapper.adapters.PremiumPagerAdapter;
import com.ez.filemanager.MainWrapper.billing.MakePurchaseViewModel;
import com.ez.filemanager.MainWrapper.entities.PremiumSettings;
import com.ez.filemanager.MainWrapper.managers.AdsManager;
import com.ez.filemanager.MainWrapper.managers.AnalyticsManager;
import com.ez.filemanager.MainWrapper.utils.AppConstants;
import com.ez.filemanager.MainWrapper.utils.SharedPrefHelper;
import com.ez.filemanager.application.AppConfig;
import com.ez.filemanager.databinding.ActivityNewPremiumBinding;
import com.calverel.file.manager.explorer.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.rd.PageIndicatorView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class NewPremiumActivity extends AppCompatActivity {

    /**
     * Created in initView and attached to the pager in setupViewPager.
     */
    private PremiumPagerAdapter adapter;
    /**
     * Filled once in initView, from the settings or, when no settings object exists, from four
     * built-in entries.
     */
    private ArrayList<PremiumSettings.PremiumFeature> featureList = new ArrayList<>();
    private PremiumFeaturesAdapter premiumFeaturesAdapter;

    /**
     * Replaced by the settings' own SKU list in setListeners when settings exist.
     */
    private List<PremiumSettings.SkuDetail> skuDetailArrayList = new ArrayList<>();
    private ActivityNewPremiumBinding binding;
    /**
     * Index of the next page the auto-scroll will show; it resets to 0 once it reaches 4, so pages
     * 0 to 3 cycle.
     */
    private int currentFragment = 0;
    private PageIndicatorView indicatorView;
    private MakePurchaseViewModel makePurchaseViewModel;

    /**
     * The SKU whose isDefault equals 1; if several match, the last one in list order wins. Both
     * the trial row and the start-trial button buy it.
     */
    private PremiumSettings.SkuDetail defaultSKUAfterTrial = null;
    /**
     * The last SKU in list order whose isDefault is not 1; the second button shows and buys it.
     */
    private PremiumSettings.SkuDetail secondSKU = null;

    /**
     * The first page change comes half a second after scheduling, then one every three seconds.
     */
    final long DELAY_MS = 500;
    final long PERIOD_MS = 3000;
    /**
     * Cancelled in onDestroy so the task stops posting page changes once the activity is gone.
     */
    Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_premium);

        initView();
        setDefaultSKUs();
        setupViewPager();
        setListeners();
    }

    private void initView() {
        // onBackPressed sets these flags back to false and true.
        SharedPrefHelper.writeBoolean("is_showing_premium", true);
        SharedPrefHelper.writeBoolean("show_open_ad", false);

        // The factory hands the application's purchase repository to the view model; the cast
        // requires the application class to be AppConfig.
        MakePurchaseViewModel.MakePurchaseViewModelFactory makePurchaseViewModelFactory = new MakePurchaseViewModel.MakePurchaseViewModelFactory(((AppConfig) getApplication()).appContainer.purchaseRepository);
        makePurchaseViewModel = new ViewModelProvider(this, makePurchaseViewModelFactory).get(MakePurchaseViewModel.class);
        adapter = new PremiumPagerAdapter(this);
        indicatorView = binding.pageIndicatorView;
        // Loaded settings take priority; if they exist but have no features, the list stays empty
        // and the built-in entries are not used.
        if (AppConstants.PREMIUM_SETTINGS_OBJ != null) {
            if (AppConstants.PREMIUM_SETTINGS_OBJ.getFeatures() != null)
                featureList.addAll(AppConstants.PREMIUM_SETTINGS_OBJ.getFeatures());
        } else {
            // These four ids and titles appear only when no settings object is loaded.
            featureList.add(new PremiumSettings.PremiumFeature("ftp", getString(R.string.title_premium_ftp)));
            featureList.add(new PremiumSettings.PremiumFeature("cleanup", getString(R.string.title_premium_cleanup)));
            featureList.add(new PremiumSettings.PremiumFeature("ads", getString(R.string.title_premium_no_ads)));
            featureList.add(new PremiumSettings.PremiumFeature("support", getString(R.string.title_premium_support)));
        }
        premiumFeaturesAdapter = new PremiumFeaturesAdapter(this, featureList);
        binding.rvFeature.setLayoutManager(new LinearLayoutManager(this));
        binding.rvFeature.setAdapter(premiumFeaturesAdapter);
        setTermsAndConditions();
    }

    /**
     * For Terms and Conditions text section
     */
    private void setTermsAndConditions() {
        // The existing label text, a space and the terms string are joined; for label "A" and
        // resource "B" the result is "A B", and only "B" becomes clickable.
        String tnc = binding.tvTermsAndConditions.getText().toString() + " ";
        String strPrivacyPolicy = getString(R.string.terms_and_conditions);
        String str = tnc + strPrivacyPolicy;
        SpannableString ss = new SpannableString(str);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Logs an analytics event, then opens the policy page in a browser; if no app can
                // handle the view intent, the exception is caught and a toast is shown instead.
                try {
                    AnalyticsManager.getInstance().sendAnalytics("NewPremiumActivity", "premium_privacypolicy");
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.policy-site.example/policies/privacypolicy.htm"));
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(NewPremiumActivity.this, "No Application found to open link privacy policy link", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                // Draws the link underlined in the app's dark blue instead of the default link
                // colour.
                ds.setColor(getResources().getColor(R.color.premium_dark_blue));
            }
        };
        // The span runs from the first occurrence of the terms string to the end, so if the label
        // text already contains that string, the span starts earlier.
        ss.setSpan(clickableSpan, str.indexOf(strPrivacyPolicy), str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvTermsAndConditions.setText(ss);
        // Without LinkMovementMethod the clickable span would receive no taps.
        binding.tvTermsAndConditions.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the colour that would otherwise flash behind the link
        // while it is pressed.
        binding.tvTermsAndConditions.setHighlightColor(Color.TRANSPARENT);
    }

    private void setupViewPager() {
        binding.sViewPager.setAdapter(adapter);
        binding.pageIndicatorView.setViewPager(binding.sViewPager);
        // The indicator count is set from the settings' feature count only when that list exists;
        // otherwise the count taken from the bound pager stands.
        if (AppConstants.PREMIUM_SETTINGS_OBJ != null && AppConstants.PREMIUM_SETTINGS_OBJ.getFeatures() != null)
            binding.pageIndicatorView.setCount(AppConstants.PREMIUM_SETTINGS_OBJ.getFeatures().size());

        // The handler belongs to the main thread, so Update runs where the view pager may be
        // changed.
        final Handler handler = new Handler();
        final Runnable Update = new Runnable() {
            public void run() {
                // The check comes before the increment, so the pages shown are 0, 1, 2, 3, then 0
                // again.
                if (currentFragment == 4) {
                    currentFragment = 0;
                }
                binding.sViewPager.setCurrentItem(currentFragment++, true);
            }
        };
        // The timer runs its task on its own thread, so the task only posts Update to the
        // main-thread handler.
        timer = new Timer(); // This will create a new Thread
        timer.schedule(new TimerTask() { // task to be scheduled
            @Override
            public void run() {
                handler.post(Update);
            }
        }, DELAY_MS, PERIOD_MS);
    }

    private void setListeners() {
        // An exception here is printed and reported to Crashlytics, and any listener not yet set
        // stays unset.
        try {
            binding.imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            if (AppConstants.PREMIUM_SETTINGS_OBJ != null) {
                skuDetailArrayList = AppConstants.PREMIUM_SETTINGS_OBJ.getSkuDetails();
                // Each SKU with isDefault 1 overwrites the default choice and every other SKU
                // overwrites the second; for [A(1), B(0), C(0)] the default is A and the second is
                // C.
                for (int i = 0; i < skuDetailArrayList.size(); i++) {
                    if (skuDetailArrayList.get(i).getIsDefault() == 1) {
                        defaultSKUAfterTrial = skuDetailArrayList.get(i);
                    } else {
                        secondSKU = skuDetailArrayList.get(i);
                    }
                }
            }
            // The label's starting text is captured once, so each price update replaces only the
            // part after it.
            String skuStartString = binding.tvTrialSku.getText().toString() + " ";
            if (defaultSKUAfterTrial != null) {
                binding.tvTrialSku.setText(skuStartString + defaultSKUAfterTrial.getUSDPrice() + "/" + defaultSKUAfterTrial.getTitle());
                // The observer is bound to this activity's lifecycle; each emitted store price
                // rewrites the label.
                makePurchaseViewModel.getSkuDetails(defaultSKUAfterTrial.getSku()).price.observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String price) {
                        if (defaultSKUAfterTrial != null) {
                            binding.tvTrialSku.setText(skuStartString + price + "/" + defaultSKUAfterTrial.getTitle());
                        } else {
                            binding.tvTrialSku.setText(skuStartString + price + getString(R.string.per_week));
                        }
                    }
                });
            }

            if (secondSKU != null) {
                // Shows the configured USD price until the store price arrives through the
                // observer below.
                binding.btnSecondSku.setText(getString(R.string.subscribe_) + secondSKU.getTitle() + "\n" + secondSKU.getUSDPrice());
                makePurchaseViewModel.getSkuDetails(secondSKU.getSku()).price.observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String price) {
                        if (secondSKU != null) {
                            binding.btnSecondSku.setText(getString(R.string.subscribe_) + secondSKU.getTitle() + "\n" + price);
                        } else {
                            binding.btnSecondSku.setText(getString(R.string.subscribe_monthly) + price);
                        }
                    }
                });
            }

            // The trial description row and the start-trial button both buy the default SKU; a tap
            // does nothing when that SKU or its id is missing.
            binding.llTrialDesc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (defaultSKUAfterTrial != null && defaultSKUAfterTrial.getSku() != null) {
                        makePurchaseViewModel.buySku(NewPremiumActivity.this, defaultSKUAfterTrial.getSku());
                    }
                }
            });
            binding.btnStartFreeTrial.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (defaultSKUAfterTrial != null && defaultSKUAfterTrial.getSku() != null) {
                        makePurchaseViewModel.buySku(NewPremiumActivity.this, defaultSKUAfterTrial.getSku());
                    }
                }
            });
            // Buys the second SKU; a tap does nothing when it or its id is missing.
            binding.btnSecondSku.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (secondSKU != null && secondSKU.getSku() != null) {
                        makePurchaseViewModel.buySku(NewPremiumActivity.this, secondSKU.getSku());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onBackPressed() {
        // Reverses the flags written in initView before the screen closes.
        SharedPrefHelper.writeBoolean("is_showing_premium", false);
        SharedPrefHelper.writeBoolean("show_open_ad", true);
        // The interstitial is shown only when this preference is true.
        if (SharedPrefHelper.readBoolean("ad_premium_interstitial_show")) {
            AdsManager.getInstance().showInterstitial(this);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops the auto-scroll timer; without this its thread would keep posting page changes to
        // views of a destroyed activity.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    private void setDefaultSKUs() {
    }
}
