/*
 * Shows a failure after a 500 ms pause. It first sets the host's state to loading through
 * RequestClientCompanion, then passes the failure to showFailure with false.
 */
package app.payment

import app.navigation.NavigationHost
import app.navigation.RequestClientCompanion
import kotlinx.coroutines.delay
import location.showFailure
import pub.fury.blast.error.TcpReqFailure
import pub.fury.meta.Failure

/**
 * 通话错误提示任务
 * 延迟后更新界面状态并显示错误信息
 */
class CallErrorToastFlow(
    private val uiCallback: NavigationHost
) {
    /**
     * 执行错误提示流程（suspend函数）
     * @param err 错误对象
     */
    suspend fun run(err: Failure) {
        // 延迟500ms
        delay(500)

        // 更新loading状态
        RequestClientCompanion.setState(uiCallback, "loading")

        if (err is TcpReqFailure) {

        }

        // 显示错误提示
        showFailure(err, false)
    }
}
