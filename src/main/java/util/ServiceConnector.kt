package util

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.RemoteException
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Binds a service, reads a result from it through the converter and unbinds. execute blocks
 * until then (at most five seconds); call it off the main thread.
 */
class ServiceConnector<SERVICE, RESULT>(
    private val context: Context,
    private val intent: Intent,
    private val converter: Converter<SERVICE, RESULT>,
) {
    interface Converter<S, R> {
        fun asInterface(service: IBinder?): S

        @Throws(RemoteException::class)
        fun readIdAndFlag(service: S): R
    }

    fun execute(): RESULT? {
        val binders = LinkedBlockingQueue<IBinder>(1)
        val connection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder) {
                binders.offer(service)
            }

            override fun onServiceDisconnected(name: ComponentName?) {}
        }
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) return null
        return try {
            binders.poll(5, TimeUnit.SECONDS)?.let { converter.readIdAndFlag(converter.asInterface(it)) }
        } finally {
            context.unbindService(connection)
        }
    }
}
