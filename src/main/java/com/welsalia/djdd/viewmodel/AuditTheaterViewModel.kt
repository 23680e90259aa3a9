package com.welsalia.djdd.viewmodel

import android.app.Application
import com.welsalia.common.module.base.AhzyViewModel

/**
 * Adds nothing to AhzyViewModel; AuditTheaterFragment resolves it through Koin.
 */
class AuditTheaterViewModel(app: Application) : AhzyViewModel(app)
