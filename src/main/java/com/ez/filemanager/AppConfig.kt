/*
 * Serves as the Hilt application class and keeps a static reference to itself, set in
 * attachBaseContext, for code that has no Context of its own. onCreate sets a StrictMode thread
 * policy that logs disk reads, disk writes and network use on the calling thread, raises Glide's
 * memory category and enables vector compat. Any exception in that block goes to Crashlytics, and
 * the two PhUtils calls after it still run.
 */
package com.ez.filemanager

import android.app.Application
import android.content.Context
import android.os.StrictMode
import androidx.appcompat.app.AppCompatDelegate
import com.bumptech.glide.Glide
import com.bumptech.glide.MemoryCategory
import com.ez.filemanager.utils.PhUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class AppConfig : Hilt_AppConfig() {

    companion object {
        /**
         * Set only by attachBaseContext when it receives a non-null base, so it stays null before
         * that.
         */
        private var instance: AppConfig? = null
        private val TAG = AppConfig::class.java.simpleName

        @JvmStatic
        @Synchronized
        fun getInstance(): AppConfig? {
            return this.instance
        }

    }


    override fun attachBaseContext(base: Context?) {
        if (base != null) {
            instance = this
        }

        super.attachBaseContext(base)
    }
    override fun onCreate() {
        try {
            super.onCreate()

            val builder: StrictMode.ThreadPolicy.Builder =
                StrictMode.ThreadPolicy.Builder().detectDiskReads().detectDiskWrites()
                    .detectNetwork()



            // penaltyLog only logs a violation; it does not crash or block the thread.
            builder.penaltyLog()
            StrictMode.setThreadPolicy(builder.build())
            Glide.get(this).setMemoryCategory(MemoryCategory.HIGH)

            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

            // No detect calls are made on this builder, so the VM policy it installs checks
            // nothing.
            StrictMode.setVmPolicy(
                StrictMode.VmPolicy.Builder()
                    .build()
            )

        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        // Placed outside the try, so it runs even when the setup above throws.
        PhUtils.setNightMode(false)

        PhUtils.initialize(this)


    }
}
