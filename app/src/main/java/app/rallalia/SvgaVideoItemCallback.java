/*
 * Callback passed to SvgaHelper.loadAsset for one row's say-hi animation. When a loaded entity
 * arrives, it is set on the row's SVGA view, and the view's tag is then set to the current user
 * id. Next, the view's f method receives 0.0 for a user who cannot start a chat and 1.0 otherwise.
 * That call is skipped only when the view's b field is true and the tag already held this same
 * user id.
 */
package app.rallalia;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAVideoEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SvgaVideoItemCallback extends Lambda implements Function1 {
    public final OnlineGroupAdapter adapter;

    public final OnlineGroupViewHolder viewHolder;

    public final OnlineGroupInfo info;

    public final OnlineGroupViewHolder boundHolder;

    @Override
    public final Object invoke(Object videoItem) {
        SVGAVideoEntity videoEntity = (SVGAVideoEntity) videoItem;
        // A null entity skips setVideoItem, but the tag update and the f call below still run.
        if (videoEntity != null) {
            this.boundHolder.sayHiEffect.setVideoItem(videoEntity);
        }
        SVGAImageView view = this.viewHolder.sayHiEffect;
        OnlineGroupInfo groupInfo = this.info;
        long userId = groupInfo.userId;
        boolean hidden = !groupInfo.canStartChat;
        this.adapter.getClass();
        Object tag = view.getTag();
        Long l;
        // A missing tag or any non-Long tag counts as no earlier user.
        if (tag instanceof Long) {
            l = (Long) tag;
        } else {
            l = null;
        }
        view.setTag(Long.valueOf(userId));
        // The tag holds the id of the user the view was last bound to
        if (!view.b || l == null || userId != l.longValue()) {
            // Example: a view recycled from user 7 to user 9 reads 7 and stores 9, and because 9
            // differs from 7 this call runs whatever b is.
            view.f(hidden ? 0.0 : 1.0);
        }
        return Unit.INSTANCE;
    }

    public SvgaVideoItemCallback(OnlineGroupAdapter adapter, OnlineGroupViewHolder viewHolder, OnlineGroupInfo info, OnlineGroupViewHolder boundHolder) {
        super(1);
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.info = info;
        this.boundHolder = boundHolder;
    }
}
