/*
 * Sends a say-hi through SayHiApi, using empty strings for a null metaId or userInfo and the
 * current value of channelId.
 */
package app.payment

import androidx.lifecycle.LiveData
import sayhi.SayHiApi

suspend fun PayMgr.sayHi(myAppUid: String, otherUid: Long, metaId: String?, userInfo: String?, channelId: LiveData<*>?) =
        SayHiApi.getApi().sayHi(myAppUid, otherUid.toString(), metaId ?: "", userInfo ?: "", channelId?.value as String?)
