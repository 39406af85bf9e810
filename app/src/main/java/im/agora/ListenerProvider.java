/*
 * Supplies AgoraEventHandler with the engine's current listener field each time it is invoked.
 */
package im.agora;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ListenerProvider extends Lambda implements Function0 {

    public final AgoraEngine engine;

    public ListenerProvider(AgoraEngine agoraEngine) {
        super(0);
        this.engine = agoraEngine;
    }

    @Override
    public final Object invoke() {
        return this.engine.listener;
    }
}
