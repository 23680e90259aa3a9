/*
 * Subclasses CommonAdapter for items of any type, behind a protected no-argument constructor.
 */
package com.welsalia.base.arch.list

import com.welsalia.base.arch.list.adapter.CommonAdapter

class CreatePageAdapter2 protected constructor() : CommonAdapter<Any>(0, 0, 0, null!!, null, null) {


    override fun getItemLayoutId(): Int {
        return null!!
    }
}
