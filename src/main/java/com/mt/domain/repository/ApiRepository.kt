package com.mt.domain.repository

import com.mt.base.BaseRepository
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
import com.mt.domain.http.RetrofitHelper
import com.mt.domain.http.api.ApiService
import com.mt.domain.http.utils.ApiResponse
import com.mt.domain.request.ChangePwdRequest
import com.mt.domain.request.OrderCancelRequest
import com.mt.domain.request.OrderCheckoutRequest
import com.mt.domain.request.OrderSaveRequest
import com.mt.domain.request.SignRequest
import com.mt.domain.request.TicketCloseRequest
import com.mt.domain.request.TicketNewRequest
import com.mt.domain.request.TicketReplyRequest
import com.mt.domain.request.TransferRequest
import com.mt.domain.request.UserUpdateRequest
import com.mt.domain.request.VerifyCouponsRequest
import com.mt.domain.request.WithdrawRequest
import com.mt.utils.asRequestBody

/**
 * API 仓库类，负责处理客户端与服务器交互的 API 接口调用。每个方法通过 [executeRequest] 执行请求，并返回封装响应的 [ApiResponse]。
 *
 * 使用 [RetrofitHelper] 获取 [ApiService] 实例来进行网络请求。
 *
 * @property api [ApiService] 类型的实例，用于发起请求。
 */
class ApiRepository : BaseRepository() {

    // 通过 RetrofitHelper 获取 ApiService 实例
    private val api: ApiService = RetrofitHelper.apiService

    /**
     * 登录接口，进行用户登录操作并返回登录数据。
     *
     * 调用 [ApiService.signIn] 方法进行网络请求，获取登录响应数据 [SignBean]。
     *
     * @param request 登录请求体，包含用户名和密码等信息。
     * @return [ApiResponse] 包含登录响应数据 [SignBean]。
     */
    suspend fun signIn(request: SignRequest): ApiResponse<SignBean> =
        executeRequest { api.signIn(request.asRequestBody) }


    /**
     * 注册接口，进行用户注册操作并返回注册数据。
     *
     * 调用 [ApiService.signUp] 方法进行网络请求，获取注册响应数据 [SignBean]。
     *
     * @param request 注册请求体，包含用户的账号、密码等信息。
     * @return [ApiResponse] 包含注册响应数据 [SignBean]。
     */
    suspend fun signUp(request: SignRequest): ApiResponse<SignBean> =
        executeRequest { api.signUp(request.asRequestBody) }


    /**
     * 重置密码接口，进行重置用户密码操作并返回结果状态。
     *
     * 调用 [ApiService.resetPwd] 方法进行网络请求，更新用户密码。
     *
     * @param request 重置密码请求体，包含用户需要重置的新密码信息。
     * @return [ApiResponse] 包含操作结果的状态。
     */
    suspend fun resetPwd(request: SignRequest): ApiResponse<Boolean> =
        executeRequest { api.resetPwd(request.asRequestBody) }


    /**
     * 修改密码接口，进行当前用户密码修改操作并返回结果状态。
     *
     * 调用 [ApiService.changePwd] 方法进行网络请求，更新用户密码。
     *
     * @param request 更改密码请求体，包含旧密码和新密码等信息。
     * @return [ApiResponse] 包含操作结果的状态。
     */
    suspend fun changePwd(request: ChangePwdRequest): ApiResponse<Boolean> =
        executeRequest { api.changePwd(request.asRequestBody) }


    /**
     * 注册邮箱验证接口，向用户发送邮箱验证信息并返回结果状态。
     *
     * 调用 [ApiService.sendEmailVerify] 方法进行网络请求，发送验证信息。
     *
     * @param request 发送验证请求体，包含用户邮箱信息等。
     * @return [ApiResponse] 包含操作结果的状态。
     */
    suspend fun sendEmailVerify(request: SignRequest): ApiResponse<Boolean> =
        executeRequest { api.sendEmailVerify(request.asRequestBody) }


    /**
     * 获取版本信息接口，返回当前系统的版本数据。
     *
     * 调用 [ApiService.version] 方法进行网络请求，获取版本信息数据。
     *
     * @param token 版本请求令牌。
     * @return [ApiResponse] 包含版本数据的响应数据。
     */
    suspend fun version(token: String): ApiResponse<VersionBean> =
        executeRequest { api.version(token) }


    /**
     * 获取通知信息接口，返回当前的通知列表数据。
     *
     * 调用 [ApiService.notice] 方法进行网络请求，获取通知数据列表。
     *
     * @return [ApiResponse] 包含通知数据列表的响应数据。
     */
    suspend fun notice(): ApiResponse<List<NoticeBean>> =
        executeRequest { api.notice() }


    /**
     * 验证优惠券接口，验证用户的优惠券信息并返回验证结果。
     *
     * 调用 [ApiService.verifyCoupons] 方法进行网络请求，发送优惠券验证请求。
     *
     * @param request 优惠券验证请求体，包含优惠券信息等。
     * @return [ApiResponse] 包含优惠券验证结果的数据。
     */
    suspend fun verifyCoupons(request: VerifyCouponsRequest): ApiResponse<CouponsBean> =
        executeRequest { api.verifyCoupons(request.asRequestBody) }


    /**
     * 用户信息配置接口，获取当前用户的配置信息数据。
     *
     * 调用 [ApiService.userConfig] 方法进行网络请求，获取用户配置数据。
     *
     * @return [ApiResponse] 包含用户配置数据的响应数据。
     */
    suspend fun userConfig(): ApiResponse<UserConfigBean> =
        executeRequest { api.userConfig() }


    /**
     * 更新用户信息接口，更新当前用户的详细信息并返回操作结果状态。
     *
     * 调用 [ApiService.userUpdate] 方法进行网络请求，更新用户信息。
     *
     * @param request 用户更新请求体，包含用户的详细信息。
     * @return [ApiResponse] 包含操作结果的状态。
     */
    suspend fun userUpdate(request: UserUpdateRequest): ApiResponse<Boolean> =
        executeRequest { api.userUpdate(request.asRequestBody) }


    /**
     * 获取付款信息接口，返回当前支持的付款方式列表数据。
     *
     * 调用 [ApiService.paymentList] 方法进行网络请求，获取付款方式列表数据。
     *
     * @return [ApiResponse] 包含付款方式列表数据的响应数据。
     */
    suspend fun paymentList(): ApiResponse<List<PaymentBean>> =
        executeRequest { api.paymentList() }


    /**
     * 保存订单信息接口，保存用户生成的订单并返回保存结果数据。
     *
     * 调用 [ApiService.orderSave] 方法进行网络请求，保存订单信息。
     *
     * @param request 订单保存请求体，包含订单的详细信息。
     * @return [ApiResponse] 包含订单保存结果数据的响应数据。
     */
    suspend fun orderSave(request: OrderSaveRequest): ApiResponse<String> =
        executeRequest { api.orderSave(request.asRequestBody) }


    /**
     * 获取订单信息接口，查询指定订单的详细信息并返回订单数据。
     *
     * 调用 [ApiService.orderDetails] 方法进行网络请求，查询订单详情。
     *
     * @param tradeNo 订单号，用于查询订单的详细信息。
     * @return [ApiResponse] 包含订单详情数据的响应数据。
     */
    suspend fun orderDetails(tradeNo: String): ApiResponse<OrderBean> =
        executeRequest { api.orderDetails(tradeNo) }


    /**
     * 查询订单信息接口，获取当前用户的订单列表数据。
     *
     * 调用 [ApiService.orderList] 方法进行网络请求，获取用户的订单列表。
     *
     * @return [ApiResponse] 包含订单列表数据的响应数据。
     */
    suspend fun orderList(): ApiResponse<List<OrderBean>> =
        executeRequest { api.orderList() }


    /**
     * 订单支付接口，根据订单和付款方式进行支付并返回支付结果数据。
     *
     * 调用 [ApiService.orderCheckout] 方法进行网络请求，处理订单支付。
     *
     * @param request 订单支付请求体，包含订单信息和付款方式等。
     * @return [ApiResponse] 包含订单支付结果数据的响应数据。
     */
    suspend fun orderCheckout(request: OrderCheckoutRequest): ApiResponse<Any> =
        executeRequest { api.orderCheckout(request.asRequestBody) }


    /**
     * 查询订单状态接口，查询指定订单的当前状态并返回状态数据。
     *
     * 调用 [ApiService.orderCheck] 方法进行网络请求，查询订单状态。
     *
     * @param tradeNo 订单号，用于查询订单的状态。
     * @return [ApiResponse] 包含订单状态数据的响应数据。
     */
    suspend fun orderCheck(tradeNo: String): ApiResponse<Int> =
        executeRequest { api.orderCheck(tradeNo) }


    /**
     * 取消订单接口，取消指定订单并返回取消结果数据。
     *
     * 调用 [ApiService.orderCancel] 方法进行网络请求，取消订单。
     *
     * @param request 订单取消请求体，包含订单信息等。
     * @return [ApiResponse] 包含订单取消结果数据的响应数据。
     */
    suspend fun orderCancel(request: OrderCancelRequest): ApiResponse<Boolean> =
        executeRequest { api.orderCancel(request.asRequestBody) }


    /**
     * 获取订阅信息接口，返回当前用户的订阅数据。
     *
     * 调用 [ApiService.getSubscribe] 方法进行网络请求，获取用户订阅数据。
     *
     * @return [ApiResponse] 包含订阅数据的响应数据。
     */
    suspend fun getSubscribe(): ApiResponse<SubBean> =
        executeRequest { api.getSubscribe() }


    /**
     * 获取套餐信息接口，返回指定套餐的数据。
     *
     * 调用 [ApiService.plan] 方法进行网络请求，获取套餐数据。
     *
     * @param id 套餐 ID。
     * @return [ApiResponse] 包含套餐数据的响应数据。
     */
    suspend fun plan(id: Int): ApiResponse<PlanBean> =
        executeRequest { api.plan(id) }


    /**
     * 套餐列表接口，返回当前的套餐列表数据。
     *
     * 调用 [ApiService.planList] 方法进行网络请求，获取套餐列表数据。
     *
     * @return [ApiResponse] 包含套餐列表数据的响应数据。
     */
    suspend fun planList(): ApiResponse<List<PlanBean>> =
        executeRequest { api.planList() }

    /**
     * 流量日志列表接口，返回当前流量日志列表数据。
     *
     * 调用 [ApiService.trafficLog] 方法进行网络请求，获取流量日志列表数据。
     *
     * @return [ApiResponse] 包含流量日志列表数据的响应数据。
     */
    suspend fun trafficLog(): ApiResponse<List<TrafficLogBean>> =
        executeRequest { api.trafficLog() }


    /**
     * 获取统计数据接口，返回统计信息。
     *
     * 调用 [ApiService.stat] 方法进行网络请求，获取统计数据。
     *
     * @return [ApiResponse] 包含统计数据的响应数据。
     */
    suspend fun stat(): ApiResponse<List<Int>> =
        executeRequest { api.stat() }


    /**
     * 获取系统配置信息接口，返回系统当前的配置数据。
     *
     * 调用 [ApiService.config] 方法进行网络请求，获取系统配置数据。
     *
     * @return [ApiResponse] 包含系统配置数据的响应数据。
     */
    suspend fun config(): ApiResponse<ConfigBean> =
        executeRequest { api.config() }


    /**
     * 获取应用配置信息接口，返回 [MtConfigBean] 配置数据。
     *
     * 调用 [ApiService.mtConfig] 方法进行网络请求，获取配置数据。
     *
     * @return [ApiResponse] 包含配置数据的响应数据。
     */
    suspend fun mtConfig(): ApiResponse<MtConfigBean> =
        executeRequest { api.mtConfig() }


    /**
     * 获取用户信息接口，返回当前用户的详细信息。
     *
     * 调用 [ApiService.info] 方法进行网络请求，获取用户详细信息。
     *
     * @return [ApiResponse] 包含用户详细信息的响应数据。
     */
    suspend fun info(): ApiResponse<InfoBean> =
        executeRequest { api.info() }


    /**
     * 邀请信息接口，获取用户邀请信息并返回邀请数据。
     *
     * 调用 [ApiService.inviteFetch] 方法进行网络请求，获取用户的邀请信息数据。
     *
     * @return [ApiResponse] 包含用户邀请信息数据的响应数据。
     */
    suspend fun inviteFetch(): ApiResponse<InviteBean> =
        executeRequest { api.inviteFetch() }


    /**
     * 邀请列表接口，获取用户的邀请详情并返回邀请详情列表数据。
     *
     * 调用 [ApiService.inviteDetails] 方法进行网络请求，获取邀请详情列表数据。
     *
     * @return [ApiResponse] 包含邀请详情列表数据的响应数据。
     */
    suspend fun inviteDetails(): ApiResponse<List<CommissionBean>> =
        executeRequest { api.inviteDetails(100) }


    /**
     * 创建邀请接口，用户创建新的邀请并返回创建结果。
     *
     * 调用 [ApiService.inviteNew] 方法进行网络请求，创建新的邀请。
     *
     * @return [ApiResponse] 包含创建邀请结果的数据。
     */
    suspend fun inviteNew(): ApiResponse<Boolean> =
        executeRequest { api.inviteNew() }

    /**
     * 转账接口，用户进行转账操作并返回转账结果。
     *
     * 调用 [ApiService.transfer] 方法进行网络请求，进行用户转账操作。
     *
     * @param request 转账请求体。
     * @return [ApiResponse] 包含转账结果的状态。
     */
    suspend fun transfer(request: TransferRequest): ApiResponse<Boolean> =
        executeRequest { api.transfer(request.asRequestBody) }


    /**
     * 提现接口，用户进行提现操作并返回提现结果。
     *
     * 调用 [ApiService.withdraw] 方法进行网络请求，进行用户提现操作。
     *
     * @param request 提现请求体。
     * @return [ApiResponse] 包含提现结果的状态。
     */
    suspend fun withdraw(request: WithdrawRequest): ApiResponse<Boolean> =
        executeRequest { api.withdraw(request.asRequestBody) }


    /**
     * 读取工单列表接口，返回当前用户的工单列表数据。
     *
     * 调用 [ApiService.ticketList] 方法进行网络请求，获取工单列表数据。
     *
     * @return [ApiResponse] 包含工单列表数据的响应数据。
     */
    suspend fun ticketList(): ApiResponse<List<TicketBean>> =
        executeRequest { api.ticketList() }


    /**
     * 检索特定工单内容接口，返回指定工单的详细内容数据。
     *
     * 调用 [ApiService.ticketMsg] 方法进行网络请求，获取工单详细内容数据。
     *
     * @param id 工单ID，用于检索特定工单的内容。
     * @return [ApiResponse] 包含工单详细内容数据的响应数据。
     */
    suspend fun ticketMsg(id: Int): ApiResponse<TicketMsgBean> =
        executeRequest { api.ticketMsg(id) }


    /**
     * 创建新工单接口，用户创建新的工单并返回创建结果。
     *
     * 调用 [ApiService.ticketNew] 方法进行网络请求，创建新的工单。
     *
     * @param request 工单创建请求体，包含工单的详细信息。
     * @return [ApiResponse] 包含创建工单结果的数据。
     */
    suspend fun ticketNew(request: TicketNewRequest): ApiResponse<Boolean> =
        executeRequest { api.ticketNew(request.asRequestBody) }


    /**
     * 回复工单接口，用户回复已创建的工单并返回回复结果。
     *
     * 调用 [ApiService.ticketReply] 方法进行网络请求，回复工单。
     *
     * @param request 工单回复请求体，包含回复内容等信息。
     * @return [ApiResponse] 包含工单回复结果的数据。
     */
    suspend fun ticketReply(request: TicketReplyRequest): ApiResponse<Boolean> =
        executeRequest { api.ticketReply(request.asRequestBody) }


    /**
     * 关闭工单接口，用户关闭已创建的工单并返回关闭结果。
     *
     * 调用 [ApiService.ticketClose] 方法进行网络请求，关闭工单。
     *
     * @param request 工单关闭请求体，包含关闭工单的相关信息。
     * @return [ApiResponse] 包含工单关闭结果的数据。
     */
    suspend fun ticketClose(request: TicketCloseRequest): ApiResponse<Boolean> =
        executeRequest { api.ticketClose(request.asRequestBody) }
}
