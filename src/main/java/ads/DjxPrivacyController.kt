/*
 * Supplies the privacy controller the drama SDK queries; its only override reports teenager mode
 * as off.
 */
package ads

import com.bytedance.sdk.djx.IDJXPrivacyController

class DjxPrivacyController : IDJXPrivacyController() {
    /**
     * 当前设备不处于青少年模式（传递false）
     *
     * @return 获取青少年模式
     */
    override fun isTeenagerMode(): Boolean {
        return false
    }
}
