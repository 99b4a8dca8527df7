/*
 * Gives TextWatcher empty before- and on-change callbacks, so subclasses need only implement
 * afterTextChanged.
 */
package com.fenvatro.wifi.app.extensions

import android.text.TextWatcher

abstract class EmptyTextWatcher : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }
}
