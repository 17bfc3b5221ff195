// Stand-in for the AnyThink rewarded video: show plays start, reward, close.
package com.anythink.rewardvideo.api

import android.app.Activity
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdStatusInfo
import com.anythink.core.api.ATSDK

interface ATRewardVideoAutoEventListener {
    fun onPlayStart(adInfo: ATAdInfo?)
    fun onPlayClick(adInfo: ATAdInfo?)
    fun onReward(adInfo: ATAdInfo?)
    fun onPlayClose(adInfo: ATAdInfo?)
}

object ATRewardVideoAutoAd {
    fun init(activity: Activity, codes: Array<String>, listener: Any?) = ATSDK.load(codes)
    fun isAdReady(code: String?) = code in ATSDK.loaded
    fun checkAdStatus(code: String?) = ATAdStatusInfo(if (isAdReady(code)) ATAdInfo(code!!) else null)

    fun show(activity: Activity, code: String, listener: ATRewardVideoAutoEventListener) {
        val adInfo = ATAdInfo(code)
        // Fires start, reward and close at once; AnyThink calls them as its ad plays.
        with(listener) { onPlayStart(adInfo); onReward(adInfo); onPlayClose(adInfo) }
    }
}
