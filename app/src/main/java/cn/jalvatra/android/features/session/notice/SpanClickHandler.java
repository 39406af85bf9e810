/*
 * Handles a click on a keyword span of one notice. The argument is the span's index in that
 * notice's keyword list, and the span's path is passed to the controller's onSpanClicked listener.
 */
package cn.jalvatra.android.features.session.notice;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import kotlin.Unit;

public final class SpanClickHandler extends Lambda implements Function1 {
    public final NoticeModel $model;
    public final NoticeListController this$0;

    public SpanClickHandler(NoticeModel $receiver, NoticeListController $receiver2) {
        super(1);
        this.$model = $receiver;
        this.this$0 = $receiver2;
    }

    @Override
    public final Object invoke(Object o) {
        Integer it = (Integer) o;
        List<ClickKeyWords> keyWordList = this.$model.getKeyWordList();
        if (keyWordList != null) {
            Intrinsics.checkNotNullExpressionValue(it, "it");
            ClickKeyWords clickKeyWords = keyWordList.get(it);
            if (clickKeyWords != null) {
                // The listener is looked up at click time, so a listener set after the models were
                // built still receives the click. With no listener the click is dropped.
                Function1 onSpanClicked = this.this$0.getOnSpanClicked();
                if (onSpanClicked != null) {
                    onSpanClicked.invoke(clickKeyWords.getPath());
                }
            }
        }
        return Unit.INSTANCE;
    }
}
