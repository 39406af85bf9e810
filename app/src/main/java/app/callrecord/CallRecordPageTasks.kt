package app.callrecord

import android.content.Context
import cn.jalvatra.android.features.kingkong.chat.callrecord.CallRecord
import kotlin.coroutines.Continuation
import scope.task.LaunchScope

/** A tap on a record's avatar, as the record list launches it in its task scope: opens the user's page. */
class CallRecordPageUserInfo(
    private val fragment: CallRecordFragment,
    private val record: CallRecord,
    completion: Continuation<*>?
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) = fragment.CallRecordPageUserInfo(record)
}

/** A tap on a record's call-back button: calls the user again, video or voice as the record was. */
class CallRecordPageCall(
    private val record: CallRecord,
    private val fragment: CallRecordFragment,
    private val context: Context,
    completion: Continuation<*>?
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) = fragment.CallRecordPageCall(record, context)
}

/** A tap on a record's row: opens the user's page. */
class CallRecordPageChatUser(
    private val fragment: CallRecordFragment,
    private val record: CallRecord,
    completion: Continuation<*>?
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) = fragment.CallRecordPageChatUser(record)
}
