package com.fenvatro.wifi.failure

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenvatro.wifi.R
import com.fenvatro.wifi.app.manager.ApiManager
import com.fenvatro.wifi.base.BaseActivity
import com.fenvatro.wifi.main.find
import com.fenvatro.wifi.signIn
import com.fenvatro.wifi.ui.personalcenter.failure.FailureOrder
import com.fenvatro.wifi.ui.personalcenter.failure.FailureReportActivity
import com.fenvatro.wifi.app.view.TakePhotoDialogFragment
import org.robolectric.Shadows.shadowOf
import standin.host.Host
import java.io.File
import java.io.FileOutputStream

/** The first shown TextView under [root] whose text is [text], or null. */
fun findText(text: String, root: View = Host.current.window.decorView): TextView? =
    find(root) { it is TextView && it.isShown && it.text.toString() == text } as TextView?

/** Taps the view showing [text] (or its nearest clickable parent) and lets the app run. */
fun tap(text: String, root: View = Host.current.window.decorView): Activity {
    // The failure lists every visible text, which shows what screen the app was on.
    var view: View = findText(text, root) ?: throw AssertionError("no \"$text\" in ${Host.texts()}")
    // A label inside a row often has no listener of its own, so the click goes to the nearest
    // ancestor that has one.
    while (!view.hasOnClickListeners()) view = view.parent as View
    view.performClick()
    return Host.settle()
}

/** Signs a new user in and opens a personal-centre menu entry from the main screen. */
fun openMenu(phone: String, menu: String): Activity {
    signIn(phone)
    return openMenuOfSignedIn(menu)
}

/** From the main screen of a signed-in user, opens a personal-centre menu entry. */
fun openMenuOfSignedIn(menu: String): Activity {
    (Host.current as BaseActivity<*>).baseBinding.ivLeftMenu.performClick()
    Host.settle()
    return tap(menu)
}

/** Signs a new user in and opens the fault report form through the main screen's pop-up. */
fun openReportForm(phone: String): FailureReportActivity {
    val main = signIn(phone) as BaseActivity<*>
    main.baseBinding.ivRightPlus.performClick()
    Host.settle()
    // The report entry lives in the main screen's pop-up window, not in the activity's decor view,
    // so the search starts at the pop-up's content.
    return tap(main.getString(R.string.failure_report), shadowOf(Host.app).latestPopupWindow.contentView) as FailureReportActivity
}

/** Reports a fault for the signed-in user straight through the app's API (no photos). */
fun reportByApi(type: Int, address: String) {
    // Runs synchronously on the test thread, and the response is not checked.
    ApiManager.getPersonalService().reportFailure(address, type, "描述", mutableListOf()).execute()
}

/** The signed-in user's faults as the server lists them, newest first. */
fun myFaults(): List<FailureOrder> = ApiManager.getPersonalService().getFailureList(emptyMap(), 1, 100).execute().body()!!.data!!.results

/**
 * Only rows that are laid out have a holder. For any other row the !! fails the test.
 */
fun row(list: RecyclerView, position: Int): View = list.findViewHolderForAdapterPosition(position)!!.itemView

/** A small picture in the app's cache, as a gallery would hand it over. */
fun photo(name: String): Uri {
    val file = File(Host.app.cacheDir, name)
    // An 8×8 PNG is enough to give the form a real, decodable image.
    FileOutputStream(file).use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    return Uri.fromFile(file)
}

/** Taps the add tile, chooses the gallery and returns [uris] from the picker. */
fun pickPhotos(form: FailureReportActivity, vararg uris: Uri) {
    // The last adapter item is the add tile.
    val list = form.binding.recentList
    (row(list, list.adapter!!.itemCount - 1) as ViewGroup).getChildAt(0).performClick()
    Host.settle()
    // The permission is granted before the gallery is chosen, so choosing it goes straight to the
    // picker.
    shadowOf(Host.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
    val sheet = form.supportFragmentManager.findFragmentByTag("TakePhotoDialogFragment") as TakePhotoDialogFragment
    sheet.dialog.findViewById<View>(R.id.action_gallery).performClick()
    // The request is kept so the result goes back under the request code the form used.
    val request = shadowOf(form).nextStartedActivityForResult
    shadowOf(Host.app).nextStartedActivity // the system picker is played here, not started by Host
    // The picker's multiple selection is returned as ClipData. uris[0] seeds it, so at least one
    // URI must be passed.
    val result = Intent().apply { clipData = ClipData.newRawUri("", uris[0]).also { c -> uris.drop(1).forEach { c.addItem(ClipData.Item(it)) } } }
    shadowOf(form).receiveResult(request.intent, Activity.RESULT_OK, result)
    Host.settle()
}
