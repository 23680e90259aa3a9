package callback

import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.model.DJXDrama
import com.welsalia.djdd.util.LogUtil
import com.welsalia.djdd.viewmodel.MyFollowViewModel

/** The newest dramas of the watch history, for the follow list's recent row. */
class HistoryCallback(private val viewModel: MyFollowViewModel) : DJXSdk.IDJXCallback<List<DJXDrama>> {
    override fun onSuccess(data: List<DJXDrama>?) {
        // A null list shows as an empty row; a LiveData value may only be set on the main thread.
        viewModel.recent.value = data.orEmpty()
    }

    override fun onError(code: Int, msg: String?) {
        LogUtil.log("drama history failed: $code $msg")
    }
}
