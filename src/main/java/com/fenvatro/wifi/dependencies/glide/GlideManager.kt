package com.fenvatro.wifi.dependencies.glide

import android.content.Context
import android.support.v4.app.Fragment
import com.bumptech.glide.Glide

/**
 * The app's entry to Glide (what the Glide compiler generates for MyAppGlideModule).
 */
object GlideManager {
    /**
     * Both overloads pass straight through to Glide.with with the same argument.
     */
    fun with(context: Context) = Glide.with(context)

    fun with(fragment: Fragment) = Glide.with(fragment)
}
