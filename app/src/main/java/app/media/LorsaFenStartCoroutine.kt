/*
 * Sends each LorsaFenItemView child of the square into the channel from its own coroutine in
 * scope, so a full channel does not block the caller.
 */
package app.media

import androidx.core.view.children
import cn.jalvatra.android.widget.LorsaFenItemView
import cn.jalvatra.android.widget.LorsaFenSquare
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

internal fun lorsaFenStart(
    scope: CoroutineScope, square: LorsaFenSquare, channel: Channel<LorsaFenItemView>
) {
    square.children.forEach { if (it is LorsaFenItemView) { scope.launch { channel.send(it) } } }
}
