package app.launcher;

import java.util.Map;

public final class TrackEventLambda extends bd.l_2 implements ad.l_2 {
    public final String $uid;

    @Override
    public final Object m(Object obj) {
        // This puts the uid under the key "uids" in the map it is given, replacing any existing
        // entry.
        Map map = (Map) obj;
        bd.k_2.f(map, "$this$trackEvent");
        map.put("uids", this.$uid);
        return pc.m_2.a;
    }

    public TrackEventLambda(String str) {
        super(1);
        this.$uid = str;
    }
}
