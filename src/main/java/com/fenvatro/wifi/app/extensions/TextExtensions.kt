/*
 * EditText helpers: a text property whose setter moves the cursor to the end, and a listener for
 * the IME done action.
 */
package com.fenvatro.wifi.app.extensions

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText

var EditText.textContent: String
    get() = this.text.toString()
    set(value) {
        setText(value)
        setSelection(value.length)
    }

fun EditText.setOnEditorActionDoneListener(action: (view: View) -> Unit) = setOnEditorActionListener { view, actionId, event ->
    if (actionId == EditorInfo.IME_ACTION_DONE) action(view)
    // Returning false leaves the action unconsumed, so the default handling still runs after the
    // listener.
    false
}
