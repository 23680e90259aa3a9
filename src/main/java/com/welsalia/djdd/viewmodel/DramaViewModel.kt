package com.welsalia.djdd.viewmodel

import android.app.Application
import com.welsalia.common.module.base.AhzyViewModel

/**
 * Adds no state or behaviour of its own to AhzyViewModel.
 */
class DramaViewModel(app: Application) : AhzyViewModel(app)
