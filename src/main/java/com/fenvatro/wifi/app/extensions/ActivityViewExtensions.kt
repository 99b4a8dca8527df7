/*
 * Activity extensions that read window state: the content root view, whether the fullscreen flag
 * is clear, and whether an action bar is showing.
 */
package com.fenvatro.wifi.app.extensions

import android.app.Activity
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.WindowManager

val Activity.rootContentView: View
    get() {
        return window.decorView.findViewById<View>(android.R.id.content)!!
    }

val Activity.statusBarExists: Boolean
    get() = (window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN) == 0

/**
 * Uses the support action bar when it exists, falls back to the framework one, and gives false
 * when neither exists.
 */
val AppCompatActivity.actionBarExists: Boolean
    get() = supportActionBar?.isShowing ?: actionBar?.isShowing ?: false
