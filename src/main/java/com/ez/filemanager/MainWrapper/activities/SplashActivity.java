package com.ez.filemanager.MainWrapper.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.calverel.file.manager.explorer.R;
import com.ez.filemanager.main_code.activities.MainDrawerActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class SplashActivity extends AppCompatActivity {
    boolean isOpenAdLoaded = false;
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        try {
            // After 3 s, the main screen opens and the splash finishes. On Android 11 and later
            // without all-files access, the main screen asks for it.
            handler.postDelayed(() -> {
                startActivity(new Intent(this, MainDrawerActivity.class));
                finish();
            }, 3000);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
