/*
 * Starts eight consumer coroutines, suspending the caller for a random pause before each one, so
 * the function returns only after all eight are launched. Each consumer takes item views from the
 * channel in turn, asks onMatch for a user with the item's matchFlag, shows any user returned and
 * sends the item back so it cycles again.
 */
package app.media

import cn.jalvatra.android.api.user.UserInfo
import cn.jalvatra.android.widget.LorsaFenItemView
import cn.jalvatra.android.widget.LorsaFenSquare
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.random.Random

internal suspend fun lorsaFenLoop(
    scope: CoroutineScope,
    items: Channel<LorsaFenItemView>,
    onMatch: suspend (rising: Boolean?) -> UserInfo?,
    square: LorsaFenSquare
) {
    repeat(8) {
        // nextLong(2, 6) excludes 6, so each pause is 2 to 5 whole seconds.
        delay(Random.nextLong(2L, 6L) * 1000L)
        scope.launch {
            // 轮流取出条目，展示匹配到的用户后放回队列
            for (item in items) {
                item.run {
                    val user = onMatch(matchFlag)
                    delay(Random.nextLong(2L, 6L) * 1000L)
                    user?.let {
                        setOnClick { LorsaFenSquare.defaultCount }
                        showUser(it)
                    }
                    delay(Random.nextLong(1L, 3L) * 1000L)
                    items.send(this)
                }
            }
        }
    }
}
