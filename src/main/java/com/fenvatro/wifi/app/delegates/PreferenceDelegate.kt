/*
 * Kotlin property delegate that ties a property to one key in a named SharedPreferences file. It
 * reads the stored value on every get and writes with an asynchronous apply on every set. The
 * companion must receive the Application through init before any delegate's prefs is first
 * touched.
 */
package com.fenvatro.wifi.app.delegates

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.fenvatro.wifi.app.manager.GsonManager
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Storage type follows the runtime type of defaultValue, not valueClass. Long, String, Int, Boolean and
 * Float are stored natively, Lists are rejected, and anything else is stored as a Gson JSON
 * string.
 */
class PreferenceDelegate<T>(
    private val key: String,
    private val defaultValue: T,
    val name: String,
    private val valueClass: Class<out T>
) : ReadWriteProperty<Any?, T> {

    /**
     * Opened on the first get or set, not at construction, so delegates may be created before init
     * runs.
     */
    val prefs: SharedPreferences by lazy {
        context.applicationContext.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    companion object {
        private lateinit var context: Context

        fun init(context: Application) {
            this.context = context
        }
    }

    /**
     * Reads storage on every access and keeps no cached copy, so a later write to the same key
     * from elsewhere is seen on the next read.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): T =
            readValue(key, defaultValue, valueClass)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) =
            writeValue(key, value)

    @Suppress("UNCHECKED_CAST")
    private fun <T> readValue(key: String, defaultValue: T, clazz: Class<out T>): T {
        return with(prefs) {
            // Dispatch follows defaultValue. For example, a default of 0 reads with getInt. A
            // data-object default is serialized to JSON as the fallback, and the stored or
            // fallback string is parsed back with clazz. A null default goes to the JSON branch.
            when (defaultValue) {
                is Long -> getLong(key, defaultValue)
                is String -> getString(key, defaultValue)
                is Int -> getInt(key, defaultValue)
                is Boolean -> getBoolean(key, defaultValue)
                is Float -> getFloat(key, defaultValue)
                is List<*> -> throw IllegalArgumentException("This type can't be read from Preferences")
                else -> GsonManager.gson.fromJson(getString(key, GsonManager.gson.toJson(defaultValue)), clazz)
            }
        } as T
    }

    private fun <T> writeValue(key: String, value: T) = with(prefs.edit()) {
        // Writes dispatch on the value's own runtime type, not on defaultValue. If a value of a
        // different type is written under the key, later typed reads of it can fail.
        when (value) {
            is Long -> putLong(key, value)
            is String -> putString(key, value)
            is Int -> putInt(key, value)
            is Boolean -> putBoolean(key, value)
            is Float -> putFloat(key, value)
            is List<*> -> throw IllegalArgumentException("This type can't be saved into Preferences")
            else -> putString(key, GsonManager.gson.toJson(value))
        }.apply()
    }
}
