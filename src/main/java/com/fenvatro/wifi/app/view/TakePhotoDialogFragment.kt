/*
 * A bottom sheet that takes a photo or picks images and hands the resulting URIs to a listener.
 * Each button asks for a storage permission through Dexter and starts the camera or the Matisse
 * picker only once it is granted; a denial does nothing. The result comes back through
 * onActivityResult, which matches the request code, reports the URIs and closes the sheet. Create
 * it with newInstance, register a listener, then call showDialog.
 */
package com.fenvatro.wifi.app.view

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.support.design.widget.BottomSheetDialog
import android.support.design.widget.BottomSheetDialogFragment
import android.support.v4.app.FragmentManager
import android.support.v7.app.AppCompatActivity
import android.view.View
import com.fenvatro.wifi.R
import com.fenvatro.wifi.matisse.MatisseImageLoader
import com.fenvatro.wifi.uitls.MediaStoreCompat
import com.karumi.dexter.Dexter
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.single.BasePermissionListener
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import kotlinx.android.synthetic.main.dialog_take_photo.view.*
import org.jetbrains.anko.bundleOf
import java.io.File

class TakePhotoDialogFragment : BottomSheetDialogFragment() {
    private val requestCamera = 1
    private val requestGallery = 2
    private val mediaStoreCompat by lazy { MediaStoreCompat(activity, this) }
    /**
     * This needs the arguments that newInstance sets; without them the !! throws when the gallery
     * opens.
     */
    private val maxSelectable by lazy { arguments?.getInt("max_selectable", 1)!! }
    /**
     * This defaults to a no-op, so results are dropped until setOnResultListener is called. The
     * listener lives only in this field, not in the arguments.
     */
    private var onResultListener: (List<Uri>) -> Unit = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val view = View.inflate(context, R.layout.dialog_take_photo, null)
        bindActions(view)
        dialog.setContentView(view)
        return dialog
    }

    override fun getTheme(): Int {
        return R.style.AppTheme_Dialog
    }

    private fun bindActions(view: View) {
        view.apply {
            action_camera.setOnClickListener { openCamera() }
            action_gallery.setOnClickListener { openGallery() }
            action_cancel.setOnClickListener { dismiss() }
        }
    }

    private fun openCamera() {
        Dexter.withActivity(activity)
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(object : BasePermissionListener() {
                    override fun onPermissionGranted(response: PermissionGrantedResponse) {
                        // The strategy, with its provider authority, is set just before dispatch,
                        // and requestCamera routes the result back to onActivityResult.
                        mediaStoreCompat.setConfig(CaptureStrategy(true, "com.fenvatro.wifi.fileprovider"))
                        mediaStoreCompat.dispatchTakePictureIntent(context, requestCamera)
                    }
                })
                .check()
    }

    private fun openGallery() {
        Dexter.withActivity(activity)
                .withPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(object : BasePermissionListener() {
                    override fun onPermissionGranted(response: PermissionGrantedResponse) {
                        Matisse.from(this@TakePhotoDialogFragment)
                                .choose(MimeType.allOf())
                                .apply {
                                    // Numbered selection is used only when more than one image is
                                    // allowed. A limit of 0 or less is raised to 1, so
                                    // newInstance(0) still allows one pick.
                                    countable(maxSelectable > 1)
                                    maxSelectable(maxSelectable.coerceAtLeast(1))
                                    restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                    thumbnailScale(0.85f)
                                    imageEngine(MatisseImageLoader)
                                    theme(R.style.Matisse_Default)
                                }
                                .forResult(requestGallery)
                    }
                }).check()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == AppCompatActivity.RESULT_OK) {
            when (requestCode) {
                requestGallery -> onResultListener.invoke(Matisse.obtainResult(data))
                requestCamera -> {
                    // The captured file is sent to the media scanner so the media store indexes
                    // it, then its URI is reported.
                    requireActivity().sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(File(mediaStoreCompat.imagePath))))
                    onResultListener.invoke(listOf(mediaStoreCompat.imageUri))
                }
            }
        }
        // This runs for every return, including cancelled results and unmatched request codes.
        dismiss()
    }

    fun showDialog(manager: FragmentManager) {
        show(manager, "TakePhotoDialogFragment")
    }

    fun setOnResultListener(listener: (List<Uri>) -> Unit) {
        onResultListener = listener
    }

    companion object Factory {
        /**
         * The limit goes into the arguments, so it survives the fragment being recreated.
         */
        fun newInstance(maxSelectable: Int = 1): TakePhotoDialogFragment {
            val fragment = TakePhotoDialogFragment()
            fragment.arguments = bundleOf("max_selectable" to maxSelectable)
            return fragment
        }
    }
}
