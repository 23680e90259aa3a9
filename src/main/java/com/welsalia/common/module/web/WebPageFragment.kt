/*
 * Shows a web page inside a hosted fragment. The launcher packs the url and title into the
 * arguments and starts the host activity, and initView reads them back to title the top bar and
 * load the page.
 */
package com.welsalia.common.module.web

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.common.databinding.FragmentWebPageBinding
import com.welsalia.common.module.FragmentHostActivity
import com.welsalia.common.module.base.AhzyViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/** A web page of the app (agreements, links) under its title. */
class WebPageFragment : BaseVMFragment<FragmentWebPageBinding, AhzyViewModel>() {

    object WebPageLauncher {
        fun launch(context: Context, url: String?, title: String, requestCode: Int) {
            // The keys "url" and "title" must match the ones initView reads; a null url is still
            // carried along, and then no page loads.
            FragmentHostActivity.start(context, WebPageFragment::class.java, bundleOf("url" to url, "title" to title), requestCode)
        }
    }

    private val vm by viewModel<AhzyViewModel>()

    override fun obtainViewModel() = vm

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        mTopBar?.title = arguments?.getString("title")
        // When the url argument is absent or null, the web view is left empty.
        arguments?.getString("url")?.let { mViewBinding.webView.loadUrl(it) }
    }
}
