package app.call;

import pub.fury.im.call.service.RtcFGService;

import rtc.CallEngine;

/**
 * Makes the media engine for the call a service carries (the RTC module's factory).
 */
public interface EngineFactory {
    CallEngine createCallConfig(RtcFGService service);
}
