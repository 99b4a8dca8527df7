// The README's start command: the app's host here is Robolectric. It launches the launcher
// activity that the manifest declares, with the stand-in server beside it, and prints what the
// screen reached shows (its visible texts) and where its picture was written.
package standin.host

import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class Start {
    @org.junit.Test
    fun run() {
        val screen = Host.launch()
        println("Back end: ${Host.server.baseUrl()}")
        println("Screen reached: ${screen.javaClass.name}")
        Host.texts(screen).forEach { println("  $it") }
        val picture = File(System.getProperty("start.screenshot", "start-screen.png"))
        Host.screenshot(picture, screen)
        println("Screenshot: ${picture.absolutePath}")
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(Start::class.java)
            result.failures.forEach { println(it.trace) }
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
