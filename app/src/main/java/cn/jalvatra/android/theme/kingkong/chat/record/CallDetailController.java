/*
 * Turns a list of call records into one Epoxy item per record, in list order, for a call detail
 * list; a null list adds nothing and hasMoreData is not read here.
 */
package cn.jalvatra.android.theme.kingkong.chat.record;

import kotlin.collections.CollectionsKt;

import app.callrecord.ui.CallDetailItemModel;

import cn.jalvatra.android.features.kingkong.chat.callrecord.CallRecord;
import cn.jalvatra.android.features.kingkong.chat.callrecord.CallRecordController;

import java.util.List;

public final class CallDetailController extends CallRecordController {

    @Override
    public void buildModels(List<CallRecord> data, Boolean hasMoreData) {
        if (data == null) {
            return;
        }
        // Each record's position in data becomes its model id, so the third record gets id 2.
        int index = 0;
        for (CallRecord record : data) {
            // 索引溢出
            if (index < 0) {
                // The index can only turn negative after passing Integer.MAX_VALUE; Kotlin's
                // helper then throws rather than letting ids repeat.
                CollectionsKt.throwIndexOverflow();
                throw null;
            }

            CallDetailItemModel model = new CallDetailItemModel();
            model.id(index);
            String avatar = record.getUser().getAvatar();
            if (avatar == null) {
                avatar = "";
            }
            model.avatar(avatar);

            String nickname = record.getUser().getNickname();
            if (nickname == null) {
                nickname = "";
            }
            model.nickname(nickname);
            model.callTime(record.getCallTime());
            // For example, 30 diamonds is shown as "-30钻石".
            model.diamondText("-" + record.getDiamonds() + "钻石");
            model.duration(record.getDuration());

            add(model);
            index++;
        }
    }
}
