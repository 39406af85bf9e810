package rtc

import android.content.Context
import app.call.EngineFactory
import app.navigation.RouteDefinition

/**
 * The voice/video call module (Agora: pub.fury.im.agora.AgoraModule), set at start-up: its engine
 * factory, its call screen route and its beauty add-on.
 */
interface RtcModule {
    suspend fun init(ctx: Context)

    fun engineFactory(): EngineFactory

    fun callRoute(): Pair<String, RouteDefinition<*>>

    fun beautyApi(): BeautyApi

    object RtcModuleHolder {
        @JvmField
        var iRtcModule: RtcModule? = null
    }

    companion object {
        var instance: RtcModule
            get() = RtcModuleHolder.iRtcModule ?: throw UninitializedPropertyAccessException("iRtcModule")
            set(value) {
                RtcModuleHolder.iRtcModule = value
            }
    }
}
