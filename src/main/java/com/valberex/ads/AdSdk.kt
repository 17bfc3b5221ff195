/*
 * Wraps the AnyThink ad SDK for the app. init starts the SDK with an app id and a key read from
 * the app's JSON config. cacheVideo and cacheInsert preload the reward-video and interstitial
 * placements. showVideo stores a listener and opens AdVideoActivity, whose events come back
 * through onVideoShow, onVideoClick and onVideoClose. The only shared state is mCallback, which
 * each showVideo replaces and onVideoClose consumes.
 */
package com.valberex.ads

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATSDK
import com.anythink.interstitial.api.ATInterstitialAutoAd
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd
import com.valberex.ads.callBack.AdPlayerCallback
import com.valberex.ads.callBack.Outcome
import com.valberex.ads.widgets.AdInsert
import com.valberex.ads.widgets.AdVideoActivity
import com.valberex.manager.AppManager
import com.valberex.net.core.Decrypt
import com.valberex.task.TaskManager
import com.valberex.task.ui.dialog.TaskInterceptDialog
import com.valberex.utils.Cache
import com.valberex.utils.DeviceUtils
import com.valberex.utils.TextUtils

object AdSdk {

    private var APP_KEY: String
    private const val APP_ID = "YOUR_APP_ID"
    const val CODE_BANNER = ""
    const val CODE_EXPRESS = ""
    const val CODE_INSERT = ""
    const val CODE_SPLASH = ""
    const val CODE_VIDEO = "YOUR_VIDEO_PLACEMENT_ID"

    /**
     * Only one listener is held at a time; a second showVideo before the first video closes
     * overwrites it, and the first listener never gets onFinished.
     */
    private var mCallback: AdPlayerCallback? = null

    init {
        // The non-null assertion makes the first access to AdSdk throw if the config has no adKey,
        // so the object cannot be initialized.
        APP_KEY = AppManager.instance.appJson.adKey!!
    }

    fun init(context: Context) {
        // Without both an id and a key, the SDK is never initialized or started.
        if (!TextUtils.isNotEmpty(APP_ID) || !TextUtils.isNotEmpty(APP_KEY)) return
        ATSDK.setNetworkLogDebug(false)
        ATSDK.setAdLogoVisible(false)
        ATSDK.init(context, APP_ID, APP_KEY)
        ATSDK.setChannel(DeviceUtils.getChannelName())
        ATSDK.start()
    }

    fun isSupport(): Boolean {
        // A true "status" flag in Cache turns ads off even when the id and key are present.
        if (Cache.getBoolean("status", false)) return false
        return TextUtils.isNotEmpty(APP_ID) && TextUtils.isNotEmpty(APP_KEY)
    }

    // \ ======================== 请求广告位Id ========================

    fun getCodeSplash(): String {
        return CODE_SPLASH
    }

    fun getCodeVideo(): String {
        return CODE_VIDEO
    }

    fun getCodeInsert(): String {
        return CODE_INSERT
    }

    fun getCodeExpress(): String {
        return CODE_EXPRESS
    }

    fun getCodeBanner(): String {
        return CODE_BANNER
    }

    // \ ======================== 广告缓存 ========================

    fun cacheVideo(activity: Activity) {
        // No preloading happens in debug or develop mode, when ads are unsupported, or when the
        // placement code is empty.
        if (AppManager.instance.isDebug) return
        if (AppManager.instance.isDevelop) return
        if (!isSupport()) return

        val code = getCodeVideo()
        if (TextUtils.isEmpty(code)) return

        ATRewardVideoAutoAd.init(
            activity, arrayOf(code), null
        )
    }

    fun cacheInsert(activity: Activity) {
        if (AppManager.instance.isDebug) return
        if (AppManager.instance.isDevelop) return
        if (!isSupport()) return

        val code: String = getCodeInsert()
        if (TextUtils.isEmpty(code)) return

        ATInterstitialAutoAd.init(activity, arrayOf(code), null)
    }

    // \ ======================== 播放广告 ========================

    fun showVideo(
        context: Context?, listener: AdPlayerCallback?, isTaskIntercept: Boolean = false, scene: Int = 0
    ) {
        if (null == context) return

        // 是否拦截
        if (!isTaskIntercept && TaskManager.isInterceptTask()) {
            TaskInterceptDialog(context).show()
            return
        }

        mCallback = listener
        val intent = Intent(context, AdVideoActivity::class.java)
        intent.putExtra("taskIntercept", isTaskIntercept)
        intent.putExtra("scene", scene)
        // The context may not be an Activity, and Android refuses to start an activity from such a
        // context without this flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun showInsert(activity: Activity, delay: Long = 500L) {
        AdInsert().showInsert(activity, delay)
    }

    // \ ======================== 播放回调 ========================

    fun onVideoShow(adInfo: ATAdInfo?, adActivity: Activity?) {
        mCallback?.onShow(adInfo, adActivity)
    }

    fun onVideoClick(adInfo: ATAdInfo?) {
        mCallback?.onClick(adInfo)
    }

    fun onVideoClose(outcome: Outcome) {
        // The field is cleared before onFinished runs, so a showVideo made inside onFinished keeps
        // its new listener, and a second close reports nothing.
        val callback = mCallback
        mCallback = null

        callback?.onFinished(outcome)
    }

    // \ ======================== 首个视频MD5 ========================

    fun putFirstVideoMd5(adCode: String?): String? {
        // Clearing first means a failed check or a missing top ad leaves an empty value rather
        // than a stale one.
        cleanFirstVideoMd5()
        try {
            val info = ATRewardVideoAutoAd.checkAdStatus(adCode)
            if (info.aTTopAdInfo == null) return null
            // The value joins the "started" counter to md516 of the top ad info, so a counter of 3
            // gives "3_" followed by the hash.
            val md5 =
                "${Cache.getInt("started", 0)}_${Decrypt.md516(info.aTTopAdInfo.toString())}"
            Cache.putString("MD5", md5)
            return md5
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
        return null
    }

    fun getFirstVideoMd5(): String? {
        return Cache.getString("MD5")
    }

    private fun cleanFirstVideoMd5() {
        Cache.putString("MD5", "")
    }
}
