/*
 * Tests the upload of statistics records to the backend path /api/statistics. The first test
 * records one event and makes the first upload fail, then checks that the record is still pending.
 * It then sends an activity to the background, waits until nothing is pending, and reads the
 * channel, event, encoded device id and version code from the last batch received. The second test
 * runs an UploadEntitiesTask directly on two records and checks that both are sent in order.
 */
package com.welsalia.statistics

import backend.BackendServer
import com.welsalia.common.BaseApplication
import com.welsalia.common.UploadEntitiesTask
import com.welsalia.common.util.DeviceIdUtil
import com.welsalia.statistics.db.entity.StatisticsEntity
import host.passUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StatisticsTest {

    private val app get() = RuntimeEnvironment.getApplication() as BaseApplication

    @Before
    fun backend() {
        BackendServer.start()
        BackendServer.reset()
    }

    private fun uploaded() = BackendServer.receivedAt("/api/statistics")

    @Test
    fun goingToTheBackgroundUploadsTheKeptRecordsAndKeepsThemWhenTheUploadFails() {
        StatisticsManager.record(StatisticsEntity("play", "drama-1"))
        BackendServer.failNext("/api/statistics")
        runBlocking { StatisticsManager.flush() }
        // The failed flush must leave the one record pending so a later upload can retry it.
        assertEquals(1, StatisticsManager.pending().size)

        // The activity is paused and stopped so the app goes to the background, which is expected
        // to start the upload.
        Robolectric.buildActivity(androidx.activity.ComponentActivity::class.java).setup().pause().stop()
        passUntil { StatisticsManager.pending().isEmpty() }
        val batch = uploaded().last()
        assertEquals("official", batch.channel)
        val entity = (batch.body as List<*>).single() as Map<*, *>
        assertEquals("play", entity["event"])
        assertEquals(DeviceIdUtil.encode(com.welsalia.base.util.DeviceUtil.getDeviceId(app)), entity["deviceId"])
        // Numbers in the received body are compared as Double, so version code 1 appears here as
        // 1.0.
        assertEquals(1.0, entity["versionCode"])
    }

    @Test
    fun anImmediateUploadPreparesAndSendsItsBatch() {
        runBlocking { UploadEntitiesTask(mutableListOf(StatisticsEntity("open"), StatisticsEntity("close")), app)() }
        val sent = uploaded().single().body as List<*>
        assertEquals(listOf("open", "close"), sent.map { (it as Map<*, *>)["event"] })
        assertEquals(1.0, (sent[0] as Map<*, *>)["versionCode"])
    }
}
