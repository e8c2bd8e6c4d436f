/*
 * Shows a premium screen with three fixed subscription plans, and one onClick handles every tap.
 * Tapping a plan row logs an analytics event and starts a purchase of that plan's hard-coded SKU
 * id through a view model built from the application's purchase repository. Close and
 * continue-free both go through onBackPressed, which shows an interstitial and finishes. If the
 * ads-disabled preference is set, an already-premium dialog opens on start. Each handler catches
 * exceptions and reports them to Crashlytics.
 */
package com.ez.filemanager.MainWrapper.activities;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.ez.filemanager.MainWrapper.billing.MakePurchaseViewModel;
import com.ez.filemanager.MainWrapper.managers.AdsManager;
import com.ez.filemanager.MainWrapper.managers.AnalyticsManager;
import com.ez.filemanager.MainWrapper.utils.SharedPrefHelper;
import com.ez.filemanager.application.AppConfig;
import com.ez.filemanager.databinding.ActivityPremiumBinding;
import com.calverel.file.manager.explorer.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;

public class PremiumActivity extends AppCompatActivity implements View.OnClickListener {
    ActivityPremiumBinding binding;

    /**
     * Holds the id of the last plan tapped; it is set just before the purchase starts.
     */
    private String selectedSKUChoice;
    private MakePurchaseViewModel makePurchaseViewModel;

    /**
     * Kept as a field so the close icon's listener can dismiss the dialog, which is only created
     * after that listener is set.
     */
    AlertDialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium);
        // A failure anywhere in setup is reported, and the listeners after the failing step are
        // not attached.
        try {
            binding = DataBindingUtil.setContentView(this, R.layout.activity_premium);
            List<String> skuList = new ArrayList<>();
            // These ids match the ones onClick passes to buyNow.
            skuList.add("item_1m");
            skuList.add("item_6m");
            skuList.add("item_1year");
            MakePurchaseViewModel.MakePurchaseViewModelFactory makePurchaseViewModelFactory = new MakePurchaseViewModel.MakePurchaseViewModelFactory(((AppConfig) getApplication()).appContainer.purchaseRepository);
            makePurchaseViewModel = new ViewModelProvider(this, makePurchaseViewModelFactory).get(MakePurchaseViewModel.class);
            binding.btnBuyNow.setOnClickListener(this);
            binding.btnClose.setOnClickListener(this);
            binding.rlOneMonths.setOnClickListener(this);
            binding.rlSix.setOnClickListener(this);
            binding.rlYearly.setOnClickListener(this);
            binding.startFreeTrail.setOnClickListener(this);
            // Users with ads disabled see the dialog over the plans.
            if(SharedPrefHelper.readBoolean("is_ads_disabled")) {
                showAlreadyPremiumDialog();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public void showAlreadyPremiumDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        ViewGroup viewGroup = findViewById(android.R.id.content);
        // Inflating against the content view with attachToRoot false gives the dialog view proper
        // layout params without adding it to the activity.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_already_premium, viewGroup, false);
        dialog.setView(dialogView);

        dialogView.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        alertDialog = dialog.create();
        // A transparent window background lets the inflated layout's own shape and corners show.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        alertDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
        alertDialog.show();
        // A tap outside the dialog cancels it.
        alertDialog.setCanceledOnTouchOutside(true);
    }

    @Override
    public void onBackPressed() {
        // Shows the interstitial on every exit, with no preference check.
        AdsManager.getInstance().showInterstitial(this);
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each plan row logs its own analytics event, stores its id and starts the purchase.
        if (id == R.id.rlOneMonths) {
            try {
                AnalyticsManager.getInstance().sendAnalytics("PremiumActivity", "Premium_oneMonth_layout");
                selectedSKUChoice = "item_1m";
                buyNow("item_1m");
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        } else if (id == R.id.rlSix) {
            try {
                AnalyticsManager.getInstance().sendAnalytics("PremiumActivity", "Premium_sixMonth_layout");
                selectedSKUChoice = "item_6m";
                buyNow("item_6m");
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        } else if (id == R.id.rlYearly) {
            try {
                AnalyticsManager.getInstance().sendAnalytics("PremiumActivity", "Premium_yearly_layout");
                selectedSKUChoice = "item_1year";
                buyNow("item_1year");
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        } else if (id == R.id.btnClose) {
            try {
                AnalyticsManager.getInstance().sendAnalytics("PremiumActivity", "Premium_close_topright_btn");
                onBackPressed();
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        } else if (id == R.id.start_free_trail) {
            try {
                AnalyticsManager.getInstance().sendAnalytics("PremiumActivity", "Premium_continueFree_lbl");
                onBackPressed();
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    /**
     * Passes this activity and the plan's SKU id to the view model's buySku.
     */
    private void buyNow(String sku) {
        makePurchaseViewModel.buySku(PremiumActivity.this, sku);
    }
}
