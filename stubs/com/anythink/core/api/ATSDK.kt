// Stand-in for the AnyThink ad SDK: no network; a placement loads at once.
package com.anythink.core.api

import android.content.Context

object ATSDK {
    var appId: String? = null
    var appChannel: String? = null
    var started = false
    internal val loaded = mutableSetOf<String>()

    /**
     * Empty in this stub; in AnyThink it turns network debug logging on.
     */
    fun setNetworkLogDebug(debug: Boolean) {}
    fun setAdLogoVisible(visible: Boolean) {}
    fun setChannel(channel: String?) { appChannel = channel }
    fun start() { started = true }

    fun init(context: Context, appId: String, appKey: String) {
        this.appId = appId
        started = false
        loaded.clear()
    }

    internal fun load(codes: Array<String>) { if (started) loaded += codes }
}

data class ATAdInfo(val placementId: String)

class ATAdStatusInfo(val aTTopAdInfo: ATAdInfo?)
