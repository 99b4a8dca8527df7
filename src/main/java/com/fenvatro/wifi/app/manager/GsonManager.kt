/*
 * Builds a shared Gson that reads malformed numbers as zero, unreadable strings as empty, and any
 * EmptyInfo value as a new instance. BaseInfo and its subclasses go through a second Gson that has
 * the same number and string rules but no BaseInfo hook, so delegation does not recurse, and a
 * failed parse yields null instead of throwing. Both instances are built lazily on first access.
 */
package com.fenvatro.wifi.app.manager

import com.fenvatro.wifi.app.response.BaseInfo
import com.fenvatro.wifi.app.response.EmptyInfo
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.lang.reflect.Type

object GsonManager {

    val gson: Gson by lazy {
        val builder = GsonBuilder()
        // The Z is quoted, so it is matched as a literal and times are read in the default time
        // zone.
        builder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
        // Int::class.java is the primitive int, so boxed Integer fields keep Gson's default
        // handling.
        builder.registerTypeAdapter(Int::class.java, JsonDeserializer { json: JsonElement?, _: Type?, _: JsonDeserializationContext? ->
            try {
                // A non-numeric string such as "abc" throws NumberFormatException and gives 0; an
                // object value throws another exception, which still propagates.
                json!!.asInt
            } catch (e: NumberFormatException) {
                0
            }
        })

        builder.registerTypeAdapter(Long::class.java, JsonDeserializer { json: JsonElement?, _: Type?, _: JsonDeserializationContext? ->
            try {
                json!!.asLong
            } catch (e: NumberFormatException) {
                0L
            }
        })

        builder.registerTypeAdapter(Double::class.java, JsonDeserializer { json: JsonElement?, _: Type?, _: JsonDeserializationContext? ->
            try {
                json!!.asDouble
            } catch (e: NumberFormatException) {
                0.0
            }
        })

        builder.registerTypeAdapter(Float::class.java, JsonDeserializer { json: JsonElement?, _: Type?, _: JsonDeserializationContext? ->
            try {
                json!!.asFloat
            } catch (e: NumberFormatException) {
                0.0f
            }
        })
        // Catches every exception, so an object or array value becomes "" rather than failing the
        // parse.
        builder.registerTypeAdapter(String::class.java, JsonDeserializer { json: JsonElement?, _: Type?, _: JsonDeserializationContext? ->
            try {
                json!!.asString
            } catch (e: Exception) {
                ""
            }
        })
        builder.registerTypeAdapter(EmptyInfo::class.java, EmptyInfoAdapter())
        builder.registerTypeHierarchyAdapter(BaseInfo::class.java, JsonDeserializer { json: JsonElement?, type: Type?, _: JsonDeserializationContext? ->
            try {
                // The type argument carries the requested subclass, so otherGson builds that exact
                // class.
                otherGson.fromJson<BaseInfo>(json, type)
            } catch (e: Exception) {
                e.printStackTrace()
                // Callers must handle a null BaseInfo whenever parsing fails.
                null
            }
        })
        builder.create()
    }

    /**
     * Has no date format or EmptyInfo adapter, so EmptyInfo fields inside a BaseInfo are read
     * reflectively.
     */
    private val otherGson: Gson by lazy {
        val builder = GsonBuilder()
        builder.registerTypeAdapter(Int::class.java, JsonDeserializer { json: JsonElement?, _: Type?, _: JsonDeserializationContext? ->
            try {
                json!!.asInt
            } catch (e: NumberFormatException) {
                0
            }
        })

        builder.registerTypeAdapter(Long::class.java, JsonDeserializer { json: JsonElement?, _: Type?, _: JsonDeserializationContext? ->
            try {
                json!!.asLong
            } catch (e: NumberFormatException) {
                0L
            }
        })

        builder.registerTypeAdapter(Double::class.java, JsonDeserializer { json: JsonElement?, _: Type?, _: JsonDeserializationContext? ->
            try {
                json!!.asDouble
            } catch (e: NumberFormatException) {
                0.0
            }
        })

        builder.registerTypeAdapter(Float::class.java, JsonDeserializer { json: JsonElement?, _: Type?, _: JsonDeserializationContext? ->
            try {
                json!!.asFloat
            } catch (e: NumberFormatException) {
                0.0f
            }
        })
        builder.registerTypeAdapter(String::class.java, JsonDeserializer { json: JsonElement?, _: Type?, _: JsonDeserializationContext? ->
            try {
                json!!.asString
            } catch (e: Exception) {
                ""
            }
        })
        builder.create()
    }

    class EmptyInfoAdapter : TypeAdapter<EmptyInfo>() {
        override fun write(out: JsonWriter, value: EmptyInfo?) {
            if (value == null) {
                out.nullValue()
            } else {
                out.beginObject()
                out.endObject()
            }
        }

        /**
         * Always returns a new EmptyInfo, even for JSON null.
         */
        override fun read(reader: JsonReader): EmptyInfo {
            // The token must be consumed, or the enclosing parse would resume on the unread value.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull()
            } else {
                reader.skipValue()
            }
            return EmptyInfo()
        }

    }
}
