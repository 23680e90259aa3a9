package bus

/** The app's event bus: what is posted goes to every registered receiver, on the posting thread. */
class EventCenter private constructor() {

    /**
     * Copy-on-write, so a receiver may register or unregister during post without breaking the
     * iteration.
     */
    private val receivers = java.util.concurrent.CopyOnWriteArrayList<(Any) -> Unit>()

    fun register(receiver: (Any) -> Unit) {
        receivers += receiver
    }

    fun unregister(receiver: (Any) -> Unit) {
        receivers -= receiver
    }

    fun post(event: Any) {
        receivers.forEach { it(event) }
    }

    companion object {
        private val default = EventCenter()

        fun getDefault() = default
    }
}
