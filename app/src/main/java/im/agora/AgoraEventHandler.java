/*
 * Converts Agora engine callbacks into CallListener calls, fetching the listener anew on each
 * event from a provider and dropping the event when it returns null. Remote user ids are passed on
 * as decimal strings. Offline reasons become LeaveReason values, audio and video state codes
 * become available or unavailable flags, network quality becomes a JSON-like text, and engine
 * error codes are paired with a fixed message text where one is mapped.
 */
package im.agora;

import android.util.Log;


import kotlin.jvm.functions.Function0;

import com.google.gson.internal.g_2;

import io.agora.rtc.IRtcEngineEventHandler;

import pub.fury.im.call.service.RtcFGService;

import rtc.CallListener;
import rtc.LeaveReason;
import kotlin.collections.ArraysKt;

public final class AgoraEventHandler extends IRtcEngineEventHandler {
    /**
     * Reasons that still count a stream as available when its state is 2; shared by the audio and
     * video state callbacks.
     */
    public static final Integer[] retryCodes;
    /**
     * Called on every event rather than cached, so it always yields the engine's current listener.
     */
    public final Function0<CallListener> provider;

    public AgoraEventHandler(RtcFGService rtcFGService, ListenerProvider listenerProvider) {
        this.provider = listenerProvider;
    }

    static {
        retryCodes = new Integer[]{4, 6};
    }

    @Override
    public void onLeaveChannel(IRtcEngineEventHandler.RtcStats rtcStats) {
        CallListener listener = this.provider.invoke();
        if (listener != null) {
            // The leave is always reported with 0; the RtcStats are not forwarded.
            listener.onLeave(0);
        }
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        CallListener listener = this.provider.invoke();
        if (listener != null) {
            listener.onJoin(elapsed);
        }
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        CallListener listener = this.provider.invoke();
        if (listener != null) {
            listener.onRemoteJoin(String.valueOf(uid));
        }
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        LeaveReason leaveReason;
        // Reason 0 maps to Quit, 1 to Timeout, and every other value to Other.
        if (reason == 0) {
            leaveReason = LeaveReason.Quit;
        } else if (reason != 1) {
            leaveReason = LeaveReason.Other;
        } else {
            leaveReason = LeaveReason.Timeout;
        }
        CallListener listener = this.provider.invoke();
        if (listener != null) {
            listener.onRemoteLeave(String.valueOf(uid), leaveReason);
        }
    }

    @Override
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
        CallListener listener = this.provider.invoke();
        if (listener != null) {
            StringBuilder sb = new StringBuilder();
            // For uid 7, tx 1 and rx 2 the text sent is {"uid":7, "tx":1, "rx":2,}.
            sb.append("{\"uid\":" + uid);
            sb.append(", \"tx\":" + txQuality);
            sb.append(", \"rx\":" + rxQuality);
            sb.append(",}");
            listener.onStats(sb.toString());
        }
    }

    @Override
    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
        if (g_2.d) {
            String message = new StringBuilder("onRemoteVideoStateChanged uid=").append(uid).append(" state=").append(state).append(" reason=").append(reason).toString();
            Log.e("OKIM/CALL", message, null);
        }
        // States 0 and 4 report unavailable, 1 reports available, 2 reports available only with a
        // reason in retryCodes, and any other state reports nothing; for example state 2 with
        // reason 4 reports true, with reason 5 nothing.
        if (state == 0 || state == 4) {
            CallListener listener = this.provider.invoke();
            if (listener != null) {
                listener.onRemoteVideoAvailable(String.valueOf(uid), false);
                return;
            }
            return;
        }
        boolean available = true;
        if (state != 1) {
            if (state != 2) {
                available = false;
            } else if (!ArraysKt.contains(retryCodes, reason)) {
                available = false;
            }
        }
        if (available) {
            CallListener listener2 = this.provider.invoke();
            if (listener2 != null) {
                listener2.onRemoteVideoAvailable(String.valueOf(uid), true);
            }
        }
    }

    @Override
    public void onTokenPrivilegeWillExpire(String token) {
        CallListener listener = this.provider.invoke();
        if (listener != null) {
            listener.onTokenError(token);
        }
    }

    @Override
    public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
        boolean available = true;
        // States 0 and 4 report unavailable, 1 reports available, 2 reports available only with a
        // reason in retryCodes, and any other state reports nothing.
        if (state == 0 || state == 4) {
            CallListener listener = this.provider.invoke();
            if (listener != null) {
                listener.onRemoteAudioAvailable(String.valueOf(uid), false);
                return;
            }
            return;
        }
        if (state != 1 && (state != 2 || !ArraysKt.contains(retryCodes, reason))) {
            available = false;
        }
        if (available) {
            CallListener listener2 = this.provider.invoke();
            if (listener2 != null) {
                listener2.onRemoteAudioAvailable(String.valueOf(uid), true);
            }
        }
    }

    @Override
    public void onError(int errorCode) {
        String errorMsg;
        // Matching on the absolute value lets -1003 and 1003 share a message, while the signed
        // code is still forwarded unchanged.
        int abs = Math.abs(errorCode);
        if (abs != 1003) {
            if (abs != 1005) {
                if (abs == 1027) {
                    errorMsg = "没有录音权限。请检查是否已经打开录音权限，或者录音设备是否被第三方应用占用。";
                } else if (abs == 1033) {
                    errorMsg = "麦克风被占用。请稍后再试。";
                } else if (abs == 1510) {
                    errorMsg = "没有摄像头使用权限。请检查是否已经打开摄像头权限。";
                } else if (abs == 1512) {
                    errorMsg = "摄像头正在使用中。";
                } else {
                    switch (abs) {
                        case 1008:
                        case 1009:
                        case 1010:
                            errorMsg = "音频设备错误。请检查音频设备是否被其他应用占用，或者尝试重启App。";
                            break;
                        default:
                            // Unmapped codes are still reported, with a null message.
                            errorMsg = null;
                            break;
                    }
                }
            } else {
                // Code 1005 shares its message text with codes 1008 to 1010.
                errorMsg = "音频设备错误。请检查音频设备是否被其他应用占用，或者尝试重启App。";
            }
        } else {
            errorMsg = "启动摄像头失败。请检查摄像头是否被其他应用占用，或者尝试重启App。";
        }
        CallListener listener = this.provider.invoke();
        if (listener != null) {
            listener.onError(errorCode, errorMsg);
        }
    }
}
