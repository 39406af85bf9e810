/*
 * Polls an order's status as a cold Flow. Each collection resets the modal's queryCount and
 * queries up to maxRetries times, emitting every status and stopping after the first true.
 */
package app.payment

import app.api.callApiV2
import app.result.Result
import cn.jalvatra.android.api.payment.QueryInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow

/**
 * 订单查询轮询任务
 * 使用Flow实现轮询，每秒查询一次订单详情
 *
 * @param maxRetries 最大查询次数
 */
class OrderQueryFlow(
    private val modal: OrderQueryModal, private val orderId: String, private val orderSn: String
) {

    /**
     * A maxRetries of zero or less emits nothing. For example, maxRetries 3 with statuses false,
     * false, true emits three values over about two seconds.
     */
    fun run(maxRetries: Int) = flow {
        // 查询次数记录在弹窗上
        modal.queryCount = 0
        var success = false
        while (!success && modal.queryCount < maxRetries) {
            modal.queryCount++
            val result = callApiV2<QueryInfo>(query = QueryOrderCoroutine(orderId, orderSn)) as Result<QueryInfo>
            // An API error becomes false here, so it uses up an attempt and is retried after one
            // second.
            val status = result.map {
                it.b()
            }.getOrDefault(false)
            if (status) {
                success = true
            }
            emit(status)
            if (!success) {
                delay(1_000)
            }
        }
    }

}
