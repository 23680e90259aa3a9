package util

import java.io.Closeable

class IoUtils {
    companion object {
        /** Closes quietly; null is allowed. */
        fun close(closeable: Closeable?) {
            runCatching { closeable?.close() }
        }
    }
}
