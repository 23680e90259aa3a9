/*
 * Declares the backend's endpoints as a Retrofit interface and builds the client that serves them.
 * In create, an OkHttp interceptor runs in front of every call. It adds the channel and device id
 * headers, and it adds a bearer Authorization header only while an access token exists. A 400
 * response becomes a RetrofitException that carries the parsed error body before Retrofit converts
 * anything; other statuses pass through. Bodies are converted with the Moshi instance passed in,
 * so requests, responses and error bodies share one set of adapters.
 */
package com.welsalia.common.net

import android.content.Context
import com.squareup.moshi.Moshi
import com.welsalia.base.net.CommonResponse
import com.welsalia.base.net.exception.RetrofitException
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.R
import com.welsalia.common.data.bean.AuthTokenInfo
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.OrderStatusWithOutTokenResp
import com.welsalia.common.data.bean.PayOrderReq
import com.welsalia.common.data.bean.PayOrderResp
import com.welsalia.common.data.bean.SignRecordResp
import com.welsalia.common.data.bean.StoreAdvertisingAdIncome
import com.welsalia.statistics.db.entity.StatisticsEntity
import com.welsalia.common.data.bean.TrackEventReq
import com.welsalia.common.data.bean.User
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The app's backend. Every request carries the channel, the device and the login's token. */
@JvmSuppressWildcards
interface AhzyApi {

    @GET("api/config")
    suspend fun getConfig(): Map<String, Any?>

    /**
     * The type argument fills the {type} path segment, so each kind of event is posted to its own
     * URL.
     */
    @POST("api/track/{type}")
    suspend fun trackEvent(@Path("type") type: String, @Body req: TrackEventReq): Map<String, Any?>

    @POST("api/ad/time")
    suspend fun reportAdTime(@Body req: Map<String, Long?>): Map<String, Any?>

    /**
     * The list travels as the JSON body, and the channel is sent a second time as a query
     * parameter alongside the header.
     */
    @POST("api/statistics")
    suspend fun uploadStatistics(@Body list: MutableList<StatisticsEntity>, @Query("channel") channel: String): Map<String, Any?>

    @POST("api/advertising/action")
    suspend fun uploadStoreAction(@Body req: Map<String, Any?>): Map<String, Any?>

    @POST("api/advertising/income")
    suspend fun uploadAdIncome(@Body income: StoreAdvertisingAdIncome, @Query("channel") channel: String): Map<String, Any?>

    @POST("api/auth/device")
    suspend fun loginByDevice(@Body req: Map<String, String>): AuthTokenInfo

    /** Logs in, or in bind mode adds the account to the signed-in user, with a sign-in service's code. */
    @POST("api/auth/signin")
    suspend fun signIn(@Body req: Map<String, String>): AuthTokenInfo

    @POST("api/auth/refresh")
    suspend fun refreshToken(@Body req: Map<String, String?>): AuthTokenInfo

    @GET("api/user/current")
    suspend fun getCurrentUser(): User

    @GET("api/goods")
    suspend fun getGoods(): List<GoodInfo>

    /** Of the given renewal goods, those whose discount the user still gets. */
    @POST("api/goods/discounts")
    suspend fun getDiscounts(@Body req: Map<String, List<Long>>): List<Long>

    @POST("api/pay/order")
    suspend fun createOrder(@Body req: PayOrderReq): PayOrderResp

    /**
     * The order number is placed in the path, where Retrofit URL-encodes it because the parameter
     * is not marked as encoded.
     */
    @GET("api/pay/order/{orderNo}")
    suspend fun getOrder(@Path("orderNo") orderNo: String): OrderStatusWithOutTokenResp

    @POST("api/pay/wepay")
    suspend fun createWePayOrder(@Body req: PayOrderReq): PayOrderResp

    /** An Alipay signing for a renewal good. */
    @POST("api/pay/sign")
    suspend fun createSign(@Body req: PayOrderReq): SignRecordResp

    @GET("api/pay/sign/{id}")
    suspend fun getSign(@Path("id") id: Long): SignRecordResp

    /** A renewal good paid on the user's signing. */
    @POST("api/pay/renewal")
    suspend fun payRenewal(@Body req: PayOrderReq): PayOrderResp

    companion object {
        /** Built against the backend address set in the resources (backend_base_url). */
        fun create(context: Context, moshi: Moshi): AhzyApi {
            // One adapter for the backend's error body is built per create call and reused for
            // every 400 response.
            val errors = moshi.adapter(CommonResponse::class.java)
            // The token is looked up on each request, so a login, logout or refresh applies to the
            // next call without rebuilding the client.
            val client = OkHttpClient.Builder().addInterceptor { chain ->
                val request = chain.request().newBuilder()
                    .header("channel", AhzyCommonManager.getChannelName(context))
                    .header("deviceId", AhzyCommonManager.deviceId(context))
                    .apply { AhzyCommonManager.accessToken()?.let { header("Authorization", "Bearer $it") } }
                    .build()
                // The request sent here already carries the extra headers, because the rebuilt
                // request, not the original, is passed on.
                val response = chain.proceed(request)
                if (response.code == 400) {
                    // Reading the body as a string consumes it. If parsing fails or the body is
                    // empty, the payload is null instead of a second error, so a 400 always ends
                    // in a RetrofitException.
                    throw RetrofitException(response.body?.string()?.let { runCatching { errors.fromJson(it) }.getOrNull() })
                }
                // Every status other than 400, including other client and server errors, is
                // returned unchanged for Retrofit to convert or report.
                response
            }.build()
            // The base URL comes from resources, and Retrofit rejects a base URL that does not end
            // in a slash, which the relative paths above rely on.
            return Retrofit.Builder()
                .baseUrl(context.getString(R.string.backend_base_url))
                .client(client)
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .build()
                .create(AhzyApi::class.java)
        }
    }
}
