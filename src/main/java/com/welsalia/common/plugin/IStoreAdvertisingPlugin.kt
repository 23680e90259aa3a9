package com.welsalia.common.plugin

import com.welsalia.common.data.bean.StoreAdvertisingAdIncome
import com.welsalia.common.data.bean.StoreAdvertisingEventOp

/** Tells the app store's ad platform of user actions and ad income, through the app's backend. */
interface IStoreAdvertisingPlugin {

    /** The app stores whose ad platforms are told. */
    enum class AdvertisingType { HUAWEI, OPPO, VIVO, XIAOMI, HONOR }

    /** A user action, with the device's OAID when it has one; callback gets the record's id. */
    fun userActionUpload(eventOp: StoreAdvertisingEventOp, extra: Map<String, Any?>?, callback: (Boolean, Long?) -> Unit)

    /** The income of an ad that was shown. */
    fun adIncomeUpload(adIncome: StoreAdvertisingAdIncome)
}
