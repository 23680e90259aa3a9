package host

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import org.junit.Test
import org.xmlpull.v1.XmlPullParser
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * The start command (README): Robolectric is the app's host here. It creates the application that
 * the manifest names, starts the manifest's launcher activity and follows the activities the app
 * itself starts, as a phone would; the app's backend is the stand-in of stubs/backend, started
 * first. After each step it prints the top activity's name and the texts
 * on screen (dialogs included) and writes a screenshot to target/screens/.
 *
 * User actions come in the system property `actions`, separated by `;`:
 * `tap:TEXT` (taps the view or link that shows TEXT), `type:TEXT` (into the focused field, or the
 * first one), `back`, `wait:MILLIS`, `shortcut:LABEL` (the launcher's app shortcut of that label,
 * opened over the running app).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    /**
     * The application Robolectric made for this test, whose package and resources every lookup
     * below uses.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The app's activities as a back stack: the last one is on top and resumed, the ones under it
     * paused and stopped.
     */
    private val stack = ArrayList<ActivityController<out Activity>>()
    /** Each activity started for a result: the activity that asked, and the intent it asked with. */
    private val requests = HashMap<ActivityController<out Activity>, Pair<ActivityController<out Activity>, Intent>>()
    /**
     * Numbers the printed screens and the screenshot files.
     */
    private var step = 0
    /**
     * How many toasts were already printed, so a step prints only a toast shown since the last
     * one.
     */
    private var toasts = 0
    /**
     * Emptied at each run, so the folder holds this run's screenshots only.
     */
    private val screens = File("target/screens").apply {
        mkdirs()
        listFiles()?.forEach { it.delete() }
    }

    @Test
    fun start() {
        // The backend runs before any activity starts, so the app's first requests find it.
        BackendServer.start()
        println("host: application ${app.javaClass.name}")
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("the manifest names no launcher activity")
        open(launch)
        // Three seconds of looper time after launch, more than after an action, so work posted at
        // launch runs before the first screen is shown.
        settle(3000)
        show("start")
        // A missing or empty property gives no actions; blank entries from a stray or trailing `;`
        // are dropped.
        val actions = System.getProperty("actions").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }
        for (action in actions) {
            val name = action.substringBefore(':')
            // Only the first ':' splits, so TEXT may itself hold ':'; an action without ':' gets
            // an empty argument.
            val arg = action.substringAfter(':', "")
            // `wait` needs a whole number: toLong throws on anything else and ends the run.
            when (name) {
                "tap" -> tap(arg)
                "type" -> type(arg)
                "back" -> key(KeyEvent.KEYCODE_BACK)
                "wait" -> settle(arg.toLong())
                "shortcut" -> open(shortcutIntent(launch, arg))
                else -> error("unknown action $action")
            }
            // A wait has already let its time pass; settle(0) still runs one pass, so activities
            // the action started are followed.
            settle(if (name == "wait") 0 else 1000)
            show(action)
        }
        // Ends the remaining activities top first.
        while (stack.isNotEmpty()) stack.removeAt(stack.size - 1).pause().stop().destroy()
    }

    /** The intent of the launcher's app shortcut (android.app.shortcuts) with the given label, as a launcher starts it. */
    private fun shortcutIntent(launch: Intent, label: String): Intent {
        val android = "http://schemas.android.com/apk/res/android"
        val info = app.packageManager.getActivityInfo(launch.component!!, PackageManager.GET_META_DATA)
        // Without the android.app.shortcuts meta-data this throws (no metaData, or resource 0)
        // instead of reaching the error below.
        val parser = app.resources.getXml(info.metaData.getInt("android.app.shortcuts"))
        var found = false
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType != XmlPullParser.START_TAG) continue
            if (parser.name == "shortcut") {
                // Reset at each shortcut tag, so an intent counts only under the shortcut whose
                // label matched. The label must be a string resource: a literal one gives 0, and
                // getString(0) throws.
                found = app.getString(parser.getAttributeResourceValue(android, "shortcutShortLabel", 0)) == label
            } else if (parser.name == "intent" && found) {
                println("host: app shortcut $label")
                // Only the action and the class are taken from the intent tag; its data and extras
                // are not.
                return Intent(parser.getAttributeValue(android, "action"))
                    .setClassName(parser.getAttributeValue(android, "targetPackage"), parser.getAttributeValue(android, "targetClass"))
            }
        }
        error("the app has no shortcut $label")
    }

    /** Starts the activity an intent names, or records an intent that leaves the app. */
    private fun open(intent: Intent, requestCode: Int = -1) {
        // An intent that resolves to nothing or to another package is only printed, so the run
        // stays inside the app.
        val info = app.packageManager.resolveActivity(intent, 0)?.activityInfo
        if (info == null || info.packageName != app.packageName) {
            println("host: intent for the system: ${intent.action} ${intent.data ?: ""} ${intent.component?.className ?: ""}")
            return
        }
        @Suppress("UNCHECKED_CAST")
        val type = runCatching { Class.forName(info.name) as Class<Activity> }.getOrElse {
            println("host: ${info.name} is not built yet")
            return
        }
        val caller = stack.lastOrNull()
        // The caller stops before the new activity starts, as on a device; a finishing caller is
        // left for follow() to destroy.
        caller?.let { if (!it.get().isFinishing) it.pause().stop() }
        // The copy names the resolved class, so an implicit intent starts the activity it resolved
        // to.
        val started = Robolectric.buildActivity(type, Intent(intent).setClassName(app.packageName, info.name)).setup()
        // Only a request code of 0 or more expects a result; -1 is a plain start.
        if (caller != null && requestCode >= 0) requests[started] = caller to intent
        stack.add(started)
    }

    /** Lets time pass on the main looper, in steps, while following the activities the app starts and ends. */
    private fun settle(millis: Long) {
        var left = millis
        do {
            // Slices of at most 100 ms, so activities started mid-wait are followed before later
            // timers run: 250 ms runs as 100, 100, 50.
            val slice = minOf(left, 100)
            // Real time for other threads, such as the backend's, to post their answers; the
            // looper's own clock moves only by idleFor.
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(slice))
            follow()
            left -= slice
        } while (left > 0)
    }

    /**
     * Starts what the top activity asked for, ends finishing activities and delivers their
     * results, and repeats until nothing changes.
     */
    private fun follow() {
        while (true) {
            // Only the top activity's starts are read; each one opened becomes the top.
            val started = stack.lastOrNull()?.let { shadowOf(it.get()).nextStartedActivityForResult } ?: break
            open(started.intent, started.requestCode)
        }
        val finishing = stack.filter { it.get().isFinishing }
        if (finishing.isNotEmpty()) {
            // Checked before removal: the activity below is resumed only when the top one itself
            // finished.
            val topFinished = stack.last() in finishing
            stack.removeAll(finishing)
            finishing.forEach { it.pause().stop().destroy() }
            // As the system does, the result of an activity started for one goes to the activity that asked.
            for (done in finishing) {
                val (caller, intent) = requests.remove(done) ?: continue
                if (caller in stack) shadowOf(caller.get()).receiveResult(intent, shadowOf(done.get()).resultCode, shadowOf(done.get()).resultIntent)
            }
            // restart() before resume(), since the activity below was stopped when the top one
            // started.
            if (topFinished) stack.lastOrNull()?.restart()?.resume()
            // Ending activities and delivering results can start or finish others.
            follow()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The root views of all windows, bottom first: the activity, then its dialogs and pop-ups. */
    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> {
        // WindowManagerGlobal is hidden API, reached by reflection; mViews holds the root view of
        // each window.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
        // The top activity's windows only (a stopped activity shows none); activity windows
        // first, dialogs and pop-ups over them, each kind in the order it was added.
        val top = stack.lastOrNull()?.get()
        fun base(view: View) = (view.layoutParams as? WindowManager.LayoutParams)?.type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION
        // A width of 0 marks a window not laid out yet.
        return views.filter { it.isShown && it.width > 0 }
            .filter { if (base(it)) it === top?.window?.decorView else owner(it.context).let { owner -> owner == null || owner === top } }
            .sortedBy { if (base(it)) 0 else 1 }
    }

    /**
     * Unwraps ContextWrappers, such as a dialog's themed context, down to the activity; a window
     * of no activity gives null and is kept.
     */
    private fun owner(context: Context): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> owner(context.baseContext)
        else -> null
    }

    private fun show(label: String) {
        step++
        val activity = stack.lastOrNull()?.get()
        val name = activity?.javaClass?.simpleName ?: "none"
        println("== screen $step after '$label': ${activity?.javaClass?.name ?: "no activity"}")
        val roots = windows()
        for (root in roots) {
            texts(root).forEach { println("  | $it") }
        }
        // Of several toasts since the last step, only the latest one's text is printed.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount()
            println("  toast: ${ShadowToast.getTextOfLatestToast()}")
        }
        // No window, no screenshot; the bitmap takes the largest width and height among the
        // windows.
        val width = roots.maxOfOrNull { it.width } ?: return
        val height = roots.maxOfOrNull { it.height } ?: return
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        for (root in roots) {
            // The host lays out no window positions: a dialog is drawn where its gravity puts it,
            // over the dimmed windows below it.
            val params = root.layoutParams as? WindowManager.LayoutParams
            var x = 0f
            var y = 0f
            if (params != null && params.type != WindowManager.LayoutParams.TYPE_BASE_APPLICATION) {
                if (params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                    // A dimAmount of 0.6 lays black at alpha 153 over all drawn so far.
                    canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
                }
                val gravity = params.gravity
                // A 600-wide dialog over a 1080-wide window gets x = 240; start or top gravity
                // leaves 0.
                if (gravity and Gravity.HORIZONTAL_GRAVITY_MASK == Gravity.CENTER_HORIZONTAL || gravity == Gravity.CENTER) x = (width - root.width) / 2f
                if (gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.CENTER_VERTICAL || gravity == Gravity.CENTER) y = (height - root.height) / 2f
                if (gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.BOTTOM) y = (height - root.height).toFloat()
            }
            canvas.save()
            canvas.translate(x, y)
            root.draw(canvas)
            canvas.restore()
        }
        // Two digits keep the files in step order up to 99, as in 03-MainActivity.png.
        val file = File(screens, "%02d-%s.png".format(step, name))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  screenshot ${file.path}")
    }

    /**
     * Depth first, a view's own text before its children's; a field shows as [text], or [hint]
     * while empty.
     */
    private fun texts(view: View): List<String> {
        if (!view.isShown) return emptyList()
        val own = when (view) {
            is EditText -> listOf("[${view.text}${if (view.text.isEmpty()) view.hint ?: "" else ""}]")
            is TextView -> listOf(view.text.toString())
            else -> emptyList()
        }.filter { it.isNotBlank() }
        val children = (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } }
        return own + children.orEmpty()
    }

    /**
     * Children from last to first, so the one drawn on top wins, and a parent matches only where
     * no child does.
     */
    private fun find(view: View, test: (View) -> Boolean): View? {
        if (!view.isShown) return null
        if (view is ViewGroup) {
            for (i in view.childCount - 1 downTo 0) find(view.getChildAt(i), test)?.let { return it }
        }
        return view.takeIf(test)
    }

    private fun tap(text: String) {
        // Top window first, so a dialog's text is tapped before the same text under it.
        for (root in windows().reversed()) {
            val view = find(root) { it is TextView && it.text.toString().contains(text) } as TextView? ?: continue
            val spanned = view.text as? Spanned
            if (spanned != null) {
                // The link must cover the first occurrence of TEXT in the view's text.
                val start = spanned.toString().indexOf(text)
                val link = spanned.getSpans(start, start + text.length, ClickableSpan::class.java).firstOrNull()
                if (link != null) {
                    link.onClick(view)
                    return
                }
            }
            var target: View? = view
            // Climbs to the nearest clickable parent, where a touch on the text would land; with
            // none, the text view is clicked.
            while (target != null && !target.isClickable) target = target.parent as? View
            (target ?: view).performClick()
            return
        }
        error("no view shows '$text'")
    }

    private fun type(text: String) {
        // A focused field in any window comes first, top window first; only then the first field
        // found.
        val roots = windows().reversed()
        val field = roots.firstNotNullOfOrNull { root -> find(root) { it is EditText && it.isFocused } }
            ?: roots.firstNotNullOfOrNull { root -> find(root) { it is EditText } }
            ?: error("no field to type into")
        (field as EditText).setText(text)
    }

    private fun key(code: Int) {
        // With no window shown, back does nothing.
        val root = windows().lastOrNull() ?: return
        val time = SystemClock.uptimeMillis()
        root.dispatchKeyEvent(KeyEvent(time, time, KeyEvent.ACTION_DOWN, code, 0))
        root.dispatchKeyEvent(KeyEvent(time, time, KeyEvent.ACTION_UP, code, 0))
    }
}
