/*
 * A predicate that matches any StoreAdvertisingEventOp equal to the one it was built with; a null
 * target matches nothing.
 */
package com.welsalia.advertising

import com.welsalia.common.data.bean.StoreAdvertisingEventOp

class EventOpMatcher(private val storeAdvertisingEventOp: StoreAdvertisingEventOp?) : Function1<StoreAdvertisingEventOp, Boolean> {
    override operator fun invoke(op: StoreAdvertisingEventOp): Boolean {
        return op == storeAdvertisingEventOp
    }
}
