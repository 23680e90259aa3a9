/*
 * Builds the fragment's view like the activity base does, but passes the container as the parent
 * for inflation. Once the view exists, it wires the optional topBar back arrow and runs initView.
 * It then points the state view's retry and the loading flag at this view, and calls onPageStart.
 * Unlike the activity base, it makes that call on every view creation, including after a restore.
 */
package com.welsalia.base.arch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.welsalia.base.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A fragment whose view is the binding named by its type argument, with a state view over it and
 * the view model that obtainViewModel gives.
 */
abstract class BaseVMFragment<VB : ViewBinding, VM : BaseViewModel> : Fragment() {

    lateinit var mViewBinding: VB
    lateinit var mStateView: PageStateView

    /** The layout's top bar (id topBar), where it has one. */
    var mTopBar: Toolbar? = null

    /**
     * The view model is created on first use, at the latest in onViewCreated, and obtainViewModel
     * runs once per fragment instance.
     */
    val viewModel: VM by lazy { obtainViewModel() }

    abstract fun obtainViewModel(): VM

    fun requireViewModel(): VM = viewModel

    private var loadingDialog: LoadingDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false, because the FrameLayout below holds the root.
        mViewBinding = inflateBinding(javaClass, inflater, container)
        mStateView = PageStateView(inflater.context)
        return FrameLayout(inflater.context).apply {
            addView(mViewBinding.root, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
            addView(mStateView, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is null when the layout has no view with id topBar; then no back handling is set.
        mTopBar = view.findViewById(R.id.topBar)
        mTopBar?.setNavigationOnClickListener { finish() }
        initView(view, savedInstanceState)
        mStateView.onRetry = { viewModel.onPageStart() }
        viewModel.loading.observe(viewLifecycleOwner) {
            // loading starts as false, so the first emission already creates the dialog, which is
            // then reused for each later value.
            loadingDialog = loadingDialog ?: LoadingDialog(requireContext())
            loadingDialog?.show(it)
        }
        viewModel.onPageStart()
    }

    open fun initView(view: View, savedInstanceState: Bundle?) {}

    open fun onPageStateChanged(pageState: PageState?) {
        pageState?.let { updatePageState(it) }
    }

    open fun updatePageState(pageState: PageState) {
        mStateView.setPageState(pageState)
    }

    fun finish() {
        activity?.finish()
    }

    /**
     * It runs in the view's lifecycle scope, so the job is cancelled when the view is destroyed.
     * Calling it while no view exists throws.
     */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = viewLifecycleOwner.lifecycleScope.launch(block = block)
}
