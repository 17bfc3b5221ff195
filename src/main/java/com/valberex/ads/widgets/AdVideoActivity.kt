/*
 * Hosts one rewarded video from AdSdk's placement, passing start and click to AdSdk and noting any
 * reward. On close it reports an Outcome built from that note and the intent's taskIntercept and
 * scene extras (false and 0 if missing), then finishes.
 */
package com.valberex.ads.widgets

import android.app.Activity
import android.os.Bundle
import com.anythink.core.api.ATAdInfo
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener
import com.valberex.ads.AdSdk
import com.valberex.ads.callBack.Outcome

class AdVideoActivity : Activity(), ATRewardVideoAutoEventListener {
    private var rewarded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val code = AdSdk.getCodeVideo()
        // With no ready ad it closes at once, so AdSdk still gets an unrewarded Outcome.
        if (ATRewardVideoAutoAd.isAdReady(code)) ATRewardVideoAutoAd.show(this, code, this) else onPlayClose(null)
    }

    override fun onPlayStart(adInfo: ATAdInfo?) = AdSdk.onVideoShow(adInfo, this)
    override fun onPlayClick(adInfo: ATAdInfo?) = AdSdk.onVideoClick(adInfo)
    override fun onReward(adInfo: ATAdInfo?) { rewarded = true }

    override fun onPlayClose(adInfo: ATAdInfo?) {
        AdSdk.onVideoClose(Outcome(rewarded, intent.getBooleanExtra("taskIntercept", false), intent.getIntExtra("scene", 0)))
        finish()
    }
}
