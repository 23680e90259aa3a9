package host

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Lets time pass on the main looper in steps, giving the app's network threads time to answer. */
fun pass(millis: Long) {
    var left = millis
    do {
        // A real sleep gives the network threads time to answer, because idleFor only advances the
        // looper clock.
        Thread.sleep(10)
        // At most 100 ms per step, e.g. pass(250) idles 100, 100 and 50. Even a value of 0 runs
        // one step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(minOf(left, 100)))
        left -= 100
    } while (left > 0)
}

/** Passes time until the condition holds, for at most ten seconds. */
fun passUntil(condition: () -> Boolean) {
    // 100 checks with 100 ms between them, about ten seconds of looper time.
    repeat(100) {
        if (condition()) return
        pass(100)
    }
    throw AssertionError("timed out")
}

/** The shown view whose text is the given one, or null. */
fun View.withText(text: String): View? {
    if (this is TextView && this.text.toString() == text) return this
    // Searches depth first and returns the first match.
    if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).withText(text)?.let { return it }
    return null
}
