/*
 * Turns a list of users into one video card per user, and each card uses its position in the list
 * as its Epoxy id. Each card gets an avatar, a video URL, an online status, a display name and an
 * age, with null strings replaced by "". The video-call and cover-click actions capture the card's
 * user and read the controller's listener fields when tapped, so a listener set later still
 * applies and a null one makes the tap do nothing.
 */
package cn.jalvatra.android.features.kingkong.videos;

import android.util.Log;

import app.videolist.VideoItemEpoxyModel;

import cn.jalvatra.android.api.user.UserInfo;

import com.airbnb.epoxy.TypedEpoxyController;
import com.google.gson.internal.g_2;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.util.Log;

public final class VideoController extends TypedEpoxyController<List<UserInfo>> {

    /**
     * Called with the user whose cover was tapped; may be null.
     */
    private Function1<? super UserInfo, Unit> itemClick;

    /**
     * Called with the user whose video-call control was tapped; may be null.
     */
    private Function1<? super UserInfo, Unit> videoCall;

    @Override
    public void buildModels(List<UserInfo> data) {

        // Null data adds no cards.
        if (data == null) {
            return;
        }

        // videoPosition is the 0-based position of the current card; position holds the next one
        // and is written back only after the card is added.
        int videoPosition = 0;

        Iterator it = data.iterator();
        while (it.hasNext()) {
            int position = videoPosition + 1;
            // videoPosition only goes negative if the int count wraps; the helper throws, so the
            // next statement never runs.
            if (videoPosition < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            } else {

                final UserInfo user = (UserInfo) it.next();

                // debug logging is only written when the flag is on
                if(g_2.b){
                    // For example, the third card logs "index -> 2".
                    String msg = "index -> " + videoPosition;
                    if (msg != null) {
                        Log.d("VideosListPage", msg.toString());
                    }
                        
                }

                VideoItemEpoxyModel model = new VideoItemEpoxyModel();
                // The index, the video position and the id are all set to the same position, for
                // example 0, 1 and 2 for three users.
                model.setIndex(videoPosition);
                model.setVideoPosition(videoPosition);
                // Epoxy refuses a model without an id; the card's position is its id, as in LocalController.
                model.id(videoPosition);

                String avatar = user.getAvatar();
                if (avatar == null) avatar = "";
                model.setAvatarUrl(avatar);

                String videoUrl = user.getVideoUrl();
                if (videoUrl == null) videoUrl = "";
                model.setVideoUrl(videoUrl);

                model.setOnlineOrNot(user.getOnlineStatus());

                // The card shows the user's display name, not the raw nickname field.
                String nickname = user.getDisplayName();
                if (nickname == null) nickname = "";
                model.setNickname(nickname);

                model.setAge(user.getAge());

                model.setVideoCallListener(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        // The listener is read when the tap happens, not when the card is built.
                        Function1<UserInfo, Unit> listener = getVideoCall();
                        if (listener != null) {
                            listener.invoke(user);
                        }
                        return Unit.INSTANCE;
                    }
                });

                model.setCoverClickListener(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        Function1<UserInfo, Unit> listener = getItemClick();
                        if (listener != null) {
                            listener.invoke(user);
                        }
                        return Unit.INSTANCE;
                    }
                });
                
                add(model);
                // Moves on to the next position only after the card has been added.
                videoPosition = position;

            }
        }

    }

    public final Function1<UserInfo, Unit> getItemClick() {
        return (Function1<UserInfo, Unit>) this.itemClick;
    }

    public final Function1<UserInfo, Unit> getVideoCall() {
        return (Function1<UserInfo, Unit>) this.videoCall;
    }

    public final void setItemClick(Function1<? super UserInfo, Unit> itemClick) {
        this.itemClick = itemClick;
    }

    public final void setVideoCall(Function1<? super UserInfo, Unit> videoCall) {
        this.videoCall = videoCall;
    }
}
