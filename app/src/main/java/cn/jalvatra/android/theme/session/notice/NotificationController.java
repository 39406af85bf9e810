/*
 * Builds one notice row per NoticeModel, setting its text, a fixed icon, the clickable keyword
 * list and a relative time string. The notice time is scaled by 1000 before formatting. A
 * SpanClickListener tied to the notice and this controller turns a tapped keyword index into a
 * path for the controller's span callback.
 */
package cn.jalvatra.android.theme.session.notice;

import app.permission.DateUtils;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.notice3.NoticeItemModel;

import cn.jalvatra.android.features.session.notice.ClickKeyWords;
import cn.jalvatra.android.features.session.notice.NoticeListController;
import cn.jalvatra.android.features.session.notice.NoticeModel;

import java.text.SimpleDateFormat;
import java.util.List;

public final class NotificationController extends NoticeListController {
    @Override
    public void buildModels(List<NoticeModel> list) {
        // A null list adds no rows.
        if (list != null) {
            int i = 0;
            for (Object obj : list) {
                int i2 = i + 1;
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                final NoticeModel noticeModel = (NoticeModel) obj;
                NoticeItemModel noticeItemModel = new NoticeItemModel();
                // Row ids are list positions, starting at 0.
                noticeItemModel.id(i);
                String content = noticeModel.getContent();
                noticeItemModel.notifyMutation();
                // Throws if the notice's content is null, so every notice must carry text.
                Intrinsics.checkNotNullParameter(content, "<set-?>");
                noticeItemModel.content = content;
                noticeItemModel.show();
                noticeItemModel.notifyMutation();
                noticeItemModel.iconResId = 2131231417;
                List<ClickKeyWords> keyWords = noticeModel.getKeyWordList();
                noticeItemModel.notifyMutation();
                noticeItemModel.clickWordsList = keyWords;
                // read only so that DateUtils gets loaded; the value is not used
                SimpleDateFormat dateFormat = DateUtils.dateFormat;
                // Multiplying by 1000 treats the stored time as seconds; for example, 90 becomes
                // 90000 milliseconds before formatting.
                String formatMillisRelative = DateUtils.formatMillisRelative(noticeModel.getTime() * 1000);
                noticeItemModel.notifyMutation();
                Intrinsics.checkNotNullParameter(formatMillisRelative, "<set-?>");
                noticeItemModel.addTime = formatMillisRelative;
                // The listener keeps the model itself, not the row's copy of the keyword list, so
                // taps are resolved against the model's keyword list as it is at tap time.
                SpanClickListener listener = new SpanClickListener(noticeModel, this);
                noticeItemModel.notifyMutation();
                noticeItemModel.onSpanClicked = listener;
                add(noticeItemModel);
                i = i2;
            }
        }
    }
}
