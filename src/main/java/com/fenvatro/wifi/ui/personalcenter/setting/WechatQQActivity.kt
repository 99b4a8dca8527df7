/*
 * Shows a support-contact screen with one of two sections, picked by an int extra. Tapping an id
 * copies it to the clipboard. Long-pressing a QR area asks for storage permission through Dexter.
 * Once it is granted, the bundled QR image is written as a JPEG into the app's external pictures
 * folder, added to the MediaStore image collection and announced to the media scanner.
 */
package com.fenvatro.wifi.ui.personalcenter.setting

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import com.fenvatro.wifi.R
import com.fenvatro.wifi.app.extensions.visible
import com.fenvatro.wifi.base.BaseActivity
import com.fenvatro.wifi.databinding.HomeMenuBinding
import com.karumi.dexter.Dexter
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.single.BasePermissionListener
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.toast
import qiu.niorgai.StatusBarCompat
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class WechatQQActivity : BaseActivity<HomeMenuBinding>() {

    companion object {
        // 1: QQ客服, 2: 微信客服
        const val TYPE_QQ = 1
        const val TYPE_WECHAT = 2

        /**
         * Stores the type under "qr_type", the key the lazy type property reads back; callers
         * should pass TYPE_QQ or TYPE_WECHAT.
         */
        fun start(activity: Activity, type: Int) {
            activity.startActivity(
                activity.intentFor<WechatQQActivity>("qr_type" to type)
            )
        }
    }

    /**
     * Defaults to TYPE_QQ when the extra is missing, so an unknown caller shows the QQ
     * layout.
     */
    private val type by lazy {
        intent.getIntExtra("qr_type", TYPE_QQ)
    }

    override val activityConfig: ActivityConfig by lazy {
        ActivityConfig(
            R.layout.activity_wechat_qq,
            ToolBarConfig(false, "")
        )
    }

    override fun onPrepare(savedInstanceState: Bundle?) {
        // Only TYPE_QQ and TYPE_WECHAT reveal a section; any other type leaves both layouts hidden.
        if (type == TYPE_QQ) {
            binding.llQq.visible()
        } else if (type == TYPE_WECHAT) {
            binding.llWechat.visible()
        }
    }

    override fun onInitViews() {
        binding.ivBack.setOnClickListener {
            finish()
        }

        // Fetched once and shared by both click listeners below.
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        binding.tvQq.setOnClickListener {
            // Replaces whatever primary clip the user had with this fixed id as plain text.
            val clip = ClipData.newPlainText("QQ 客服", "1234567890")
            clipboard.setPrimaryClip(clip)
            toast("已将客服 QQ 号复制到剪贴板")
        }

        binding.tvWechat.setOnClickListener {
            val clip = ClipData.newPlainText("微信客服", "example_support")
            clipboard.setPrimaryClip(clip)
            toast("已将客服微信号复制到剪贴板")
        }

        // The drawable is decoded again on every long press; returning true consumes the long
        // press.
        binding.rlQq.setOnLongClickListener {
            val bitmap = BitmapFactory.decodeResource(resources, R.drawable.qq_qrcode)
            saveQrCodeToAlbum(bitmap)
            true
        }

        binding.rlWechat.setOnLongClickListener {
            val bitmap = BitmapFactory.decodeResource(resources, R.drawable.wechat_qrcode)
            saveQrCodeToAlbum(bitmap)
            true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar is made translucent first, then addExtraStatusBarHeight is called on the
        // toolbar.
        StatusBarCompat.translucentStatusBar(this, true)
        addExtraStatusBarHeight(binding.rlToolbar)
    }

    private fun saveQrCodeToAlbum(qrCode: Bitmap) {
        // Only onPermissionGranted is overridden, so a denied request shows nothing to the user.
        Dexter.withActivity(this).withPermission(
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).withListener(object : BasePermissionListener() {
            override fun onPermissionGranted(response: PermissionGrantedResponse) {
                // This is an app-specific folder; mkdir creates only its last level.
                val file = getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
                if (!file.exists()) {
                    file.mkdir()
                }
                // Named by the current time in milliseconds, so two saves in the same millisecond
                // would write to the same file.
                val fileName = "${System.currentTimeMillis()}.jpg"
                val destinationFile = File(file, fileName)
                try {
                    val fos = FileOutputStream(destinationFile)
                    // Writes the JPEG at quality 100 and closes the stream before insertImage,
                    // which reads the finished file from its path.
                    qrCode.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                    fos.flush()
                    fos.close()
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                    // Returning here skips the MediaStore insert, the broadcast and the success
                    // toast.
                    return
                } catch (e: IOException) {
                    e.printStackTrace()
                    return
                }

                //保存图片后发送广播通知更新数据库
                try {
                    // Copies the file into the shared image collection with fileName as its title
                    // and no description.
                    MediaStore.Images.Media.insertImage(
                        contentResolver,
                        destinationFile.absolutePath, fileName, null
                    )
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                }

                // Asks the media scanner to index the written file as well.
                this@WechatQQActivity.sendBroadcast(
                    Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(destinationFile)
                    )
                )
                // Shown only once the file has been written.
                toast("您的图片已保存到相册")
            }
        }).check()
    }
}
