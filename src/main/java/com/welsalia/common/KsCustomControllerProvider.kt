/*
 * Hands the ad SDK adapter a NoPackageQueryController whenever it asks for its custom controller.
 */
package com.welsalia.common

import com.anythink.network.ks.KSATCustomController
import com.kwad.sdk.api.KsCustomController

class KsCustomControllerProvider : KSATCustomController() {

    override fun getKsCustomeController(): KsCustomController {
        return NoPackageQueryController()
    }
}
