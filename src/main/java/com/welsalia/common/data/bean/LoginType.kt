package com.welsalia.common.data.bean

/** How the user last signed in: a sign-in service, or silently with the device id. */
enum class LoginType { Wechat, TikTok, Apple, Xiaomi, SilentV1, SilentV2 }
