/*
 * Drives the real app from its launcher activity for a timed run and reports the final screen.
 * Each loop step advances main-looper time by 200 ms, sleeps 50 ms of real time for background
 * threads, and switches to any activity just started. At the end it prints the visible texts of
 * the activity and of any dialog still showing, then draws the decor view into a PNG.
 */
package com.mt

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.mt.data.local.ConfigHelper
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The start command (README): Robolectric builds App from the manifest and launches the launcher activity, follows
 * the activities it starts for mt.run.seconds, then prints what the screen shows and saves a screenshot.
 * Settings: mt.base.url (ConfigHelper's base URL), mt.control.url / mt.control.path (the app's native library).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        // Set before launch, so the first activity already sees the overridden base URL.
        System.getProperty("mt.base.url")?.let { ConfigHelper.baseUrl(it) }
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The launcher class is found from the manifest at run time. setup() takes it through
        // create, start and resume.
        var activity: Activity = Robolectric.buildActivity(Class.forName(launcher.component!!.className) as Class<Activity>, launcher).setup().get()
        // mt.run.seconds defaults to 20. A value of 5 sets the deadline 5000 ms from now, and a
        // non-numeric value makes toLong throw.
        val deadline = System.currentTimeMillis() + (System.getProperty("mt.run.seconds") ?: "20").toLong() * 1000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(50)
            // Takes one started intent per step. An intent without a component is consumed and
            // ignored.
            val next: Intent? = shadowOf(app).nextStartedActivity
            if (next?.component != null) {
                println("start: ${activity.javaClass.simpleName} -> ${next.component!!.shortClassName}")
                // The earlier activity is not destroyed; only the newest one is tracked and
                // reported.
                activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
            }
        }
        println("screen: ${activity.javaClass.name}")
        printTexts(activity.window.decorView, "  ")
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let {
            println("dialog:")
            printTexts(it.window!!.decorView, "  ")
        }
        val root = activity.window.decorView
        // runCatching turns any drawing or file error into a printed line instead of a failed
        // test.
        runCatching {
            // Width and height are raised to at least 1 because createBitmap rejects a zero size,
            // as for a view that was never laid out.
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File("target/screenshot.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot: app/target/screenshot.png")
        }.onFailure { println("no screenshot: $it") }
    }

    private fun printTexts(view: View, indent: String) {
        // A hidden view hides its whole subtree, so the walk stops here. Children are visited
        // depth-first with the same indent, which gives a flat list.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("$indent${view.javaClass.simpleName}: ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i), indent)
    }
}
