/*
 * Text view that shows the name of the chosen park. On a click it opens ParkListActivity with the
 * current park, so another park can be picked.
 */
package com.fenvatro.wifi.app.view

import android.app.Activity
import android.content.Context
import android.support.annotation.AttrRes
import android.support.v7.widget.AppCompatTextView
import android.util.AttributeSet
import com.fenvatro.wifi.ui.login.park.ParkInfo
import com.fenvatro.wifi.ui.login.park.ParkListActivity
import org.jetbrains.anko.dip

/**
 * 用于选择车场
 */
class SelectParkTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = android.R.attr.textViewStyle) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * The initial ParkInfo() does not go through this setter, so the text from the layout stays
     * until a park is assigned.
     */
    var parkInfo: ParkInfo = ParkInfo()
        set(parkInfo) {
            field = parkInfo
            this@SelectParkTextView.text = parkInfo.parkName
        }

    init {
        // The cast needs the view to be inflated with an Activity context; any other context
        // throws ClassCastException on click.
        setOnClickListener { ParkListActivity.start(context as Activity, parkInfo) }
        val margin = this.context.dip(10)
        val right = compoundDrawables[2]
        // Shifts the XML right drawable left by margin pixels, where margin is dip(10).
        right?.setBounds(-margin, 0, right.intrinsicWidth - margin, right.intrinsicHeight)
    }
}
