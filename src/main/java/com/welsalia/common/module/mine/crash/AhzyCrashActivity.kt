package com.welsalia.common.module.mine.crash

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.welsalia.common.R
import com.welsalia.common.databinding.AhzyActivityCrashLogBinding

/** Shows the stack trace of the crash that ended the app (extra crash_log). */
class AhzyCrashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the crash_log extra the text is null, and the view shows it empty.
        DataBindingUtil.setContentView<AhzyActivityCrashLogBinding>(this, R.layout.ahzy_activity_crash_log)
            .crashLog.text = intent.getStringExtra("crash_log")
    }
}
