// Stand-in for the phone: drives the app inside Robolectric as Android would. It starts the
// stand-in server, points the app at it through its own base_url setting, launches the launcher
// activity the manifest declares, and starts each activity the app asks for.
package standin.host

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenvatro.wifi.app.manager.ApiManager
import com.fenvatro.wifi.app.manager.OkHttpManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.server.StandInServer
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

object Host {
    val server: StandInServer by lazy { StandInServer.start(0, 86) }

    private val live = mutableListOf<ActivityController<out Activity>>()
    private val paused = mutableSetOf<ActivityController<out Activity>>()

    val app get() = RuntimeEnvironment.getApplication()

    /** The activity on top: the last one started that is not finishing. */
    val current: Activity get() = live.last { !it.get().isFinishing }.get()

    /** Points the app at the stand-in server through ApiManager's base_url setting. */
    fun connect() {
        ApiManager.createRetrofit(server.baseUrl())
    }

    /** Starts the app from its launcher, as the home screen does, and returns the screen reached. */
    fun launch(): Activity {
        live.clear()
        paused.clear()
        connect()
        start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        return settle()
    }

    /** Lets the main looper, the network and the started activities run until all is quiet. */
    fun settle(timeoutMs: Long = 30000): Activity {
        val end = System.currentTimeMillis() + timeoutMs
        var quietSince = System.currentTimeMillis()
        while (System.currentTimeMillis() < end) {
            val ending = live.filter { it.get().isFinishing && !it.get().isDestroyed }
            ending.forEach { it.pause().stop().destroy() }
            live.lastOrNull { !it.get().isFinishing }?.takeIf { it in paused }?.let { paused -= it; it.resume() }
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(app).nextStartedActivity
            if (next != null) start(next)
            if (next != null || ending.isNotEmpty() || OkHttpManager.okhttpClient.dispatcher().runningCallsCount() > 0) {
                quietSince = System.currentTimeMillis()
            }
            if (System.currentTimeMillis() - quietSince > 300) break
            Thread.sleep(20)
        }
        return current
    }

    /** Moves the main looper's clock on, running what was posted for that time. */
    fun advance(ms: Long): Activity {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        return settle()
    }

    /** Waits, while the app runs, until [condition] holds; false when it never did. */
    fun waitUntil(timeoutMs: Long = 10000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            settle(500)
            if (condition()) return true
        }
        return false
    }

    /** Presses back on the top screen. */
    fun back(): Activity {
        current.onBackPressed()
        return settle()
    }

    private fun start(intent: Intent) {
        val component = intent.component ?: intent.resolveActivity(app.packageManager)
        val info = app.packageManager.getActivityInfo(component, 0)
        val existing = live.lastOrNull { it.get().javaClass.name == component.className && !it.get().isFinishing }
        // Any live instance is reused and those above it finished; on Android, SINGLE_TOP alone
        // reuses only the top instance, and CLEAR_TOP alone with standard launch mode recreates it
        // instead of calling onNewIntent.
        val reuse = info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK ||
                intent.flags and (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0
        if (existing != null && reuse) {
            live.subList(live.indexOf(existing) + 1, live.size).forEach { it.get().finish() }
            existing.newIntent(intent)
            existing.resume()
            paused -= existing
            return
        }
        // CLEAR_TASK acts on its own here; Android honours it only together with
        // FLAG_ACTIVITY_NEW_TASK.
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) live.forEach { it.get().finish() }
        live.lastOrNull { !it.get().isFinishing }?.let { it.pause(); paused += it }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(component.className) as Class<Activity>
        live += Robolectric.buildActivity(cls, intent.setComponent(component)).setup()
    }

    /** The texts of the visible TextViews (buttons and edits included) on [activity]'s screen. */
    fun texts(activity: Activity = current): List<String> {
        val out = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView) (view.text?.toString() ?: "").let { if (it.isNotBlank()) out += it }
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    /** Draws [activity]'s screen into a PNG file. */
    fun screenshot(file: File, activity: Activity = current) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
