/*
 * Shows one announcement at a time in a dialog, after turning its curly-brace markup into styled
 * text. show closes any open dialog and fills the title and content. It then wires the detail,
 * close and back-key paths, and each of them ends in dismiss, which drops the single stored
 * reference. Content is handled in three passes (bold, hex color, rgb color). Each pass spans the
 * tagged text and then strips its tags, so the next pass searches already cleaned text.
 */
package com.fenvatro.wifi.app.view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.support.v7.app.AppCompatDialog
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fenvatro.wifi.R
import com.fenvatro.wifi.ui.main.announcement.AnnouncementActivity
import com.fenvatro.wifi.ui.main.announcement.AnnouncementInfo
import com.fenvatro.wifi.uitls.HtmlUtils

object AnnouncementDialog {
    private var dialog: Dialog? = null

    fun show(context: Context, announcementInfo: AnnouncementInfo) {
        // An earlier dialog still on screen is closed first, so dismiss always reaches the one shown.
        dismiss()
        val newDialog = AppCompatDialog(context, R.style.AppTheme_Dialog)
        this.dialog = newDialog
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_announcement, null)
        // title
        view.findViewById<TextView>(R.id.text_title).text = announcementInfo.title
        // content
        val processedContent = HtmlUtils.prepareProcessedContent(announcementInfo.content)
        // This is a var because each tag removal reassigns the result of replace. Spans set
        // earlier stay attached and move with the text as tags are cut out.
        var spannable = SpannableStringBuilder(processedContent)
        try {
            // bold text
            Regex("\\{b\\}(.+?)\\{/b\\}").findAll(spannable).toList().forEach {
                spannable.setSpan(StyleSpan(Typeface.BOLD), it.range.first, it.range.last, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // remove {b} and {/b}
            var diff = 0
            Regex("\\{/?b\\}").findAll(spannable).toList().forEach {
                // Each removal shortens the text, so diff holds the length removed so far and
                // shifts later match positions back. Example: in "a{b}x{/b}", {b} at 1..3 is cut
                // (diff becomes -3), then {/b} found at 5..8 is cut at 2..6, leaving "ax".
                spannable = spannable.replace(it.range.first + diff, it.range.last + diff + 1, "")
                diff -= (it.range.last - it.range.first + 1)
            }
            // color text
            Regex("\\{font[^}]*\\}(.+?)\\{/font\\}").findAll(spannable).toList().forEach { match ->
                Regex("color=\"(#\\w{6})\"").find(match.value)?.groupValues?.get(1)?.let {
                    // Only a six-character color="#..." attribute gives a color. A font tag
                    // without one is still stripped below. A value that parseColor rejects throws
                    // and jumps to the catch.
                    spannable.setSpan(ForegroundColorSpan(Color.parseColor(it)), match.range.first, match.range.last, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            // remove {font} and {/font}
            diff = 0
            Regex("\\{/?font[^}]*\\}").findAll(spannable).toList().forEach {
                spannable = spannable.replace(it.range.first + diff, it.range.last + diff + 1, "")
                diff -= (it.range.last - it.range.first + 1)
            }
            // color text (rgb)
            Regex("\\{span[^}]*\\}(.+?)\\{/span\\}").findAll(spannable).toList().forEach { match ->
                Regex("rgb\\((\\d+), (\\d+), (\\d+)\\)").find(match.value)?.let {
                    // There must be exactly one space after each comma: rgb(255, 0, 0) gives red,
                    // and other spacing leaves the text uncolored.
                    spannable.setSpan(ForegroundColorSpan(
                            Color.rgb(it.groupValues[1].toInt(), it.groupValues[2].toInt(), it.groupValues[3].toInt())),
                            match.range.first, match.range.last, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            // remove {span} and {/span}
            diff = 0
            Regex("\\{/?span[^}]*\\}").findAll(spannable).toList().forEach {
                spannable = spannable.replace(it.range.first + diff, it.range.last + diff + 1, "")
                diff -= (it.range.last - it.range.first + 1)
            }
        } catch (e: Exception) {
            // A failure skips the remaining passes, and the text is shown as processed so far,
            // possibly with tags left in it.
            e.printStackTrace()
        }
        view.findViewById<TextView>(R.id.tvContent).text = spannable
        view.findViewById<TextView>(R.id.action_detail).setOnClickListener(OpenDetailListener(context, announcementInfo))
        view.findViewById<ImageView>(R.id.action_close).setOnClickListener(DismissClickListener)
        newDialog.window.setDimAmount(0.6f)
        // Touching outside does nothing, but the back key cancels, which runs
        // DismissCancelListener.
        newDialog.setCanceledOnTouchOutside(false)
        newDialog.setCancelable(true)
        newDialog.setContentView(view)
        newDialog.setOnCancelListener(DismissCancelListener)
        newDialog.show()
    }

    fun dismiss() {
        if (dialog?.isShowing == true) {
            dialog!!.setOnCancelListener(null)
            dialog!!.dismiss()
        }
        dialog = null
    }

    private class OpenDetailListener(private val context: Context, private val info: AnnouncementInfo) : View.OnClickListener {
        override fun onClick(v: View?) {
            // The context given to show must be an Activity, or this cast throws when the detail
            // button is tapped.
            AnnouncementActivity.start(context as Activity, info)
            dismiss()
        }
    }

    private object DismissClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            dismiss()
        }
    }

    private object DismissCancelListener : DialogInterface.OnCancelListener {
        override fun onCancel(dialog: DialogInterface?) {
            dismiss()
        }
    }
}
