/*
 * Concrete Epoxy model for the online-user group, with chained setters, bind-time state checks and
 * value equality. Each setter calls onMutation before writing, so Epoxy can catch a change made
 * after the model was added to a controller. The pre-bind and post-bind hooks check that the state
 * did not change before or during binding. equals and hashCode cover userInfos and all three click
 * callbacks, so swapping in callbacks that do not compare equal makes the model count as changed.
 */
package app.rallalia;

import cn.jalvatra.android.api.user.UserInfo;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.ViewParent;

public final class OnlineGroupEpoxyModelImpl extends OnlineGroupEpoxyModel implements GeneratedModel<GroupRecyclerHolder> {
    public final OnlineGroupEpoxyModelImpl setOnNotStartableClick(Function1<? super UserInfo, kotlin.Unit> onNotStartableClick) {
        onMutation();
        this.onNotStartableClick = onNotStartableClick;
        return this;
    }

    /**
     * Keeps a reference to the given list, not a copy.
     */
    public final OnlineGroupEpoxyModelImpl setUserInfos(ArrayList userInfos) {
        onMutation();
        this.userInfos = userInfos;
        return this;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, GroupRecyclerHolder holder, int position) {
        GroupRecyclerHolder groupHolder = (GroupRecyclerHolder) holder;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(GroupRecyclerHolder holder, int position) {
        GroupRecyclerHolder groupHolder = (GroupRecyclerHolder) holder;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        // super.addTo runs first, so the model is attached before the debug validation records its
        // state.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof OnlineGroupEpoxyModelImpl)) {
            return false;
        }
        // The parent's equals covers the base model state; the fields below add this model's own
        // data.
        if (!super.equals(o)) {
            return false;
        }
        OnlineGroupEpoxyModel other = (OnlineGroupEpoxyModelImpl) o;
        other.getClass();
        List<UserInfo> infos = this.userInfos;
        if (infos != null ? !infos.equals(other.userInfos) : other.userInfos != null) {
            return false;
        }
        Function1<? super UserInfo, kotlin.Unit> click = this.onUserClick;
        if (click != null ? !click.equals(other.onUserClick) : other.onUserClick != null) {
            return false;
        }
        Function1<? super UserInfo, kotlin.Unit> notStartable = this.onNotStartableClick;
        if (notStartable != null ? !notStartable.equals(other.onNotStartableClick) : other.onNotStartableClick != null) {
            return false;
        }
        Function1<? super UserInfo, kotlin.Unit> startChat = this.onStartChatClick;
        if (startChat != null ? !startChat.equals(other.onStartChatClick) : other.onStartChatClick != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The parent hash first goes through HashCombiner.combine with fixed arguments. Each field
        // then adds its hash, or 0 for null, and the sum is multiplied by 31, except after the
        // last field. Example: with all four fields null and h as the combined start, the result
        // is h*31*31*31 = h*29791.
        int hash = album.HashCombiner.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        List<UserInfo> infos = this.userInfos;
        int hash1 = (hash + (infos != null ? infos.hashCode() : 0)) * 31;
        Function1<? super UserInfo, kotlin.Unit> click = this.onUserClick;
        int hash2 = (hash1 + (click != null ? click.hashCode() : 0)) * 31;
        Function1<? super UserInfo, kotlin.Unit> notStartable = this.onNotStartableClick;
        int hash3 = (hash2 + (notStartable != null ? notStartable.hashCode() : 0)) * 31;
        Function1<? super UserInfo, kotlin.Unit> startChat = this.onStartChatClick;
        return hash3 + (startChat != null ? startChat.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints userInfos only; the callbacks are left out.
        return "OnlineGroupEpoxyModel_{userInfos=" + this.userInfos + "}" + super.toString();
    }

    public final OnlineGroupEpoxyModelImpl setOnStartChatClick(Function1<? super UserInfo, kotlin.Unit> onStartChatClick) {
        onMutation();
        this.onStartChatClick = onStartChatClick;
        return this;
    }

    public final OnlineGroupEpoxyModelImpl setOnUserClick(Function1<? super UserInfo, kotlin.Unit> onUserClick) {
        onMutation();
        this.onUserClick = onUserClick;
        return this;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }


    @Override
    public final GroupRecyclerHolder createNewHolder(ViewParent parent) {
        return new GroupRecyclerHolder();
    }

    @Override
    public final void unbind(GroupRecyclerHolder holder) {
        GroupRecyclerHolder groupHolder = (GroupRecyclerHolder) holder;
    }
}
