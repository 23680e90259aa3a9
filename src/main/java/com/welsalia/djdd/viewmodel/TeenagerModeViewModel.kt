package com.welsalia.djdd.viewmodel

import android.app.Application
import com.welsalia.common.module.base.AhzyViewModel

class TeenagerModeViewModel(app: Application) : AhzyViewModel(app)
