/*
 * A selectable failure type whose checked setter notifies data binding, so grid rows redraw on
 * selection.
 */
package com.fenvatro.wifi.ui.personalcenter.failure

import com.fenvatro.wifi.BR
import com.fenvatro.wifi.app.response.BaseInfo

data class FailureType(val id: Int, val name: String) : BaseInfo() {
    var checked = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.checked)
        }
}
