package com.welsalia.common.module.wechatlogin

/**
 * Holds no state; it is only passed to the binder, which does not use it.
 */
class LoginDialogHost
