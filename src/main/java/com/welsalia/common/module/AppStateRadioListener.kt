/*
 * Stores the checked app-state radio button as a state string in a shared Ref, which the
 * test-config confirm listener reads later.
 */
package com.welsalia.common.module

import android.widget.RadioGroup
import com.welsalia.common.R
import kotlin.jvm.internal.Ref

class AppStateRadioListener(private val appStateRef: Ref.ObjectRef<String>) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Ids not listed here leave the stored value unchanged.
        when (checkedId) {
            R.id.auditRadioButton -> appStateRef.element = "AUDITING"
            R.id.onlineRadioButton -> appStateRef.element = "ONLINE"
            R.id.advertisingRadioButton -> appStateRef.element = "ADVERTISING"
        }
    }
}
