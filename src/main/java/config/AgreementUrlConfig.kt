package config

import android.content.Context
import com.welsalia.common.R
import org.koin.java.KoinJavaComponent

/** Where the agreements are served: the app's backend. */
object AgreementUrlConfig {
    private val base get() = KoinJavaComponent.get<Context>(Context::class.java).getString(R.string.backend_base_url)

    val userUrl get() = base + "agreement/user"

    val privacyUrl get() = base + "agreement/privacy"

    /** The member service agreement; {$} stands for the app's name. */
    val vipUrl get() = base + "agreement/vip?app={$}"
}
