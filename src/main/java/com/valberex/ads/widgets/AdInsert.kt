/*
 * After the given delay, on the main thread, reads the interstitial placement and shows it only if
 * it is ready; otherwise nothing happens.
 */
package com.valberex.ads.widgets

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.anythink.interstitial.api.ATInterstitialAutoAd
import com.valberex.ads.AdSdk

class AdInsert {
    fun showInsert(activity: Activity, delay: Long) {
        Handler(Looper.getMainLooper()).postDelayed({
            val code = AdSdk.getCodeInsert()
            if (ATInterstitialAutoAd.isAdReady(code)) ATInterstitialAutoAd.show(activity, code)
        }, delay)
    }
}
