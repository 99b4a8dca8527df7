/*
 * Launches a camera app to capture a photo into a new file, then exposes that file's path and
 * content URI for reading once the result arrives. dispatchTakePictureIntent gets a timestamped
 * JPEG path from createImageFile and turns it into a FileProvider URI with the configured
 * authority. It passes that URI as the capture output and starts the activity from the fragment if
 * it is still reachable, otherwise from the activity. setConfig must be called before dispatching,
 * because both the storage location and the authority come from config.
 */
package com.fenvatro.wifi.uitls;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v4.os.EnvironmentCompat;

import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MediaStoreCompat {
    /**
     * Both references are held weakly so this helper does not keep the screen alive.
     */
    private final WeakReference<Activity> activityRef;
    private final WeakReference<Fragment> fragmentRef;
    /**
     * Assigned only when a capture is dispatched; it keeps the most recent capture's value
     * afterwards.
     */
    private Uri imageUri;
    private String imagePath;
    private CaptureStrategy config;

    public MediaStoreCompat(Activity activity, Fragment fragment) {
        this.activityRef = new WeakReference<>(activity);
        this.fragmentRef = new WeakReference<>(fragment);
    }

    public void setConfig(CaptureStrategy config) {
        this.config = config;
    }

    private File createImageFile() throws IOException {
        // The yyyyMMdd_HHmmss pattern has one-second resolution, so two captures within the same
        // second map to the same file name.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageName = String.format("JPEG_%s.jpg", timeStamp);
        // isPublic picks the shared Pictures directory; otherwise the app's own Pictures directory
        // on external storage is used.
        File storageDir = config.isPublic
                ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                : activityRef.get().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = new File(storageDir, imageName);
        // Only a path is built here and no file is created. Returning null when the storage is not
        // mounted makes the dispatch stop without launching anything.
        if (!Environment.MEDIA_MOUNTED.equals(EnvironmentCompat.getStorageState(image))) {
            return null;
        }

        return image;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public void dispatchTakePictureIntent(Context context, int requestCode) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Nothing happens when no installed activity can handle image capture.
        if (takePictureIntent.resolveActivity(context.getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ignored) {
                ignored.printStackTrace();
            }

            if (photoFile == null)
                return;

            imagePath = photoFile.getAbsolutePath();
            imageUri = FileProvider.getUriForFile(activityRef.get(), config.authority, photoFile);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            // The camera app needs write access to the content URI to save the photo into it.
            takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            //Compatible with Android less than 5.0
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                // On these older versions each package that can handle the intent is granted read
                // and write access to the output URI explicitly.
                List<ResolveInfo> resInfoList = context.getPackageManager()
                        .queryIntentActivities(takePictureIntent, PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo resolveInfo : resInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    context.grantUriPermission(packageName, imageUri,
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
            }

            // Starting from the fragment routes the result to the fragment's onActivityResult. The
            // activity is used when the fragment has been collected.
            if (fragmentRef != null && fragmentRef.get() != null) {
                fragmentRef.get().startActivityForResult(takePictureIntent, requestCode);
            } else {
                activityRef.get().startActivityForResult(takePictureIntent, requestCode);
            }
        }
    }

    public String getImagePath() {
        return imagePath;
    }
}
