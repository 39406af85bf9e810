/*
 * Receives permission callbacks for the call screen and reacts in two ways. A result schedules the
 * call to be refused after one second through CallUI.runDelayed and EngineStopAction. A rationale,
 * while CallService is active with a non-null RtcFGService, makes sure that service has an engine,
 * creating and initializing one on first use. It then binds that engine and the service's message
 * into the CallUI and attaches the UI to the service.
 */
package app.call.ui;

import android.util.Log;

import java.util.List;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function1;

import location.PermissionManager;

import pb.chat.ChatMessage;

import pub.fury.im.call.service.RtcFGService;

import app.call.CallService;

import app.call.CallUtils;

import rtc.CallEngine;

import app.call.EngineFactory;


public final class CallPermissionHandler implements PermissionManager.PermissionCallback {
    public final CallUI callUi;

    public CallPermissionHandler(CallUI callUI) {
        this.callUi = callUI;
    }

    @Override
    public final void onResult(List<String> permissions, boolean allGranted) {
        // 延迟1秒后拒绝通话
        callUi.runDelayed(1000L, EngineStopAction.INSTANCE);
    }

    @Override
    public final void onRationale(List permissions) {
        CallUI callUI = callUi;
        if (CallService.isActive()) {
            RtcFGService rtcService = CallService.rtcService;
            if (rtcService != null) {
                if (rtcService.engine == null) {
                    EngineFactory factory = RtcFGService.engineFactory;
                    // The engine is created only when the service holds none, so later calls reuse
                    // the stored one.
                    CallEngine newEngine = factory.createCallConfig(rtcService);
                    if (com.google.gson.internal.g_2.c) {
                        Log.i("OKIM/CALL", "create engine...");
                    }
                    ChatMessage message = rtcService.message;
                    newEngine.initEngine(rtcService, message);
                    newEngine.setListener(rtcService);
                    if (com.google.gson.internal.g_2.c) {
                        Log.i("OKIM/CALL", "init engine...");
                    }
                    // 依次执行引擎创建前排队的任务
                    synchronized (rtcService.pendingEngineTasks()) {
                        while (!rtcService.pendingEngineTasks().isEmpty()) {
                            List list = rtcService.pendingEngineTasks();
                            if (list.isEmpty()) {
                                throw new NoSuchElementException("List is empty.");
                            }
                            ((Function1) list.remove(0)).invoke(newEngine);
                        }
                    }
                    rtcService.engine = newEngine;
                    CallUtils.trackCallEventAsync(rtcService.message, "initEngine", params -> kotlin.Unit.INSTANCE);
                }
                CallEngine engine = rtcService.engine;
                if (engine != null) {
                    // The CallUI receives the engine and message before the service attaches it.
                    callUI.engine = engine;
                    callUI.message = rtcService.message;
                    rtcService.createDefaultRtcState();
                    rtcService.attachCallUi(callUI);
                }
            }
        }
    }
}
