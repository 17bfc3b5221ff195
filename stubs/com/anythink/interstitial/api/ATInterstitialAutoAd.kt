// Stand-in for the AnyThink interstitial: a show is only recorded.
package com.anythink.interstitial.api

import android.app.Activity
import com.anythink.core.api.ATSDK

object ATInterstitialAutoAd {
    val shown = mutableListOf<String>()

    fun init(activity: Activity, codes: Array<String>, listener: Any?) = ATSDK.load(codes)
    fun isAdReady(code: String) = code in ATSDK.loaded
    fun show(activity: Activity, code: String) { shown += code }
}
