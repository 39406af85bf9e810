/*
 * Concrete text message model used for Epoxy's change checks. setOnLongClick writes clickFilter
 * after onMutation, and the two validation hooks check that the state is unchanged from when the
 * model was added. equals and hashCode cover the text, avatar URL, sent flag, both callbacks and
 * the VIP flag. isSentByCurrentUser exposes the sent flag that bind reads.
 */
package app.chat.voice;

import com.airbnb.epoxy.GeneratedModel;
import android.view.View;
import chat.ui.TextLongClick;
import com.airbnb.epoxy.EpoxyController;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.ViewParent;

public final class TextMessageModelGenerated extends TextMessageModel implements GeneratedModel<TextMessageModel.TextMessageHolder> {
    public final TextMessageModelGenerated setOnLongClick(TextLongClick textLongClick) {
        // Lets Epoxy's validation catch a change made after the model was added to a controller.
        onMutation();
        this.clickFilter = textLongClick;
        return this;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, TextMessageModel.TextMessageHolder holder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void handlePostBind(TextMessageModel.TextMessageHolder holder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        // Records the state that the pre-bind and post-bind checks compare against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TextMessageModelGenerated)) {
            return false;
        }
        if (super.equals(obj)) {
            TextMessageModelGenerated textMessageModel = (TextMessageModelGenerated) obj;
            textMessageModel.getClass();
            String str = this.textMessage;
            if (str == null ? textMessageModel.textMessage != null : !str.equals(textMessageModel.textMessage)) {
                return false;
            }
            String str2 = this.imageUrl;
            if (str2 == null ? textMessageModel.imageUrl != null : !str2.equals(textMessageModel.imageUrl)) {
                return false;
            }
            if (this.sentByCurrentUser != textMessageModel.sentByCurrentUser) {
                return false;
            }
            Function1<? super View, Unit> function1 = this.clickAction;
            // Unlike the name card model, callbacks here are compared with equals, so swapping in
            // a callback that is not equal to the old one makes the models unequal.
            if (function1 == null ? textMessageModel.clickAction != null : !function1.equals(textMessageModel.clickAction)) {
                return false;
            }
            Function1<? super View, Boolean> function12 = this.clickFilter;
            // When clickFilter matches, the result falls to the VIP comparison; any other mismatch
            // returns false.
            if (function12 == null ? textMessageModel.clickFilter == null : function12.equals(textMessageModel.clickFilter)) {
                return this.vip == textMessageModel.vip;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int a = super.hashCode() * 31 * 31 * 31 * 31 * 31;
        String str = this.textMessage;
        int hashCode = (a + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.imageUrl;
        // A constant zero is folded in between imageUrl and the sent flag, which adds one more
        // factor of 31 to every later term.
        int hashCode2 = (((((hashCode + (str2 != null ? str2.hashCode() : 0)) * 31) + 0) * 31) + (this.sentByCurrentUser ? 1 : 0)) * 31;
        Function1<? super View, Unit> function1 = this.clickAction;
        int hashCode3 = hashCode2 + (function1 != null ? function1.hashCode() : 0);
        Function1<? super View, Boolean> function12 = this.clickFilter;
        // With every field null or false and base hash S, the result is S times 31^11. Setting
        // only vip adds 1, and setting only sentByCurrentUser adds 31^3, that is 29,791.
        return ((hashCode3 * 31) + (function12 != null ? function12.hashCode() : 0)) * 31 + (this.vip ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TextMessageModel_{textMessage=");
        sb.append(this.textMessage);
        sb.append(", imageUrl=");
        sb.append(this.imageUrl);
        sb.append(", colorInt=");
        // The colorInt entry always prints the literal text null.
        sb.append((Object) "null");
        sb.append(", isSendByCurrentUser=");
        sb.append(this.sentByCurrentUser);
        sb.append(", vip=");
        sb.append(this.vip);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    public final TextMessageModelGenerated setModelId(long j) {
        super.id(j);
        return this;
    }

    @Override
    public final TextMessageModel.TextMessageHolder createNewHolder(ViewParent parent) {
        return new TextMessageModel.TextMessageHolder();
    }

    @Override
    public final void unbind(TextMessageModel.TextMessageHolder holder) {
    }

    @Override
    public final boolean isSentByCurrentUser() {
        // Reports the stored sent flag; TextMessageModel.bind reads the same field to choose the
        // text color.
        return this.sentByCurrentUser;
    }

    @Override
    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }
}
