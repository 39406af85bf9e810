/*
 * Epoxy model for a tip row in the chat, built on NameAuditTip. It adds chainable setters for the
 * tip text and its type, plus Epoxy's checks that the model stays unchanged from addTo through
 * binding. The type is kept as text in audit_type, and the long overload converts its value before
 * delegating, so both forms compare alike in equals. equals and hashCode cover tip, audit_type and
 * the shared profile fields.
 */
package app.chat.items;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.ViewParent;

public final class GiftTipModel extends NameAuditTip
        implements GeneratedModel {

    /**
     * Registers through the superclass, then records the snapshot that the bind hooks compare
     * against.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    public GiftTipModel setTip(String tip) {
        onMutation();
        this.tip = tip;
        return this;
    }

    /**
     * Every type value ends up as a String in audit_type; a null is stored as it is.
     */
    public GiftTipModel setType(String type) {
        onMutation();
        this.audit_type = type;
        return this;
    }

    /**
     * The numeric system-message type, stored in its decimal text form (the same field the text
     * form writes).
     */
    public GiftTipModel setType(long type) {
        return setType(String.valueOf(type));
    }

    /**
     * Throws through Epoxy's validation if the tip or type changed after addTo.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Same check after binding, catching mutation during the bind call.
     */
    @Override
    public void handlePostBind(Object holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Nothing is released for this holder.
     */
    @Override
    public void unbind(NameAuditTip.NameAuditTipHolder holder) {
    }

    /** The holder-typed unbind above is the override; this form releases nothing either. */
    public void unbindHolder(EpoxyHolder holder) {
    }

    /**
     * Two tips with the same text and type still differ if isMe, vip, nickname, sex, age or
     * showAuthIcon differ, since those fields are compared too.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GiftTipModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        GiftTipModel that = (GiftTipModel) o;
        if (tip != null ? !tip.equals(that.tip) : that.tip != null) {
            return false;
        }
        if (audit_type != null ? !audit_type.equals(that.audit_type) : that.audit_type != null) {
            return false;
        }
        if (isMe != that.isMe) {
            return false;
        }
        if (vip != that.vip) {
            return false;
        }
        if (nickname != null ? !nickname.equals(that.nickname) : that.nickname != null) {
            return false;
        }
        if (sex != that.sex) {
            return false;
        }
        if (age != that.age) {
            return false;
        }
        if (showAuthIcon != that.showAuthIcon) {
            return false;
        }
        return true;
    }

    /**
     * Superclass hash times 31^5, then each field folded in with 31. For example, setType(5) and
     * setType("5") store the same string, so they give the same hash.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode() * 31 * 31 * 31 * 31 * 31;
        result = result + (tip != null ? tip.hashCode() : 0);
        result = 31 * result + (audit_type != null ? audit_type.hashCode() : 0);
        result = 31 * result + (isMe ? 1 : 0);
        result = 31 * result + (vip ? 1 : 0);
        result = 31 * result + (nickname != null ? nickname.hashCode() : 0);
        result = 31 * result + sex;
        result = 31 * result + age;
        result = 31 * result + (showAuthIcon ? 1 : 0);
        return result;
    }

    /**
     * audit_type prints under the label type.
     */
    @Override
    public String toString() {
        return "TTUITip_{" +
                "tip=" + tip +
                ", type=" + audit_type +
                ", isMe=" + isMe +
                ", vip=" + vip +
                ", nickname=" + nickname +
                ", sex=" + sex +
                ", age=" + age +
                ", showAuthIcon=" + showAuthIcon +
                "}" + super.toString();
    }

    /**
     * The parent is not used; each call returns a fresh holder.
     */
    @Override
    public NameAuditTip.NameAuditTipHolder createNewHolder(ViewParent parent) {
        return new NameAuditTip.NameAuditTipHolder();
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Same as id(long) but returns the concrete type for chaining.
     */
    public GiftTipModel setId(long id) {
        super.id(id);
        return this;
    }

    @Override
    public boolean isMe() {
        return isMe;
    }
}
