/*
 * Robolectric tests of AdSdk's video and interstitial flow, run against the stub ad SDK. A
 * recording AdPlayerCallback collects the shown activity and each Outcome in events. play()
 * launches the activity that showVideo started and returns the last Outcome. Flags written to the
 * cache preferences file push AdSdk into its intercept and ads-off paths.
 */
package com.valberex.ads

import android.app.Activity
import com.anythink.core.api.*
import com.anythink.interstitial.api.ATInterstitialAutoAd
import com.evroza.roller.dragon.App
import com.valberex.ads.callBack.*
import com.valberex.ads.widgets.AdVideoActivity
import com.valberex.net.core.Decrypt
import com.valberex.task.ui.dialog.TaskInterceptDialog
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class AdSdkTest {
    private val activity by lazy { Robolectric.setupActivity(Activity::class.java) }
    private val events = mutableListOf<Any?>()
    private val listener = object : AdPlayerCallback {
        override fun onShow(adInfo: ATAdInfo?, adActivity: Activity?) { events += adActivity }
        override fun onClick(adInfo: ATAdInfo?) {}
        override fun onFinished(outcome: Outcome) { events += outcome }
    }

    // Writes a true flag into the same cache preferences file that Cache uses, committing
    // synchronously.
    private fun cache(key: String) = activity.getSharedPreferences("cache", 0).edit().putBoolean(key, true).commit()

    private fun play(): Outcome {
        // nextStartedActivity is the intent that showVideo fired; setup runs onCreate, where the
        // stub plays the whole video at once.
        Robolectric.buildActivity(AdVideoActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
        return events.last() as Outcome
    }

    @Test
    fun startPlaysRewardedVideo() {
        assertTrue(activity.application is App && ATSDK.started)
        assertEquals("YOUR_APP_ID YOUR_CHANNEL", "${ATSDK.appId} ${ATSDK.appChannel}")
        AdSdk.cacheVideo(activity)
        AdSdk.showVideo(activity, listener, scene = 7)
        val outcome = play()
        assertTrue(events[0] is AdVideoActivity && outcome.isRewarded && outcome.scene == 7)
        val md5 = AdSdk.putFirstVideoMd5(AdSdk.getCodeVideo())!!
        assertTrue(md5.matches(Regex("0_[0-9a-f]{16}")) && md5 == AdSdk.getFirstVideoMd5())
        assertEquals("bc4b2a76b9719d91", Decrypt.md516("hello"))
        AdSdk.cacheInsert(activity)
        AdSdk.showInsert(activity, 0)
        ShadowLooper.idleMainLooper()
        // The interstitial was never shown, even though cacheInsert ran and the looper was
        // drained.
        assertTrue(ATInterstitialAutoAd.shown.isEmpty())
    }

    @Test
    fun pendingTaskOpensDialog() {
        cache("taskIntercept")
        AdSdk.showVideo(activity, listener)
        // A pending task shows the dialog instead of starting the video activity.
        assertTrue(ShadowDialog.getLatestDialog() is TaskInterceptDialog)
        assertNull(shadowOf(activity).nextStartedActivity)
        // With true as the third argument the video starts anyway, and its Outcome carries
        // taskIntercept.
        AdSdk.showVideo(activity, listener, true)
        assertTrue(play().taskIntercept)
    }

    @Test
    fun statusTurnsAdsOff() {
        cache("status")
        assertFalse(AdSdk.isSupport())
        AdSdk.cacheVideo(activity)
        AdSdk.showVideo(activity, listener)
        assertFalse(play().isRewarded)
        assertNull(AdSdk.putFirstVideoMd5(AdSdk.getCodeVideo()))
        assertEquals("", AdSdk.getFirstVideoMd5())
    }
}
