/*
 * No-argument callback that swaps the shared animation in NoticeHelper.animator: it stops whatever
 * is stored there, then starts this notice's slide-out and stores its handle so that a later call
 * can stop it.
 */
package app.notice4;

import cn.jalvatra.android.widget.notice.NoticeUI;

import com.daimajia.androidanimations.library.YoYo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReplaceNoticeAction extends Lambda<Unit> implements Function0<Unit> {

    public final NoticeUI notice;

    @Override
    public final Unit invoke() {
        YoYo.YoYoString animator = NoticeHelper.animator;
        // Null until an animation has been stored.
        if (animator != null) {
            animator.stop();
        }
        NoticeHelper.animator = notice.slideOut();
        return Unit.INSTANCE;
    }

    public ReplaceNoticeAction(NoticeUI notice) {
        super(0);
        this.notice = notice;
    }
}
