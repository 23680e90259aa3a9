package com.welsalia.base.net.exception

import com.welsalia.base.net.CommonResponse
import java.io.IOException

/** A request the backend refused with a message (HTTP 400 and a CommonResponse body). */
class RetrofitException(val commonResponse: CommonResponse?) : IOException(commonResponse?.msg)
