package com.ez.filemanager

import android.app.Application
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BuildSmokeTest {
    @Test
    fun appPackageAndResourcesLoad() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals("com.calverel.file.manager.explorer", app.packageName)
    }
}
