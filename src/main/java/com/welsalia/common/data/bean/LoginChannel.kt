package com.welsalia.common.data.bean

/** The sign-in services a user can log in with. */
enum class LoginChannel { WECHAT, QQ, HUAWEI }
