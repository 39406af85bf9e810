/*
 * Races a Huawei channel-token fetch against a timer and hands the result to block exactly once. A
 * rendezvous channel connects the fetching coroutine to the caller's select, and the deferred
 * timer is shared by both selects. Whichever finishes first decides the outcome: the token is
 * delivered, or the caller closes the channel and proceeds with null.
 */
package app.attribution

import android.content.Context
import android.util.Log
import app.attribution.huawei.ChannelTokenFetcher
import app.log.LogConfig
import attribution.AppIdProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.select

internal suspend fun CoroutineScope.startHuaweiAttribution(
    block: suspend (token: String?) -> Unit,
    timeLimit: Long,
    context: Context,
    channelTokenObtain: suspend () -> String?,
) {
    // With a rendezvous channel, onSend succeeds only when the caller's receive select takes the
    // value, so a token that is sent is never left unread.
    val channel = kotlinx.coroutines.channels.Channel<String?>(capacity = kotlinx.coroutines.channels.Channel.RENDEZVOUS)
    val t = async {
        delay(timeLimit)
    }
    // A token arriving after the timeout has closed the channel goes to the late handler instead
    launch {
        val info = ChannelTokenFetcher.fetch(context, channelTokenObtain)
        // The isClosedForSend check gives false at once after the caller has timed out. If the
        // timer has fired but the channel is not yet closed, the select can still pick onAwait.
        val sent = !channel.isClosedForSend && select<Boolean> {
            t.onAwait { false }
            channel.onSend(info) { true }
        }
        if (sent) {
            if (LogConfig.v) {
                Log.v("ATTRIBUTION", "receive huawei attribution info before deadline: $info")
            }
        } else {
            if (LogConfig.v) {
                Log.v("ATTRIBUTION", "receive huawei attribution info after deadline: $info")
            }
            if (info.isNullOrBlank().not()) {
                info?.let { AppIdProvider.fallback?.invoke(it) }
            }
        }
    }
    val token = select<String?> {
        channel.onReceive { it }
        // Closing the channel here makes the fetcher's isClosedForSend check true, so a token that
        // arrives later goes to the fallback branch.
        t.onAwait { channel.close(); null }
    }
    block(token)
}
