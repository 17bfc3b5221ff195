/*
 * Lazily built singleton holding the build flags and an AppJson parsed from the bundled /app.json
 * resource, whose adKey and channel are null when absent.
 */
package com.valberex.manager

import com.evroza.roller.dragon.BuildConfig
import org.json.JSONObject

class AppJson(json: JSONObject) {
    val adKey = json.optString("adKey", null)
    val channel = json.optString("channel", null)
}

class AppManager private constructor() {
    val appJson = AppJson(JSONObject(javaClass.getResource("/app.json")!!.readText()))
    val isDebug = BuildConfig.DEBUG
    val isDevelop = BuildConfig.BUILD_TYPE == "develop"

    companion object { val instance by lazy { AppManager() } }
}
