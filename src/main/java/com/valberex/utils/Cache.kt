/*
 * Wraps one private SharedPreferences file named cache. init must run before any getter or putter,
 * or the lateinit field throws. getString gives null for a missing key, and putString writes
 * asynchronously through apply.
 */
package com.valberex.utils

import android.content.Context
import android.content.SharedPreferences

object Cache {
    private lateinit var prefs: SharedPreferences

    fun init(context: Context) { prefs = context.getSharedPreferences("cache", Context.MODE_PRIVATE) }

    fun getBoolean(key: String, default: Boolean) = prefs.getBoolean(key, default)
    fun getInt(key: String, default: Int) = prefs.getInt(key, default)
    fun getString(key: String) = prefs.getString(key, null)
    fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()
}
