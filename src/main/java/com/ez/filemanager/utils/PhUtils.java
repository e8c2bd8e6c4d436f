/*
 * Static facade over the PremiumHelper library for purchases, ads, rating, analytics, settings and
 * day/night mode. initialize builds the whole library configuration from string and layout
 * resources, then registers debug offers and debug overrides. The other methods delegate to the
 * library's static entry points, which rely on that configuration, so initialize runs first with
 * the Application. getRateConfig and openPhSettings both read the same two support email strings.
 * showInterstitialAd is the only method that checks purchase state itself.
 */
package com.ez.filemanager.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.ez.filemanager.main_code.activities.MainDrawerActivity;
import com.ez.filemanager.main_code.activities.SelectLanguageActivity;
import com.calverel.file.manager.explorer.R;
import com.zipoapps.ads.config.AdManagerConfiguration;
import com.zipoapps.premiumhelper.Premium;
import com.zipoapps.premiumhelper.PremiumHelper;
import com.zipoapps.premiumhelper.configuration.Configuration;
import com.zipoapps.premiumhelper.configuration.appconfig.PremiumHelperConfiguration;
import com.zipoapps.premiumhelper.ui.rate.RateDialogConfiguration;
import com.zipoapps.premiumhelper.ui.rate.RateHelper;
import com.zipoapps.premiumhelper.ui.settings.Settings;

import timber.log.Timber;

public class PhUtils {

    /**
     * Analytics event names, meant to be passed to sendEvent.
     */
    public static String EVENT_CLEANUP_FINISHED = "cleanup_finished";
    public static String EVENT_RECOVERY_FINISHED = "recovery_finished";
    public static String EVENT_BROWSE_SCREEN = "browse_screen";
    public static String EVENT_CLEANER_SCREEN = "cleaner_screen";
    public static String EVENT_MANAGE_SCREEN = "manage_screen";

    public static void initialize(Application application) {
        // Capping values are in seconds, matching the ..._CAPPING_SECONDS keys below: 60 between
        // interstitials and 60L * 2 = 120 between happy-moment prompts.
        PremiumHelper.initialize(application,
                new PremiumHelperConfiguration.Builder(false)
                        .introActivityClass(SelectLanguageActivity.class)
                        .mainActivityClass(MainDrawerActivity.class)
                        .configureMainOffer(application.getString(R.string.ph_main_sku))
                        .startLikeProActivityLayout (R.layout.activity_start_like_pro_x_to_close)
                        .relaunchPremiumActivityLayout(R.layout.activity_relaunch_premium)
                        .relaunchOneTimeActivityLayout (R.layout.activity_relaunch_premium_one_time)
                        .rateDialogConfiguration(getRateConfig(application))
                        .adManagerConfiguration (getAdMobConfig(application))
                        .showOnboardingInterstitial(false)
                        .preventAdFraud(true)
                        .setInterstitialCapping(60L)
                        .useTestAds(false)
                        .setHappyMomentCapping(60L * 2)
                        .termsAndConditionsUrl(application.getString(R.string.ph_terms_link))
                        .privacyPolicyUrl (application.getString(R.string.ph_privacy_policy_link))
                        .build()

        );

        // The main SKU fills both slots of the one-time debug offer, so one resource string drives
        // every debug offer.
        Premium.Debug.addMainOffer(application.getString(R.string.ph_main_sku), "1");
        Premium.Debug.addOneTimeOffer(application.getString(R.string.ph_main_sku), "1",
                application.getString(R.string.ph_main_sku), "1");
        // Debug overrides shorten happy-moment capping to 1 second and interstitial capping to 2
        // seconds, against the 120 and 60 set in the builder.
        Premium.getConfiguration().overrideDebugValue(Configuration.HAPPY_MOMENT_CAPPING_SECONDS.getKey(), 1);
        Premium.getConfiguration().overrideDebugValue(Configuration.INTERSTITIAL_CAPPING_SECONDS.getKey(), 2);
        Premium.getConfiguration().overrideDebugValue(Configuration.SHOW_AD_ON_APP_EXIT.getKey(), true);
    }


    /**
     * Star-type rate dialog in validate-intent mode, with its button tinted by the CTA color. It
     * uses the same support email pair that openPhSettings passes to the settings screen.
     */
    private static RateDialogConfiguration getRateConfig(Context context) {
        return new RateDialogConfiguration.Builder()
                .dialogType(Configuration.RateDialogType.STARS)
                .dialogMode(RateHelper.RateMode.VALIDATE_INTENT)
                .dialogStyle((new RateDialogConfiguration.RateBarDialogStyle.Builder())
                        .buttonColor(R.color.ph_cta_color)
                        .build())
                .rateSessionStart(1)
                .supportEmail(context.getString(R.string.ph_support_email))
                .supportEmailVip(context.getString(R.string.ph_support_email_vip))
                .build();
    }

    /**
     * All six ad unit IDs come from string resources, so each placement is set in resources rather
     * than in code.
     */
    private static AdManagerConfiguration getAdMobConfig(Context context) {
        return new AdManagerConfiguration.Builder()
                .bannerAd(context.getString(R.string.ph_banner_ad_id))
                .interstitialAd(context.getString(R.string.ph_interstitial_ad_id))
                .rewardedAd(context.getString(R.string.ph_rewarded_ad_id))
                .nativeAd(context.getString(R.string.ph_native_ad_id))
                .exitBannerAd(context.getString(R.string.ph_exit_banner_ad_id))
                .exitNativeAd(context.getString(R.string.ph_exit_native_ad_id))
                .build();
    }


    public static boolean hasActivePurchase() {
        return Premium.hasActivePurchase();
    }


    public static void showInterstitialAd(Activity activity) {
        // Logs before the purchase check, so the log also records calls that show no ad.
        Timber.d("InterstitialAd: showInterstitialAd(): Activity=%s", activity.getClass().getSimpleName());
        // Users with an active purchase return here and never reach the ad call.
        if (hasActivePurchase()) {
            return;
        }
        Premium.Ads.showInterstitialAd(activity, null);
    }


    public static void showPremiumOffering(Activity activity, String from) {
        Premium.showPremiumOffering(activity, from);
    }


    public static void onHappyMoment(AppCompatActivity activity) {
        Timber.d("onHappyMoment: Activity=%s", activity.getClass().getSimpleName());
        // The activity is passed on with the fixed arguments -1 and 500.
        Premium.onHappyMoment(activity, -1, 500);
    }

    public static void ignoreNextAppStart() {
        Premium.ignoreNextAppStart();
    }


    public static boolean onMainActivityBackPressed(Activity activity) {
        return Premium.onMainActivityBackPressed(activity);
    }


    public static void sendEvent(String name) {
        Premium.getAnalytics().sendEvent(name);
    }


    public static void setIntroComplete() {
        Premium.setIntroComplete();
    }


    public static boolean isFirstAppStart() {
        return Premium.getPreferences().isFirstAppStart();
    }


    public static void openPhSettings(Context context) {
        // Built on each call from the two support email strings that getRateConfig also reads.
        Settings.Config settingsConfig = new Settings.Config.Builder(
                context.getString(R.string.ph_support_email),
                context.getString(R.string.ph_support_email_vip)
        ).build();

        Premium.getSettingsApi().openSettingActivity(context, settingsConfig);
    }


    public static void skipNextTransitionInterstitial () {
        // Goes through PremiumHelper.getInstance() rather than the Premium facade used by the
        // other methods.
        PremiumHelper.getInstance().skipNextTransitionInterstitial();
    }


    public static void setNightMode(boolean night) {
        // true selects night mode and false selects day mode; this wrapper offers no follow-system
        // choice.
        if (night) {
            Premium.Utils.setNightMode();
        } else {
            Premium.Utils.setDayMode();
        }
    }
}
