package app.monitor

import java.util.UUID
import logging.Logger

/**
 * 性能监控采样：按本次进程随机生成的 sessionId 的哈希决定是否采样。
 */
object MonitorSampling {

    val sessionId: String = UUID.randomUUID().toString()
    private val samplingPercent: Int = 5
    /**
     * Evaluated once per process when the object is first used, so a session is either always or
     * never sampled.
     */
    val sampled: Boolean = run {
        // The remainder lies in -99..99, so abs cannot overflow and the hash is 0..99.
        val hash = Math.abs(sessionId.hashCode() % 100)
        Logger.getInstance().log("MonitorSampling hash $hash")
        Logger.getInstance().log("MonitorSampling samplingPercent $samplingPercent")
        // Hashes 0 through 4 pass, which is 5 of the 100 possible values.
        hash < samplingPercent
    }
}
