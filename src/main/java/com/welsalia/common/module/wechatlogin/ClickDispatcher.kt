package com.welsalia.common.module.wechatlogin

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.common.data.bean.SearchDemoConfigResp
import com.welsalia.common.module.web.WebPageFragment
import com.youth.banner.adapter.BannerAdapter

// kind selects the click action; arg0 and arg1 hold its inputs
class ClickDispatcher(
    val kind: Int,
    val arg0: Any?,
    val arg1: Any?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // Dismisses before running the action, so the action never sees the dialog still
            // showing; both may be null.
            0 -> {
                val dialog = arg0 as Dialog?
                val act = arg1 as (() -> Unit)?
                dialog?.dismiss()
                act?.invoke()
            }
            1 -> {
                // Casts are unchecked against kind; a mismatched arg type throws
                // ClassCastException on click.
                val activity = arg0 as Activity
                val data = arg1 as SearchDemoConfigResp
                WebPageFragment.WebPageLauncher.launch(activity, data.newsUrl, "搜索", 120)
            }
            // A banner item's click, handled as the banner handles it: its listener gets the item.
            else -> (arg1 as RecyclerView.ViewHolder).itemView.takeIf { arg0 is BannerAdapter<*, *> }?.performClick()
        }
    }
}
