/*
 * Holds the running Application in a static field and builds the picture cache folder path under
 * the external cache dir, or under the internal cache dir when the external one is null.
 */
package com.ixbetra.beatygri

import android.app.Application
import java.io.File

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    fun getCachePath(): String = File(externalCacheDir ?: cacheDir, "pictures").path

    companion object {
        private lateinit var instance: App

        /**
         * Throws if read before onCreate has set the lateinit field.
         */
        fun getContext() = instance
    }
}
