// Stand-in for Agora RTC SDK 3.x's RtcEngine (io.agora.rtc:full-sdk 3.4.0; the engine is native code
// that can't load on a JVM). Nothing is captured, rendered or sent: the engine keeps its settings,
// and channels are local to this process. Joining reports onJoinChannelSuccess (once the main thread is idle,
// as a real engine reports it some time later), and engines in the
// same channel of this process see each other join (onUserJoined) and leave (onUserOffline);
// leaving reports onLeaveChannel. Callbacks arrive on the main thread.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

public class RtcEngine {
    private static RtcEngine instance;
    private static final Map<String, Map<Integer, RtcEngine>> channels = new HashMap<>();
    private static final Random random = new Random();

    private final Context context;
    private final String appId;
    private final List<IRtcEngineEventHandler> handlers = new CopyOnWriteArrayList<>();

    private int channelProfile;
    private int clientRole;
    private boolean audioEnabled;
    private boolean videoEnabled;
    private boolean localAudioEnabled = true;
    private boolean localVideoEnabled = true;
    private boolean localAudioMuted;
    private boolean localVideoMuted;
    private boolean speakerphoneOn;
    private boolean defaultRouteToSpeakerphone;
    private boolean previewing;
    private boolean frontCamera = true;
    private VideoCanvas localCanvas;
    private final Map<Integer, VideoCanvas> remoteCanvases = new HashMap<>();
    private int localRenderMode;
    private final Map<Integer, Integer> remoteRenderModes = new HashMap<>();

    private String channel;
    private int uid;
    private long joinedAt;

    private RtcEngine(Context context, String appId) {
        this.context = context.getApplicationContext();
        this.appId = appId;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (context == null || appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("context and appId are required");
        }
        if (instance == null) {
            instance = new RtcEngine(context, appId);
        }
        if (handler != null) {
            instance.handlers.add(handler);
        }
        return instance;
    }

    public static synchronized void destroy() {
        RtcEngine engine = instance;
        instance = null;
        if (engine != null) {
            engine.leave(false);
            engine.handlers.clear();
        }
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public void removeHandler(IRtcEngineEventHandler handler) {
        handlers.remove(handler);
    }

    public int setChannelProfile(int profile) {
        channelProfile = profile;
        return 0;
    }

    public int setClientRole(int role) {
        clientRole = role;
        return 0;
    }

    public int enableAudio() {
        audioEnabled = true;
        return 0;
    }

    public int enableVideo() {
        videoEnabled = true;
        return 0;
    }

    public int enableLocalAudio(boolean enabled) {
        localAudioEnabled = enabled;
        return 0;
    }

    public int enableLocalVideo(boolean enabled) {
        localVideoEnabled = enabled;
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    public int muteLocalVideoStream(boolean muted) {
        localVideoMuted = muted;
        return 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        speakerphoneOn = enabled;
        return 0;
    }

    public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
        defaultRouteToSpeakerphone = defaultToSpeaker;
        speakerphoneOn = defaultToSpeaker;
        return 0;
    }

    /**
     * Only a flag flips here, whereas the SDK switches the capture between the front and rear
     * cameras.
     */
    public int switchCamera() {
        frontCamera = !frontCamera;
        return 0;
    }

    /**
     * Only a flag is set and nothing is captured or drawn, unlike the SDK, which starts the local
     * video preview.
     */
    public int startPreview() {
        previewing = true;
        return 0;
    }

    public int stopPreview() {
        previewing = false;
        return 0;
    }

    public int setupLocalVideo(VideoCanvas local) {
        localCanvas = local;
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas remote) {
        if (remote == null) {
            return -2;
        }
        if (remote.view == null) {
            remoteCanvases.remove(remote.uid);
        } else {
            remoteCanvases.put(remote.uid, remote);
        }
        return 0;
    }

    /**
     * mirrorMode is ignored here, while the SDK applies it to the local view.
     */
    public int setLocalRenderMode(int renderMode, int mirrorMode) {
        localRenderMode = renderMode;
        return 0;
    }

    /**
     * mirrorMode is ignored here too, while the SDK applies it to that user's view.
     */
    public int setRemoteRenderMode(int userId, int renderMode, int mirrorMode) {
        remoteRenderModes.put(userId, renderMode);
        return 0;
    }

    /** Joins a channel of this process; uid 0 lets the engine pick one. Returns 0, or -17 when already in a channel. */
    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        // token and optionalInfo are ignored and no server is reached, whereas the SDK connects
        // with the app ID and checks the token.
        if (channelName == null || channelName.isEmpty()) {
            return -2;
        }
        final List<Integer> others = new ArrayList<>();
        final List<RtcEngine> peers = new ArrayList<>();
        final int myUid;
        synchronized (RtcEngine.class) {
            if (channel != null) {
                return -17;
            }
            Map<Integer, RtcEngine> members = channels.get(channelName);
            if (members == null) {
                members = new LinkedHashMap<>();
                channels.put(channelName, members);
            }
            int id = optionalUid;
            while (id == 0 || members.containsKey(id)) {
                id = 1 + random.nextInt(Integer.MAX_VALUE - 1);
            }
            myUid = id;
            for (Map.Entry<Integer, RtcEngine> e : members.entrySet()) {
                others.add(e.getKey());
                peers.add(e.getValue());
            }
            members.put(myUid, this);
            channel = channelName;
            uid = myUid;
            joinedAt = SystemClock.elapsedRealtime();
        }
        // A real engine reports the join some time later: here once the main thread has run what it has to do now.
        new Handler(Looper.getMainLooper()).post(() -> Looper.myQueue().addIdleHandler(() -> {
            // Handlers run on the main thread here, whereas the SDK calls them on its own thread.
            for (IRtcEngineEventHandler h : handlers) {
                // elapsed is always 0 here, while the SDK reports the milliseconds from the join
                // call to this callback.
                h.onJoinChannelSuccess(channelName, myUid, 0);
            }
            for (int other : others) {
                for (IRtcEngineEventHandler h : handlers) {
                    h.onUserJoined(other, 0);
                }
            }
            for (RtcEngine peer : peers) {
                for (IRtcEngineEventHandler h : peer.handlers) {
                    h.onUserJoined(myUid, 0);
                }
            }
            return false;
        }));
        return 0;
    }

    public int leaveChannel() {
        leave(true);
        return 0;
    }

    private void leave(boolean report) {
        final List<RtcEngine> peers = new ArrayList<>();
        final int myUid;
        final IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        synchronized (RtcEngine.class) {
            if (channel == null) {
                return;
            }
            Map<Integer, RtcEngine> members = channels.get(channel);
            if (members != null) {
                members.remove(uid);
                peers.addAll(members.values());
                if (members.isEmpty()) {
                    channels.remove(channel);
                }
                // Only users and totalDuration are filled, while the SDK's RtcStats also carries
                // traffic and quality figures.
                stats.users = members.size() + 1;
            }
            stats.totalDuration = (int) ((SystemClock.elapsedRealtime() - joinedAt) / 1000);
            myUid = uid;
            channel = null;
            uid = 0;
        }
        final List<IRtcEngineEventHandler> mine = new ArrayList<>(handlers);
        new Handler(Looper.getMainLooper()).post(() -> {
            for (RtcEngine peer : peers) {
                for (IRtcEngineEventHandler h : peer.handlers) {
                    h.onUserOffline(myUid, 0);
                }
            }
            if (report) {
                for (IRtcEngineEventHandler h : mine) {
                    h.onLeaveChannel(stats);
                }
            }
        });
    }
}
