/*
 * Turns a list of match records into one Epoxy row model per record, in list order, for video
 * match history. setData hands a collection to the controller, and TypedEpoxyController then runs
 * buildModels with it as a List; a null list builds no rows.
 */
package cn.jalvatra.android.features.match.video;

import cn.jalvatra.android.features.match.MatchRecord;

import com.airbnb.epoxy.TypedEpoxyController;

import java.text.SimpleDateFormat;
import java.util.List;

import app.permission.DateUtils;

import app.match.video.VideoMatchRecordModelBuilder;

public final class VideoMatchController extends TypedEpoxyController<List<MatchRecord>> {
    @Override
    public void buildModels(List<MatchRecord> data) {
        if (data != null) {
            List<MatchRecord> list = data;
            int i = 0;
            for (Object obj : list) {
                int nextIndex = i + 1;
                MatchRecord matchRecord = (MatchRecord) obj;
                VideoMatchRecordModelBuilder videoMatchRecordModel_ = new VideoMatchRecordModelBuilder();
                VideoMatchRecordModelBuilder model = videoMatchRecordModel_;
                // The list position serves as the model id, so ids run from 0 to n-1 and a row's
                // id changes when records shift.
                model.id(i);
                String avatarUrl = matchRecord.getUserInfo().getAvatarUrl();
                // A null avatar URL or nickname becomes an empty string before it reaches the
                // model.
                model.setHeaderImageUrl(avatarUrl != null ? avatarUrl : "");
                String nickname = matchRecord.getUserInfo().getNickname();
                model.setName(nickname != null ? nickname : "");
                model.setDurationDesc(matchRecord.getTimeDesc());
                model.setDuration(matchRecord.getCallTimeLength());
                SimpleDateFormat dateFormat = DateUtils.fullDateFormat;
                // The cast widens addTime before the multiply, so seconds become milliseconds in
                // long arithmetic; for example, 1,700,000,000 s gives 1,700,000,000,000 ms, far
                // past the int range.
                model.setTime(DateUtils.formatRelativeTime(DateUtils.formatMillis((long) matchRecord.getAddTime() * 1000)));
                add(videoMatchRecordModel_);
                i = nextIndex;
            }
        }
    }

    /** The records as the history page hands them over (a raw collection of its live data); null shows no rows. */
    @SuppressWarnings("unchecked")
    public final void setData(java.util.Collection<?> data) {
        // The argument's static type is List, so this call resolves to the inherited setData
        // rather than back into this overload. A collection that is not a List is first copied
        // into an ArrayList in its iteration order.
        setData(data == null || data instanceof List ? (List<MatchRecord>) data : new java.util.ArrayList<>((java.util.Collection<MatchRecord>) data));
    }
}
