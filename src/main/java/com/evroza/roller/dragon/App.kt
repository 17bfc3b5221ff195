/*
 * Sets up the preferences cache and then the ad layer when the process starts.
 */
package com.evroza.roller.dragon

import android.app.Application
import com.valberex.ads.AdSdk
import com.valberex.utils.Cache

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        Cache.init(this)
        AdSdk.init(this)
    }
}
