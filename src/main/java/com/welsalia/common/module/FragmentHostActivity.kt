/*
 * Hosts a single fragment named by class in the intent. start packs the class name and the
 * arguments into the intent. onCreate instantiates the fragment through the fragment factory and
 * places it in a FrameLayout set as the content view.
 */
package com.welsalia.common.module

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.welsalia.common.R

/** A screen that shows one fragment of the app, named with its arguments in the intent. */
class FragmentHostActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_FRAGMENT = "fragment"
        private const val EXTRA_ARGUMENTS = "arguments"

        fun start(context: Context, fragment: Class<out Fragment>, arguments: Bundle?, requestCode: Int = -1) {
            val intent = Intent(context, FragmentHostActivity::class.java)
                .putExtra(EXTRA_FRAGMENT, fragment.name)
                .putExtra(EXTRA_ARGUMENTS, arguments)
            // A result is requested only from an Activity with a requestCode of 0 or more. A
            // non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
            if (context is Activity && requestCode >= 0) {
                context.startActivityForResult(intent, requestCode)
            } else {
                if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.fragmentContainer })
        // After recreation the fragment manager restores the fragment itself; adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            // Throws if the fragment extra is missing.
            val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, intent.getStringExtra(EXTRA_FRAGMENT)!!)
            fragment.arguments = intent.getBundleExtra(EXTRA_ARGUMENTS)
            supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, fragment).commit()
        }
    }
}
