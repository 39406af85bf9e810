/*
 * Epoxy model class for text rows built on TTUIText. Its setters call onMutation before changing a
 * field, so Epoxy can catch edits made after the model was added, and the pre-bind and post-bind
 * hooks check that the model did not change around binding. equals and hashCode cover the text,
 * the flags, the user fields and each callback, so Epoxy's diffing treats rows as changed when any
 * of these differs. createNewHolder supplies a TTUITextHolder, and both unbind overrides only cast
 * the holder.
 */
package app.chat.items;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.ViewParent;

public final class TTUITextModel extends TTUIText implements GeneratedModel {
    /**
     * Sets the stable id Epoxy uses to match this row across list updates; it does the same as
     * id(long) but returns this class.
     */
    public TTUITextModel setModelId(long j2) {
        super.id(j2);
        return this;
    }

    @Override
    public void unbind(Object obj) {
        TTUIText.TTUITextHolder tTUITextHolder = (TTUIText.TTUITextHolder) obj;
    }

    /**
     * onMutation runs first so a change after the model was added to a controller is reported by
     * Epoxy's validation.
     */
    public TTUITextModel setLongClickListener(Function1<? super View, Boolean> onLongClick) {
        onMutation();
        this.onLongClick = onLongClick;
        return this;
    }

    /**
     * Same mutation check as the long-click setter; the stored callback is what
     * TextLinkClickAction forwards URLs to.
     */
    public TTUITextModel setUrlClickListener(Function1<? super String, Unit> onUrlClick) {
        onMutation();
        this.onUrlClick = onUrlClick;
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int i2) {
        TTUIText.TTUITextHolder tTUITextHolder = (TTUIText.TTUITextHolder) obj;
        // i2 is the adapter position named in the error if the model's state differs from when it
        // was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i2);
    }

    @Override
    public void handlePostBind(Object obj, int i2) {
        TTUIText.TTUITextHolder tTUITextHolder = (TTUIText.TTUITextHolder) obj;
        // Second check after binding, catching fields changed by the bind call itself.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i2);
    }

    @Override
    public void addTo(EpoxyController controller) {
        // Adds the model, then registers it for Epoxy's debug validation, which the pre- and
        // post-bind checks compare against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object other) {
        // Identity, type and superclass fields are checked first, then each field in the same
        // order hashCode mixes them.
        if (other == this) {
            return true;
        }
        if (!(other instanceof TTUITextModel)) {
            return false;
        }
        if (!super.equals(other)) {
            return false;
        }
        TTUITextModel tTUITextModel = (TTUITextModel) other;
        tTUITextModel.getClass();
        String str = this.textMessage;
        if (str == null ? tTUITextModel.textMessage != null : !str.equals(tTUITextModel.textMessage)) {
            return false;
        }
        // Callbacks are compared with their own equals, so a newly created callback object can
        // make otherwise equal models differ and cause a rebind.
        Function1<? super String, Unit> function1 = this.onUrlClick;
        if (function1 == null ? tTUITextModel.onUrlClick != null : !function1.equals(tTUITextModel.onUrlClick)) {
            return false;
        }
        if (this.showUserTitle != tTUITextModel.showUserTitle || this.isMe != tTUITextModel.isMe || this.vip != tTUITextModel.vip) {
            return false;
        }
        String str2 = this.nickname;
        if (str2 == null ? tTUITextModel.nickname != null : !str2.equals(tTUITextModel.nickname)) {
            return false;
        }
        if (this.sex != tTUITextModel.sex || this.age != tTUITextModel.age || this.showAuthIcon != tTUITextModel.showAuthIcon) {
            return false;
        }
        Function1<? super View, Unit> function12 = this.onItemClick2;
        if (function12 == null ? tTUITextModel.onItemClick2 != null : !function12.equals(tTUITextModel.onItemClick2)) {
            return false;
        }
        String str3 = this.avatarUrl;
        if (str3 == null ? tTUITextModel.avatarUrl != null : !str3.equals(tTUITextModel.avatarUrl)) {
            return false;
        }
        Function1<? super View, Unit> function13 = this.onContentClick;
        if (function13 == null ? tTUITextModel.onContentClick != null : !function13.equals(tTUITextModel.onContentClick)) {
            return false;
        }
        Function1<? super View, Unit> function14 = this.onItemClick;
        if (function14 == null ? tTUITextModel.onItemClick != null : !function14.equals(tTUITextModel.onItemClick)) {
            return false;
        }
        Function1<? super View, Boolean> function15 = this.onLongClick;
        // The last comparison is the result: true only when both onLongClick values are null or
        // equal.
        return function15 == null ? tTUITextModel.onLongClick == null : function15.equals(tTUITextModel.onLongClick);
    }

    @Override
    public boolean isMe() {
        return this.isMe;
    }

    @Override
    public int hashCode() {
        int superHash = super.hashCode();
        int i = 0;
        // superHash is scaled by 31 to the fifth before the first field is added; a superHash of 1
        // gives 28629151.
        int m4 = superHash * 31 * 31 * 31 * 31 * 31;
        String str = this.textMessage;
        // The + 0 sits where toString prints colorInt, which is always null here.
        int hashCode = ((m4 + (str != null ? str.hashCode() : 0)) * 31 + 0) * 31;
        Function1<? super String, Unit> function1 = this.onUrlClick;
        // Booleans add 1 or 0; each step multiplies by 31 and int overflow wraps around, which is
        // harmless for a hash.
        int hashCode2 = ((((hashCode + (function1 != null ? function1.hashCode() : 0)) * 31
                + (this.showUserTitle ? 1 : 0)) * 31
                + (this.isMe ? 1 : 0)) * 31
                + (this.vip ? 1 : 0)) * 31;
        String str2 = this.nickname;
        int m5 = ((((hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31 + sex) * 31 + age) * 31 + (this.showAuthIcon ? 1 : 0)) * 31;
        Function1<? super View, Unit> function12 = this.onItemClick2;
        int hashCode3 = (m5 + (function12 != null ? function12.hashCode() : 0)) * 31;
        String str3 = this.avatarUrl;
        int hashCode4 = (hashCode3 + (str3 != null ? str3.hashCode() : 0)) * 31;
        Function1<? super View, Unit> function13 = this.onContentClick;
        int hashCode5 = (hashCode4 + (function13 != null ? function13.hashCode() : 0)) * 31;
        Function1<? super View, Unit> function14 = this.onItemClick;
        int hashCode6 = (hashCode5 + (function14 != null ? function14.hashCode() : 0)) * 31;
        Function1<? super View, Boolean> function15 = this.onLongClick;
        // i is 0, so a null onLongClick adds nothing.
        return hashCode6 + (function15 != null ? function15.hashCode() : i);
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public String toString() {
        // The label showTitleOrNot prints showUserTitle, colorInt always prints null, the
        // callbacks are left out, and the superclass text follows the closing brace.
        StringBuilder builder = new StringBuilder("TTUIText_{textMessage=");
        builder.append(this.textMessage);
        builder.append(", colorInt=");
        builder.append((Object) null);
        builder.append(", showTitleOrNot=");
        builder.append(this.showUserTitle);
        builder.append(", isMe=");
        builder.append(this.isMe);
        builder.append(", vip=");
        builder.append(this.vip);
        builder.append(", nickname=");
        builder.append(this.nickname);
        builder.append(", sex=");
        builder.append(this.sex);
        builder.append(", age=");
        builder.append(this.age);
        builder.append(", showAuthIcon=");
        builder.append(this.showAuthIcon);
        builder.append(", avatarUrl=");
        builder.append(this.avatarUrl);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }

    @Override
    public EpoxyHolder createNewHolder(ViewParent parent) {
        // A fresh holder per new row view; its view fields stay null until onItemViewReady runs.
        return new TTUIText.TTUITextHolder();
    }

    @Override
    public void unbind(EpoxyHolder holder) {
        TTUIText.TTUITextHolder tTUITextHolder = (TTUIText.TTUITextHolder) holder;
    }

    /** A tap on a link in the text, with the link's URL. */
    public TTUITextModel setOnLinkClick(Function1<? super String, Unit> onLinkClick) {
        return setUrlClickListener(onLinkClick);
    }

    /** A long press on the row; its result tells whether the press was consumed. */
    public TTUITextModel setOnLongClick(Function1<? super View, Boolean> onLongClick) {
        return setLongClickListener(onLongClick);
    }
}
