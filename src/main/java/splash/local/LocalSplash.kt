package splash.local

import android.content.Context

/** Keeps the address of a splash ad's material, for showing it again without loading. */
object LocalSplash {
    fun setSplashAd(context: Context, url: String?) {
        context.getSharedPreferences("local_splash", Context.MODE_PRIVATE).edit().putString("splash_url", url).apply()
    }

    fun getSplashAd(context: Context): String? =
        context.getSharedPreferences("local_splash", Context.MODE_PRIVATE).getString("splash_url", null)
}
