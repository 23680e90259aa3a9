/*
 * Supplies the privacy settings the ad SDK reads: location and Android ID use are both refused,
 * and a user privacy map with one entry is returned.
 */
package ads

import com.bytedance.sdk.openadsdk.TTCustomController

import java.util.LinkedHashMap

/**
 * 穿山甲 SDK 的隐私配置
 */
class AdCustomController() : TTCustomController() {
    /**
     * @return 是否允许SDK使用地理位置信息
     */
    override fun isCanUseLocation(): Boolean {
        return false
    }

    /**
     * @return 是否允许SDK使用 AndroidId
     */
    override fun isCanUseAndroidId(): Boolean {
        return false
    }

    override fun userPrivacyConfig(): MutableMap<String?, Any?> {
        // A new map is built on each call, so a caller may change the returned map without
        // affecting later calls.
        val userInfo: MutableMap<String?, Any?> = LinkedHashMap<String?, Any?>()
        userInfo["mcod"] = "0"
        return userInfo
    }
}
