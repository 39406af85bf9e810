/*
 * Concrete Epoxy model on top of FeedThumbUpModel. Its fluent setters record each change through
 * onMutation and return this for chaining, and the pre- and post-bind hooks check that the model
 * was not altered after being added to a controller or during binding. equals and hashCode cover
 * the same fields, the three strings, canStartChat, userId and the three callbacks, on top of the
 * superclass's state, so two models differ when any of these differ. createNewHolder supplies a
 * DiscoverFeedViewHolder, and unbind leaves views as they are.
 */
package app.feed;

import kotlin.jvm.functions.Function0;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import kotlin.Unit;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.ViewParent;

public final class FeedThumbUpModelBuilder
        extends FeedThumbUpModel implements GeneratedModel<DiscoverFeedViewHolder> {

    /**
     * Each setter calls onMutation before writing, which gives Epoxy its chance to flag writes
     * made after the model was added to a controller.
     */
    public final FeedThumbUpModelBuilder canStartChat(boolean canStartChat) {
        onMutation();
        this.canStartChat = canStartChat;
        return this;
    }

    public final FeedThumbUpModelBuilder userId(long userId) {
        onMutation();
        this.userId = userId;
        return this;
    }

    @Override // com.airbnb.epoxy.x
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, DiscoverFeedViewHolder obj, int i) {
        // Runs before binding and handlePostBind runs after it, so a change is reported with the
        // message that matches when it happened.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override // com.airbnb.epoxy.x
    public final void handlePostBind(DiscoverFeedViewHolder obj, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    /**
     * Adds the model first, then runs addWithDebugValidation against the same controller.
     */
    @Override // com.airbnb.epoxy.s_2
    public final void addTo(EpoxyController p_2Var) {
        super.addTo(p_2Var);
        addWithDebugValidation(p_2Var);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // The type check is against this builder class, so another FeedThumbUpModel subclass never
        // equals it, even with the same fields.
        if (!(obj instanceof FeedThumbUpModelBuilder)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        FeedThumbUpModel feedThumbUpModel = (FeedThumbUpModel) obj;
        String avatarUrl = this.avatarUrl;
        String str = feedThumbUpModel.avatarUrl;
        // Null-safe compare: two nulls match, and null against a value does not. The constructor
        // starts these as empty strings, so nulls only come from the setters.
        if (avatarUrl != null ? !avatarUrl.equals(str) : feedThumbUpModel.avatarUrl != null) {
            return false;
        }
        String nickname = this.nickname;
        String str2 = feedThumbUpModel.nickname;
        if (nickname != null ? !nickname.equals(str2) : feedThumbUpModel.nickname != null) {
            return false;
        }
        String timeDesc = this.timeDesc;
        String str3 = feedThumbUpModel.timeDesc;
        if (timeDesc != null ? !timeDesc.equals(str3) : feedThumbUpModel.timeDesc != null) {
            return false;
        }
        if (this.canStartChat != feedThumbUpModel.canStartChat) {
            return false;
        }
        if (this.userId != feedThumbUpModel.userId) {
            return false;
        }
        Function0<Unit> chatBlock = this.onChatClick;
        Function0<Unit> chatBlock2 = feedThumbUpModel.onChatClick;
        // Callbacks compare through their own equals, so the result depends on how each callback
        // object defines it.
        if (chatBlock != null ? !chatBlock.equals(chatBlock2) : feedThumbUpModel.onChatClick != null) {
            return false;
        }
        Function0<Unit> sayhiBlock = this.onSayHiClick;
        Function0<Unit> sayhiBlock2 = feedThumbUpModel.onSayHiClick;
        if (sayhiBlock != null ? !sayhiBlock.equals(sayhiBlock2) : feedThumbUpModel.onSayHiClick != null) {
            return false;
        }
        Function0<Unit> moreBlock = this.onMoreClick;
        Function0<Unit> moreClick2 = feedThumbUpModel.onMoreClick;
        if (moreBlock != null ? !moreBlock.equals(moreClick2) : feedThumbUpModel.onMoreClick != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        // The four rounds that add 0 fold in nothing but still multiply, so at this point the
        // total is super.hashCode() times 31 to the fifth, wrapping on overflow.
        int i = ((((((((result * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31;
        String str2 = this.avatarUrl;
        int hashCode2 = 0;
        int hashCode3 = (i + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.nickname;
        int hashCodeNickname = (hashCode3 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.timeDesc;
        // canStartChat adds 1 when true and 0 when false.
        int hashCode4 = (((hashCodeNickname + (str4 != null ? str4.hashCode() : 0)) * 31) + (this.canStartChat ? 1 : 0)) * 31;
        long j2 = this.userId;
        // Folds the long into an int the way Long.hashCode does. For userId 0x1_0000_0002, the
        // shift gives 1, the XOR gives 0x1_0000_0003 and the cast keeps 3.
        int i2 = (int) (j2 ^ j2 >>> 32);
        Function0<Unit> chatBlock = this.onChatClick;
        int hashCode5 = (((hashCode4 + i2) * 31) + (chatBlock != null ? chatBlock.hashCode() : 0)) * 31;
        Function0<Unit> sayhiBlock = this.onSayHiClick;
        int hashCode6 = (hashCode5 + (sayhiBlock != null ? sayhiBlock.hashCode() : 0)) * 31;
        Function0<Unit> moreClick = this.onMoreClick;
        if (moreClick != null) {
            hashCode2 = moreClick.hashCode();
        }
        // A null callback adds 0.
        return hashCode6 + hashCode2;
    }

    @Override
    public final String toString() {
        // Lists the data fields but not the callbacks, then appends the superclass's string after
        // the closing brace.
        StringBuilder builder = new StringBuilder();
        builder.append("FeedThumbUpEpoxyModel_{");
        
        builder.append("avatarUrl=");
        builder.append(this.avatarUrl);
        
        builder.append(", nickname=");
        builder.append(this.nickname);
        
        builder.append(", timeDesc=");
        builder.append(this.timeDesc);
        
        builder.append(", canStartChat=");
        builder.append(this.canStartChat);
        
        builder.append(", userId=");
        builder.append(this.userId);
        builder.append("}");
        builder.append(super.toString());

        return builder.toString();
    }

    public final FeedThumbUpModelBuilder avatarUrl(String str) {
        onMutation();
        this.avatarUrl = str;
        return this;
    }

    public final FeedThumbUpModelBuilder nickname(String str) {
        onMutation();
        this.nickname = str;
        return this;
    }

    public final FeedThumbUpModelBuilder timeDesc(String str) {
        onMutation();
        this.timeDesc = str;
        return this;
    }

    public final FeedThumbUpModelBuilder onChatClick(Function0<Unit> block) {
        onMutation();
        this.onChatClick = block;
        return this;
    }

    public final FeedThumbUpModelBuilder onSayHiClick(Function0<Unit> block) {
        onMutation();
        this.onSayHiClick = block;
        return this;
    }

    /** The row's position in the list, which is its Epoxy id. */
    public final FeedThumbUpModelBuilder position(int position) {
        id(position);
        return this;
    }

    /** A tap on the row itself (the item click reads onMoreClick). */
    public final FeedThumbUpModelBuilder onItemClick(Function0<Unit> block) {
        onMutation();
        this.onMoreClick = block;
        return this;
    }

    /**
     * Writes the same field as onItemClick, so whichever of the two is called last decides what a
     * row tap runs.
     */
    public final FeedThumbUpModelBuilder onMoreClick(Function0<Unit> block) {
        onMutation();
        this.onMoreClick = block;
        return this;
    }

    @Override
    public final EpoxyModel id(long j2) {
        super.id(j2);
        return this;
    }

    @Override
    public final EpoxyHolder createNewHolder(ViewParent parent) {
        // The parent is not used; a new empty holder is returned for Epoxy to fill.
        return new DiscoverFeedViewHolder();
    }

    /**
     * No-op, so the views keep their listeners and content after unbinding until the next bind
     * replaces them.
     */
    @Override
    public final void unbind(EpoxyHolder s2) {
    }

    @Override
    public final void unbind(Object object) {
    }
}
