package com.lantetra.marche

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.lantetra.marche.testing.StandInBackendRule
import com.lantetra.marche.testing.waitUntil
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * Starts the app as a user does, on the Robolectric host, against the stand-in backend:
 *
 *   mvn -q test -Dtest=StartApp [-Dstart.route=hp|/uap|https://www.store.example/...] [-Dstart.wait=3000]
 *                               [-Dstart.qualifiers=w360dp-h640dp-xhdpi] [-Dstart.out=target/start]
 *
 * The app is pointed at the stand-in through its own base-URL setting, the launcher activity is resolved from
 * the manifest and launched (a route other than hp as its deep link), it runs for start.wait ms of app time,
 * then the visible view tree is printed and written with a PNG of the window (and of a dialog on top) to start.out.
 * Not part of the normal test run: the class name matches none of surefire's default includes.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @get:Rule
    val stub = StandInBackendRule()

    @Test
    fun start() {
        val route = System.getProperty("start.route", "hp")
        val waitMs = System.getProperty("start.wait", "3000").toLong()
        val qualifiers = System.getProperty("start.qualifiers", "w360dp-h640dp-xhdpi")
        val out = File(System.getProperty("start.out", "target/start"))
        val name = route.substringAfterLast('/').substringBefore('?').ifEmpty { "hp" }

        RuntimeEnvironment.setQualifiers(qualifiers)
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
        assertNotNull("no MAIN/LAUNCHER activity in the manifest", launch)
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(launch!!.component!!.className) as Class<out Activity>
        val intent = Intent(launch)
        if (name != "hp") {
            intent.data = Uri.parse(if (route.startsWith("http")) route else "https://www.store.example/" + route.removePrefix("/"))
        }

        println("[start] backend ${stub.backend.baseUrl}, launching ${activityClass.name} route=$route qualifiers=$qualifiers")
        val controller = Robolectric.buildActivity(activityClass, intent).setup()
        val activity = controller.get()

        val until = System.nanoTime() + Duration.ofMillis(waitMs).toNanos()
        waitUntil("start.wait", Duration.ofMillis(waitMs + 10000)) { System.nanoTime() >= until }

        val decor = activity.window.decorView
        val tree = dump(decor)
        println("[start] visible views of ${activity.javaClass.simpleName}:")
        print(tree)
        out.mkdirs()
        File(out, "view-tree-$name.txt").writeText(tree)
        val png = draw(decor, File(out, "start-$name.png"))
        // a dialog on top (popup, sheet) is a window of its own
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { dialog ->
            println("[start] visible views of ${dialog.javaClass.simpleName}:")
            print(dump(dialog.window!!.decorView))
            draw(dialog.window!!.decorView, File(out, "start-$name-dialog.png"))
        }
        println("[start] requests: ${stub.backend.requestLog}")
        println("[start] screenshot ${png.absolutePath} (${decor.width}x${decor.height})")
        controller.pause().stop().destroy()
    }

    private fun draw(view: View, png: File): File {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return png
    }

    /** The visible views: class, id, text or drawable, bounds on screen */
    private fun dump(root: View): String = StringBuilder().also { append(root, 0, it) }.toString()

    private fun append(v: View, depth: Int, out: StringBuilder) {
        if (v.visibility != View.VISIBLE) return
        val loc = IntArray(2).also { v.getLocationOnScreen(it) }
        out.append("  ".repeat(depth)).append(v.javaClass.name.removePrefix("android.widget."))
        if (v.id != View.NO_ID) {
            val id = try { v.resources.getResourceEntryName(v.id) } catch (e: Exception) { "0x" + Integer.toHexString(v.id) }
            out.append(" @id/").append(id)
        }
        if (v is TextView && v.text.isNotEmpty()) out.append(" \"").append(v.text.toString().replace("\n", "\\n")).append('"')
        if (v is ImageView) {
            val d = v.drawable
            out.append(" drawable=").append(d?.javaClass?.simpleName)
            if (d is BitmapDrawable && d.bitmap != null) out.append("(${d.bitmap.width}x${d.bitmap.height})")
        }
        out.append(" [").append(loc[0]).append(',').append(loc[1]).append(' ')
            .append(v.width).append('x').append(v.height).append("]\n")
        if (v is ViewGroup) for (i in 0 until v.childCount) append(v.getChildAt(i), depth + 1, out)
    }
}
