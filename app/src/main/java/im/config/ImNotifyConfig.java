/*
 * Immutable holder for IM notification settings: the foreground notification's id, a function that
 * builds that notification from a Context, and a function that shows a call notice given a Context
 * and a boolean. equals, hashCode and toString cover exactly these three values.
 */
package im.config;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.app.Notification;
import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class ImNotifyConfig {
    public final int fgNoticeId;
    public final Function1<Context, Notification> fgNotice;
    public final Function2<Context, Boolean, Unit> showCallNotice;

    public ImNotifyConfig(int fgNoticeId, Function1<? super Context, ? extends Notification> function1, Function2<? super Context, ? super Boolean, Unit> function2) {
        this.fgNoticeId = fgNoticeId;
        // Unchecked casts narrow the wildcard parameter types to the exact field types; the stored
        // function objects are the ones passed in.
        this.fgNotice = (Function1<Context, Notification>) function1;
        this.showCallNotice = (Function2<Context, Boolean, Unit>) function2;
    }

    public static final class ImNotifyConfigBuilder {
        public Function1<? super Context, ? extends Notification> fgNotice;
        public Function2<? super Context, ? super Boolean, Unit> showCallNotice;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ImNotifyConfig)) return false;
        ImNotifyConfig imNotifyConfig = (ImNotifyConfig) o;
        if (this.fgNoticeId != imNotifyConfig.fgNoticeId) return false;
        // Functions are compared with their own equals, which lambda instances do not override, so
        // separately built but equivalent lambdas make configs unequal.
        if (!Intrinsics.areEqual(this.fgNotice, imNotifyConfig.fgNotice)) return false;
        if (!Intrinsics.areEqual(this.showCallNotice, imNotifyConfig.showCallNotice)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode is the value itself, so id 7 with function hashes f and s gives (7*31 +
        // f)*31 + s.
        int hashCode = ((Integer) this.fgNoticeId).hashCode();
        int fgNoticeHash = this.fgNotice.hashCode();
        int combined = ((hashCode * 31) + fgNoticeHash) * 31;
        int showCallNoticeHash = this.showCallNotice.hashCode();
        return combined + showCallNoticeHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("IMNotifyConfig(fgNoticeId=");
        sb.append(this.fgNoticeId);
        sb.append(", fgNotice=");
        sb.append(this.fgNotice);
        sb.append(", showCallNotice=");
        sb.append(this.showCallNotice);
        sb.append(')');
        return sb.toString();
    }
}
