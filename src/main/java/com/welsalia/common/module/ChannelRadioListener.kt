/*
 * Maps the checked channel radio button to a lowercase channel name in a shared Ref, which the
 * test-config dialog's confirm handler reads when saving.
 */
package com.welsalia.common.module

import android.widget.RadioGroup
import com.welsalia.common.R
import kotlin.jvm.internal.Ref

class ChannelRadioListener(private val channelRef: Ref.ObjectRef<String>) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // An unlisted id keeps the last value, and before any button is checked the Ref holds
        // null, which the confirm handler treats as no channel chosen.
        when (checkedId) {
            R.id.vivoRadioButton -> channelRef.element = "vivo"
            R.id.oppoRadioButton -> channelRef.element = "oppo"
            R.id.huaweiRadioButton -> channelRef.element = "huawei"
            R.id.xiaomiRadioButton -> channelRef.element = "xiaomi"
            R.id.honorRadioButton -> channelRef.element = "honor"
            R.id.qqRadioButton -> channelRef.element = "qq"
            R.id.baiduRadioButton -> channelRef.element = "baidu"
            R.id.toutiaoRadioButton -> channelRef.element = "toutiao"
        }
    }
}
