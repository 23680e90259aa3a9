package com.welsalia.common.module.mine.crash

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.welsalia.common.R

/** Shows the stack trace of the crash that ended the app (extra crash_log). */
class AhzyCrashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ahzy_activity_crash_log)
        findViewById<TextView>(R.id.crashLog).text = intent.getStringExtra("crash_log")
    }
}
