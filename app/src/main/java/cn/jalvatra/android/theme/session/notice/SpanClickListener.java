/*
 * Handles a tap on a keyword span in a notice: the tapped index selects a ClickKeyWords from the
 * notice's keyword list, and that keyword's path is passed to the controller's span callback.
 */
package cn.jalvatra.android.theme.session.notice;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import cn.jalvatra.android.features.session.notice.ClickKeyWords;
import cn.jalvatra.android.features.session.notice.NoticeModel;

import java.util.List;

import kotlin.Unit;

public final class SpanClickListener extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final NoticeModel $model;
    /**
     * Lets the listener reach the controller's current onSpanClicked at tap time.
     */
    public final NotificationController this$0;

    public SpanClickListener(NoticeModel noticeModel, NotificationController notificationController) {
        super(1);
        this.$model = noticeModel;
        this.this$0 = notificationController;
    }

    @Override
    public final Unit invoke(Integer it) {
        // A null list, a null entry or a null callback each end the tap without any effect.
        List<ClickKeyWords> keyWordList = this.$model.getKeyWordList();
        if (keyWordList != null) {
            Intrinsics.checkNotNullExpressionValue(it, "it");
            // The index must lie within the list, or List.get throws IndexOutOfBoundsException;
            // for example, index 3 on a three-item list throws.
            ClickKeyWords clickKeyWords = keyWordList.get(it);
            if (clickKeyWords != null) {
                Function1<String, Unit> onSpanClicked = this.this$0.getOnSpanClicked();
                if (onSpanClicked != null) {
                    onSpanClicked.invoke(clickKeyWords.getPath());
                }
            }
        }
        return Unit.INSTANCE;
    }
}
