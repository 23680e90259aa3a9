/*
 * Checks that a session is sampled exactly when the absolute value of its id's hashCode modulo 100
 * is below 5.
 */
package app.monitor

import org.junit.Assert.assertEquals
import org.junit.Test

@org.junit.runner.RunWith(org.robolectric.RobolectricTestRunner::class)
class MonitorSamplingTest {
    @Test
    fun aSessionIsSampledOnceWhenItsHashIsAmongTheFirstFiveOfAHundred() {
        val hash = Math.abs(MonitorSampling.sessionId.hashCode() % 100)
        assertEquals(hash < 5, MonitorSampling.sampled)
    }
}
