/*
 * Turns a list of notices into Epoxy item models, one per notice, each carrying its text, its
 * clickable keyword spans, a time label and a click handler. The handler keeps a reference back to
 * this controller, so a span click reaches whatever listener setOnSpanClicked holds at click time,
 * not at build time.
 */
package cn.jalvatra.android.features.session.notice;

import kotlin.jvm.functions.Function1;

import app.permission.DateUtils;
import app.notice3.NoticeItemModel;

import kotlin.jvm.internal.Intrinsics;

import com.airbnb.epoxy.TypedEpoxyController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;


public class NoticeListController extends TypedEpoxyController<List<NoticeModel>> {
    /**
     * Receives the path of a clicked keyword span. It may be null, and in that case
     * SpanClickHandler drops the click.
     */
    private Function1<? super String, Unit> onSpanClicked;

    @Override
    public void buildModels(List<NoticeModel> list) {
        if (list == null) return;

        for (int i = 0; i < list.size(); i++) {
            final NoticeModel noticeModel = list.get(i);
            NoticeItemModel itemModel = new NoticeItemModel();
            // The list position serves as the model id, so ids stay stable only while the order of
            // the list does.
            itemModel.id(i);
            String content = noticeModel.getContent();
            itemModel.notifyMutation();
            Intrinsics.checkNotNullParameter(content, "<set-?>");
            itemModel.content = content;
            itemModel.notifyMutation();
            // notice icon drawable resource
            itemModel.iconResId = 2131231531;
            List<ClickKeyWords> keyWordList = noticeModel.getKeyWordList();
            itemModel.notifyMutation();
            itemModel.clickWordsList = keyWordList;
            SimpleDateFormat dateFormat = DateUtils.dateFormat;
            // The notice time is multiplied by 1000, which treats it as seconds: 60 becomes 60000
            // milliseconds before formatMillisRelative turns it into the label text.
            String addTime = DateUtils.formatMillisRelative(noticeModel.getTime() * 1000);
            itemModel.notifyMutation();
            Intrinsics.checkNotNullParameter(addTime, "<set-?>");
            itemModel.addTime = addTime;
            // Creates one handler per notice and captures that notice, so a span index is resolved
            // against that notice's own keyword list.
            SpanClickHandler spanClickHandler = new SpanClickHandler(noticeModel, this);
            itemModel.notifyMutation();
            itemModel.onSpanClicked = spanClickHandler;
            add(itemModel);
        }
    }

    /**
     * Sets the notices from any collection (the fragment hands over what the live data holds): a
     * list is used as it is, another collection is copied in its order, null builds nothing.
     */
    public final void setData(Collection<NoticeModel> notices) {
        if (notices == null || notices instanceof List) {
            setData((List<NoticeModel>) notices);
        } else {
            setData(new ArrayList<NoticeModel>(notices));
        }
    }

    public final Function1<String, Unit> getOnSpanClicked() {
        return (Function1<String, Unit>) this.onSpanClicked;
    }

    public final void setOnSpanClicked(Function1<? super String, Unit> function1) {
        this.onSpanClicked = function1;
    }
}
