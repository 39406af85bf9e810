/*
 * Epoxy model class for one like-me row: it adds the value equality, hashing and bind-time checks
 * that Epoxy relies on to LikeMeItemModel's fields and bind logic. The controller adds the model
 * through addTo, which records its state. handlePreBind and handlePostBind then fail if that state
 * changed after adding. equals and hashCode cover the same fields, including the four click
 * callbacks, so Epoxy's diffing treats a changed callback as changed data.
 */
package app.relation;

import kotlin.jvm.functions.Function0;
import album.HashCombiner;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyModel;
import kotlin.Unit;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.ViewParent;

public final class GeneratedLikeMeItemModel extends LikeMeItemModel implements GeneratedModel<LikeMeViewHolder> {
    /**
     * Calls the base id and returns this model so callers can chain; the id itself is kept by the
     * base class.
     */
    @Override
    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    /**
     * Rows are equal only if the base model matches and every data field and all four callbacks
     * match. Strings and callbacks are compared null-safely with equals, and primitives with ==. A
     * callback instance that does not report itself equal to the previous one therefore makes the
     * row count as changed.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GeneratedLikeMeItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        GeneratedLikeMeItemModel generatedLikeMeItemModel = (GeneratedLikeMeItemModel) obj;
        generatedLikeMeItemModel.getClass();
        String str = this.avatarUrl;
        if (str == null ? generatedLikeMeItemModel.avatarUrl != null : !str.equals(generatedLikeMeItemModel.avatarUrl)) {
            return false;
        }
        String str2 = this.nickname;
        if (str2 == null ? generatedLikeMeItemModel.nickname != null : !str2.equals(generatedLikeMeItemModel.nickname)) {
            return false;
        }
        if (this.isMan != generatedLikeMeItemModel.isMan) {
            return false;
        }
        String str3 = this.heightStr;
        if (str3 == null ? generatedLikeMeItemModel.heightStr != null : !str3.equals(generatedLikeMeItemModel.heightStr)) {
            return false;
        }
        if (this.age != generatedLikeMeItemModel.age) {
            return false;
        }
        if (this.liked != generatedLikeMeItemModel.liked) {
            return false;
        }
        if (this.sayHiSent != generatedLikeMeItemModel.sayHiSent) {
            return false;
        }
        Function0<Unit> likeClick = this.onLikeClick;
        if (likeClick == null ? generatedLikeMeItemModel.onLikeClick != null : !likeClick.equals(generatedLikeMeItemModel.onLikeClick)) {
            return false;
        }
        Function0<Unit> sayHiClick = this.onSayHiClick;
        if (sayHiClick == null ? generatedLikeMeItemModel.onSayHiClick != null : !sayHiClick.equals(generatedLikeMeItemModel.onSayHiClick)) {
            return false;
        }
        Function0<Unit> goChatClick = this.onGoChatClick;
        if (goChatClick == null ? generatedLikeMeItemModel.onGoChatClick != null : !goChatClick.equals(generatedLikeMeItemModel.onGoChatClick)) {
            return false;
        }
        Function0<Unit> itemClick = this.onItemClick;
        Function0<Unit> otherItemClick = generatedLikeMeItemModel.onItemClick;
        // The last comparison returns directly: true when both onItemClick values are null or
        // equal, false when exactly one is null.
        if (itemClick != null) {
            return itemClick.equals(otherItemClick);
        }
        if (otherItemClick == null) {
            return true;
        }
        return false;
    }

    /**
     * Mixes the same fields that equals checks, in the same order, using the 31-multiplier scheme,
     * so equal models hash equally. A null string or callback adds 0, and a boolean adds 1 or 0;
     * for example, a null avatarUrl gives (combine + 0) * 31. The bind checks compare against this
     * value, so a field left out here could change unnoticed.
     */
    @Override
    public final int hashCode() {
        int hashCode = super.hashCode();
        int combine = HashCombiner.combine(hashCode, 31, 0, 31, 0, 31, 0, 31, 0, 31);
        String str = this.avatarUrl;
        int hashCode2 = (combine + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.nickname;
        int hashCode3 = (((hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31) + (this.isMan ? 1 : 0)) * 31;
        String str3 = this.heightStr;
        int hashCode4 = ((((hashCode3 + (str3 != null ? str3.hashCode() : 0)) * 31) + this.age) * 31) + (this.liked ? 1 : 0);
        int hashCode5 = ((hashCode4 * 31) + (this.sayHiSent ? 1 : 0)) * 31;
        Function0<Unit> likeClick = this.onLikeClick;
        int hashCode6 = (hashCode5 + (likeClick != null ? likeClick.hashCode() : 0)) * 31;
        Function0<Unit> sayHiClick = this.onSayHiClick;
        int hashCode7 = (hashCode6 + (sayHiClick != null ? sayHiClick.hashCode() : 0)) * 31;
        Function0<Unit> goChatClick = this.onGoChatClick;
        int hashCode8 = (hashCode7 + (goChatClick != null ? goChatClick.hashCode() : 0)) * 31;
        Function0<Unit> itemClick = this.onItemClick;
        return hashCode8 + (itemClick != null ? itemClick.hashCode() : 0);
    }

    /**
     * Lists the seven data fields under their display labels, then appends the base model's
     * string; the callbacks are left out.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LikeMeItem_{avatarUrl=");
        sb.append(this.avatarUrl);
        sb.append(", nickname=");
        sb.append(this.nickname);
        sb.append(", manOrNot=");
        sb.append(this.isMan);
        sb.append(", heightStr=");
        sb.append(this.heightStr);
        sb.append(", age=");
        sb.append(this.age);
        sb.append(", likeOrNot=");
        sb.append(this.liked);
        sb.append(", sayhiOrNot=");
        sb.append(this.sayHiSent);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    /**
     * onMutation runs before the write so that a change made after the model was added is reported
     * before the field is altered; returns this for chaining.
     */
    public final GeneratedLikeMeItemModel setOnLikeClick(Function0<Unit> onLikeClick) {
        onMutation();
        this.onLikeClick = onLikeClick;
        return this;
    }

    /**
     * Before binding position i, checks that the model still matches the state recorded when it
     * was added to the controller.
     */
    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, LikeMeViewHolder obj, int i) {
        LikeMeViewHolder holder = (LikeMeViewHolder) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    /**
     * Repeats the same check after bind, catching writes made during the bind call itself.
     */
    @Override
    public final void handlePostBind(LikeMeViewHolder obj, int i) {
        LikeMeViewHolder holder = (LikeMeViewHolder) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    /**
     * Calls the base addTo and then addWithDebugValidation, which records the state that the bind
     * checks later compare with.
     */
    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }


    /**
     * Returns a fresh LikeMeViewHolder for each new row; its views are reached later through its
     * binding properties in bind.
     */
    @Override
    public final LikeMeViewHolder createNewHolder(ViewParent parent) {
        return new LikeMeViewHolder();
    }

    /**
     * Nothing is released on unbind; the click listeners set in bind stay on the views until the
     * next bind replaces them.
     */
    @Override
    public final void unbind(LikeMeViewHolder epoxyHolder) {
        LikeMeViewHolder holder = (LikeMeViewHolder) epoxyHolder;
    }

    /**
     * Epoxy's change check ({@code onMutation()}) for callers outside this package that set the
     * row's fields directly, as the generated setters do before each write.
     */
    public final void onMutation(Object... unused) {
        onMutation();
    }
}
