/*
 * Privacy controller for the short-video SDK; it always reports teenager mode as off.
 */
package ads

import com.bytedance.sdk.dp.IDPPrivacyController

class DpPrivacyController : IDPPrivacyController() {
    override fun isTeenagerMode(): Boolean {
        return false
    }
}
