package com.ez.filemanager.MainWrapper.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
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
            // After 3 s, the main screen opens. On Android 11 and later, it opens only if
            // all-files access is already granted. The splash finishes either way.
            handler.postDelayed(() -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (Environment.isExternalStorageManager()) {
                        startActivity(new Intent(this, MainDrawerActivity.class));
                    }
                } else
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
