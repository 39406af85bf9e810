/*
 * Maps match records one to one onto LorsaFenRecordVM_ row models for the voice match list,
 * keeping list order; a null list builds no rows.
 */
package cn.jalvatra.android.features.match.voice;

import cn.jalvatra.android.features.match.MatchRecord;

import com.airbnb.epoxy.TypedEpoxyController;

import java.text.SimpleDateFormat;
import java.util.List;

import app.permission.DateUtils;

import lorsafen.LorsaFenRecordVM_;

public final class LorsaFenController extends TypedEpoxyController<List<MatchRecord>> {
    @Override
    public void buildModels(List<MatchRecord> data) {
        if (data != null) {
            List<MatchRecord> list = data;
            int i = 0;
            for (Object obj : list) {
                int nextIndex = i + 1;
                MatchRecord matchRecord = (MatchRecord) obj;
                LorsaFenRecordVM_ callRecordModel_ = new LorsaFenRecordVM_();
                LorsaFenRecordVM_ model = callRecordModel_;
                // The model id is the list position, starting at 0 for the first record.
                model.id(i);
                String avatarUrl = matchRecord.getUserInfo().getAvatarUrl();
                // A null avatar URL or nickname is replaced by an empty string.
                model.setAvatarUrl(avatarUrl != null ? avatarUrl : "");
                String nickname = matchRecord.getUserInfo().getNickname();
                model.setName(nickname != null ? nickname : "");
                model.setDurationDesc(matchRecord.getTimeDesc());
                model.setDuration(matchRecord.getCallTimeLength());
                SimpleDateFormat dateFormat = DateUtils.fullDateFormat;
                // addTime is treated as seconds and scaled to milliseconds in long arithmetic
                // before relative formatting.
                model.setTime(DateUtils.formatRelativeTime(DateUtils.formatMillis((long) matchRecord.getAddTime() * 1000)));
                add(callRecordModel_);
                i = nextIndex;
            }
        }
    }
}
