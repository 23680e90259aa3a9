/*
 * Tests the SDK's config manager. A settings payload posted on the event bus updates only the
 * sections it carries, and channel lists handed out earlier are changed in place. The
 * personal-recommendation value is announced on the event dispatcher and read back by a rebuilt
 * manager. Each test starts from an empty singleton and a fresh SDK init with the bundled settings
 * file.
 */
package com.bytedance.sdk.dp.proguard.config

import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.proguard.bus.EventBus
import com.bytedance.sdk.dp.proguard.event.EventDispatcher
import com.bytedance.sdk.dp.proguard.sync.PersonalRecEvent
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ConfigManagerTest {

    @Before
    fun freshManager() = restart()

    /** A new process: the next getInstance builds the manager again. */
    private fun restart() {
        // Clears the private static instance by reflection, so the next getInstance builds a new
        // manager that must load its values from storage again.
        ConfigManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        DPSdk.init(RuntimeEnvironment.getApplication(), "SDK_Setting_Csj.json", null)
    }

    @Test
    fun aSettingsPayloadUpdatesItsSectionsAndLeavesTheOthers() {
        val config = ConfigManager.getInstance()
        // Defaults from the bundled settings: this button colour, title size 17, switchB on, and
        // 30 feed channels with "__all__" first.
        assertEquals("#f04142", config.colorButton)
        assertEquals(17, config.titleSize)
        assertTrue(config.isSwitchB)
        val defaults = config.getChannelList("feed")
        assertEquals(30, defaults.size)
        assertEquals("__all__", defaults[0].category)

        // In this payload "red" is not in #rrggbb form, and a switchB of 0 reads as false.
        EventBus.getInstance().post(JSONObject("""{"update_time": 5,
            "style": {"colors": {"button": "#123456", "text": "red"}, "sizes": {"titleSize": 20},
                      "channels": [{"name": "剧场", "category": "drama"}]},
            "content": {"switchB": 0}}"""))

        assertEquals("#123456", config.colorButton)
        assertEquals("a colour that is not #rrggbb falls back", "#222222", config.colorText)
        assertEquals(20, config.titleSize)
        assertFalse(config.isSwitchB)
        // assertSame: the list handed out earlier is the same object, and its contents were
        // replaced, so it now holds only "drama".
        assertSame("handed-out lists follow the update", defaults, config.getChannelList("feed"))
        assertEquals(listOf("drama"), defaults.map { it.category })

        // This payload carries only the content section, so the colour set by the first payload
        // stays.
        EventBus.getInstance().post(JSONObject("""{"content": {"switchB": 1}}"""))
        assertEquals("a section missing from the payload keeps its values", "#123456", config.colorButton)
        assertTrue(config.isSwitchB)
    }

    @Test
    fun personalRecommendationIsAnnouncedAndKeptAcrossRestarts() {
        assertEquals(1, ConfigManager.getInstance().personalRec)
        val events = ArrayList<Any>()
        EventDispatcher.getInstance().register { events += it }

        ConfigManager.getInstance().setPersonalRec(0)

        assertEquals(listOf(0), events.map { (it as PersonalRecEvent).value })
        // The rebuilt manager reads 0 back, so setPersonalRec stored the value as well as posting
        // the event.
        restart()
        assertEquals(0, ConfigManager.getInstance().personalRec)
    }
}
