/*
 * Declares the Retrofit endpoints for account, subscription, plans, orders, invites, tickets,
 * notices, traffic and app version, each a suspend function whose JSON body Gson parses into
 * ApiResponse of the declared type. Every method sends the header interceptor_tag:dynamic_url.
 * POST methods take a prebuilt RequestBody, so callers choose the encoding and field names
 * themselves.
 */
package com.mt.domain.http.api

import com.mt.domain.bean.CommissionBean
import com.mt.domain.bean.ConfigBean
import com.mt.domain.bean.CouponsBean
import com.mt.domain.bean.InfoBean
import com.mt.domain.bean.InviteBean
import com.mt.domain.bean.MtConfigBean
import com.mt.domain.bean.NoticeBean
import com.mt.domain.bean.OrderBean
import com.mt.domain.bean.PaymentBean
import com.mt.domain.bean.PlanBean
import com.mt.domain.bean.SignBean
import com.mt.domain.bean.SubBean
import com.mt.domain.bean.TicketBean
import com.mt.domain.bean.TicketMsgBean
import com.mt.domain.bean.TrafficLogBean
import com.mt.domain.bean.UserConfigBean
import com.mt.domain.bean.VersionBean
import com.mt.domain.http.utils.ApiResponse

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Paths start with a slash, so Retrofit resolves them against the host of the base URL and drops
 * any path the base URL carries: a base on host h with path /a/ plus /api/v1/user/info resolves to
 * host h with path /api/v1/user/info.
 */
interface ApiService {

    @Headers("interceptor_tag:dynamic_url")
    @POST("/api/v1/user/changePassword")
    suspend fun changePwd(@Body body: RequestBody): ApiResponse<Boolean>

    @Headers("interceptor_tag:dynamic_url")
    @GET("/api/v1/guest/comm/config")
    suspend fun config(): ApiResponse<ConfigBean>

    @Headers("interceptor_tag:dynamic_url")
    @GET("/api/v1/user/getSubscribe")
    suspend fun getSubscribe(): ApiResponse<SubBean>

    @Headers("interceptor_tag:dynamic_url")
    @GET("/api/v1/user/info")
    suspend fun info(): ApiResponse<InfoBean>

    /**
     * size goes into the page_size query parameter; no page index is sent.
     */
    @Headers("interceptor_tag:dynamic_url")
    @GET("/api/v1/user/invite/details")
    suspend fun inviteDetails(@Query("page_size") size: Int): ApiResponse<List<CommissionBean>>

    @Headers("interceptor_tag:dynamic_url")
    @GET("/api/v1/user/invite/fetch")
    suspend fun inviteFetch(): ApiResponse<InviteBean>

    @Headers("interceptor_tag:dynamic_url")
    @GET("/api/v1/user/invite/save")
    suspend fun inviteNew(): ApiResponse<Boolean>

    @Headers("interceptor_tag:dynamic_url")
    @GET("/api/v1/moetor/config")
    suspend fun mtConfig(): ApiResponse<MtConfigBean>

    @Headers("interceptor_tag:dynamic_url")
    @GET("/api/v1/user/notice/fetch")
    suspend fun notice(): ApiResponse<List<NoticeBean>>

    @Headers("interceptor_tag:dynamic_url")
    @POST("/api/v1/user/order/cancel")
    suspend fun orderCancel(@Body body: RequestBody): ApiResponse<Boolean>

    /**
     * The order state comes back as a bare Int; tradNo is sent under the same trade_no query key
     * that orderDetails uses.
     */
    @Headers("interceptor_tag:dynamic_url")
    @GET("/api/v1/user/order/check")
    suspend fun orderCheck(@Query("trade_no") tradNo: String): ApiResponse<Int>

    /**
     * Declared as ApiResponse of Any, so Gson yields whatever JSON type arrives, a map, list,
     * string or Double (a JSON 1 becomes 1.0), and callers must check the type before casting.
     */
    @Headers("interceptor_tag:dynamic_url")
    @POST("/api/v1/user/order/checkout")
    suspend fun orderCheckout(@Body body: RequestBody): ApiResponse<Any>

    @Headers("interceptor_tag:dynamic_url")
    @GET("/api/v1/user/order/detail")
    suspend fun orderDetails(@Query("trade_no") tradNo: String): ApiResponse<OrderBean>

    @Headers("interceptor_tag:dynamic_url")
    @GET("/api/v1/user/order/fetch")
    suspend fun orderList(): ApiResponse<List<OrderBean>>

    @Headers("interceptor_tag:dynamic_url")
    @POST("/api/v1/user/order/save")
    suspend fun orderSave(@Body body: RequestBody): ApiResponse<String>

    @Headers("interceptor_tag:dynamic_url")
    @GET("/api/v1/user/order/getPaymentMethod")
    suspend fun paymentList(): ApiResponse<List<PaymentBean>>

    /**
     * plan and planList share /api/v1/user/plan/fetch; plan adds the id query and expects one
     * PlanBean, while planList sends none and expects a list, and Gson fails if the response shape
     * does not match the declared type.
     */
    @Headers("interceptor_tag:dynamic_url")
    @GET("/api/v1/user/plan/fetch")
    suspend fun plan(@Query("id") id: Int): ApiResponse<PlanBean>

    @Headers("interceptor_tag:dynamic_url")
    @GET("/api/v1/user/plan/fetch")
    suspend fun planList(): ApiResponse<List<PlanBean>>

    @Headers("interceptor_tag:dynamic_url")
    @POST("/api/v1/passport/auth/forget")
    suspend fun resetPwd(@Body body: RequestBody): ApiResponse<Boolean>

    @Headers("interceptor_tag:dynamic_url")
    @POST("/api/v1/passport/comm/sendEmailVerify")
    suspend fun sendEmailVerify(@Body body: RequestBody): ApiResponse<Boolean>

    @Headers("interceptor_tag:dynamic_url")
    @POST("/api/v1/passport/auth/login")
    suspend fun signIn(@Body body: RequestBody): ApiResponse<SignBean>

    @Headers("interceptor_tag:dynamic_url")
    @POST("/api/v1/passport/auth/register")
    suspend fun signUp(@Body body: RequestBody): ApiResponse<SignBean>

    /**
     * Parsed as a list of integers; a fractional or non-numeric element makes Gson throw instead
     * of returning data.
     */
    @Headers("interceptor_tag:dynamic_url")
    @GET("/api/v1/user/getStat")
    suspend fun stat(): ApiResponse<List<Int>>

    @Headers("interceptor_tag:dynamic_url")
    @POST("/api/v1/user/ticket/close")
    suspend fun ticketClose(@Body body: RequestBody): ApiResponse<Boolean>

    /**
     * Same path as ticketMsg; without the id query the response must be a JSON array to parse as a
     * list.
     */
    @Headers("interceptor_tag:dynamic_url")
    @GET("/api/v1/user/ticket/fetch")
    suspend fun ticketList(): ApiResponse<List<TicketBean>>

    /**
     * With the id query the response must be a single object to parse as TicketMsgBean.
     */
    @Headers("interceptor_tag:dynamic_url")
    @GET("/api/v1/user/ticket/fetch")
    suspend fun ticketMsg(@Query("id") id: Int): ApiResponse<TicketMsgBean>

    @Headers("interceptor_tag:dynamic_url")
    @POST("/api/v1/user/ticket/save")
    suspend fun ticketNew(@Body body: RequestBody): ApiResponse<Boolean>

    @Headers("interceptor_tag:dynamic_url")
    @POST("/api/v1/user/ticket/reply")
    suspend fun ticketReply(@Body body: RequestBody): ApiResponse<Boolean>

    @Headers("interceptor_tag:dynamic_url")
    @GET("/api/v1/user/stat/getTrafficLog")
    suspend fun trafficLog(): ApiResponse<List<TrafficLogBean>>

    @Headers("interceptor_tag:dynamic_url")
    @POST("/api/v1/user/transfer")
    suspend fun transfer(@Body body: RequestBody): ApiResponse<Boolean>

    @Headers("interceptor_tag:dynamic_url")
    @GET("/api/v1/user/comm/config")
    suspend fun userConfig(): ApiResponse<UserConfigBean>

    @Headers("interceptor_tag:dynamic_url")
    @POST("/api/v1/user/update")
    suspend fun userUpdate(@Body body: RequestBody): ApiResponse<Boolean>

    @Headers("interceptor_tag:dynamic_url")
    @POST("/api/v1/user/coupon/check")
    suspend fun verifyCoupons(@Body body: RequestBody): ApiResponse<CouponsBean>

    /**
     * token is sent as a query parameter, so it appears in the request URL rather than in a
     * header.
     */
    @Headers("interceptor_tag:dynamic_url")
    @GET("/api/v1/client/app/getVersion")
    suspend fun version(@Query("token") token: String):ApiResponse<VersionBean>

    @Headers("interceptor_tag:dynamic_url")
    @POST("/api/v1/user/ticket/withdraw")
    suspend fun withdraw(@Body body: RequestBody): ApiResponse<Boolean>

}
