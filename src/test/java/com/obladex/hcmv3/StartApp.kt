package com.obladex.hcmv3

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.StandInServer
import java.io.File

/**
 * The start: launches the manifest's launcher activity with the real AppController against the stand-in
 * server, follows the screens it starts, and writes the last one's picture and text to target/start/.
 * Not a test (surefire's default includes don't match it); run it with `mvn test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        StandInServer.start()
        try {
            val app = ApplicationProvider.getApplicationContext<Application>()
            var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
                ?: error("the manifest declares no launcher activity")
            var activity: Activity? = null
            for (step in 0 until 5) {
                @Suppress("UNCHECKED_CAST")
                val cls = Class.forName(intent.component!!.className) as Class<Activity>
                activity = Robolectric.buildActivity(cls, intent).setup().get()
                // the screens go on from other threads (the connection check, network calls): wait a while for the next one
                val until = System.currentTimeMillis() + 10_000
                while (shadowOf(activity).peekNextStartedActivity() == null && System.currentTimeMillis() < until) {
                    shadowOf(Looper.getMainLooper()).idle()
                    Thread.sleep(50)
                }
                intent = shadowOf(activity).nextStartedActivity ?: break
            }
            write(activity!!)
        } finally {
            StandInServer.stop()
        }
    }

    private fun write(activity: Activity) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val dir = File("target/start").apply { mkdirs() }
        File(dir, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val text = StringBuilder(activity.javaClass.name).append('\n')
        fun collect(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) text.append(view.text).append('\n')
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(root)
        File(dir, "screen.txt").writeText(text.toString())
        println(text)
    }
}
