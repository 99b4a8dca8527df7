/*
 * Turns a content or file Uri into data ready for a multipart upload. The file name comes from the
 * provider's display name or else the path, and a "png" ending selects PNG handling. The bytes are
 * either read raw or decoded at a reduced size and re-encoded. Every method uses the Application
 * context stored by init, so init must run first.
 */
package com.fenvatro.wifi.uitls

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.OpenableColumns
import android.util.DisplayMetrics
import android.view.WindowManager
import java.io.ByteArrayOutputStream
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * 图片工具类：生成上传用的 MultipartBody.Part 和读取图片数据
 */
object ImageUtils {

    /**
     * Reading this before init throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Application

    fun init(context: Application) {
        this.context = context
    }

    /**
     * Names ending in "png" in any case are sent as image/png, and every other name, including an
     * empty one, is sent as image/jpeg.
     */
    fun createImagePart(uri: Uri, name: String, compress: Boolean = true): MultipartBody.Part {
        val fileName = getFileName(uri)
        val body = RequestBody.create(
            MediaType.parse(if (fileName.endsWith("png", ignoreCase = true)) "image/png" else "image/jpeg"),
            readImageBytes(uri, compress)
        )
        decodeScaledBitmap(uri)

        return MultipartBody.Part.createFormData(name, fileName, body)
    }

    fun readImageBytes(uri: Uri, compress: Boolean): ByteArray {
        if (!compress) {
            // Raw bytes, with no decoding or resizing.
            return context.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
        }

        val outputStream = ByteArrayOutputStream()
        val compressFormat = if (
            getFileName(uri).endsWith("png", ignoreCase = true)
        ) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
        // Quality 80 affects JPEG only; PNG output is lossless and ignores it.
        decodeScaledBitmap(uri).compress(compressFormat, 80, outputStream)
        return outputStream.toByteArray()
    }

    /**
     * 解析图片的时候需要图片做一步缩放
     */
    fun decodeScaledBitmap(uri: Uri, width: Int = 0): Bitmap {
        var targetWidth = width
        if (targetWidth <= 0) {
            val dm = DisplayMetrics()
            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(
                dm
            )
            // A width of 0 or less falls back to 75% of the screen width, e.g. 1080 px gives 810.
            targetWidth = (dm.widthPixels * 0.75).toInt()
        }

        // 获取图片的宽高并计算 Scale
        val opts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // The first pass reads only the bounds and uses up the stream, so a second stream is
        // opened for the real decode.
        context.contentResolver.openInputStream(uri)!!.run {
            BitmapFactory.decodeStream(this, null, opts)
            close()
        }
        // Integer division against the same target for both sides: a 4000x3000 image at 810 gives
        // 4 and 3, so scale 4 decodes about 1000x750. An image smaller than the target gives 0,
        // which the decoder treats as 1.
        val widthScale = opts.outWidth / targetWidth
        val heightScale = opts.outHeight / targetWidth
        val scale = Math.max(widthScale, heightScale)

        // 解析图片
        val bitmapOpts = BitmapFactory.Options().apply {
            inSampleSize = scale
            inPreferredConfig = Bitmap.Config.ARGB_8888
        }
        return context.contentResolver.openInputStream(uri)!!.run {
            BitmapFactory.decodeStream(this, null, bitmapOpts).also { close() }
        }
    }

    fun getFileName(uri: Uri): String {
        var name: String? = null
        if (uri.scheme == "content") {
            // For content Uris the name comes from the DISPLAY_NAME column of the first row.
            context.contentResolver.query(uri, null, null, null, null)!!.use {
                it.moveToFirst()
                name = it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME))
            }
        }
        if (name == null) {
            name = uri.lastPathSegment
        }
        // Returns an empty string when neither the provider nor the path gives a name.
        return name ?: ""
    }

}
