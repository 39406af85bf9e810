/*
 * Holds one visitor row's data for an Epoxy list. The controller fills it by chaining setters,
 * Epoxy binds it to a new VisitorViewHolder, and equals and hashCode let Epoxy tell which rows
 * changed between builds. addTo registers the model with debug validation, and the checks before
 * and after each bind compare its state with the state recorded then.
 */
package app.relation;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The generated model of a visitor row (VisitorItem), with the chained setters the visitor
 * controller builds it by. VisitorItem keeps the age in its sex field and the male flag in
 * showAgeBadge (the two arguments SexAgeView.updateAppearance takes), and shows the say-hi button
 * when isFriend is set. The like state is kept as an attribute of the row: VisitorItem binds no
 * like view. Each setter runs onMutation() before it writes, as Epoxy's generated setters do.
 */
public final class VisitorItemModel extends VisitorItem implements GeneratedModel<VisitorViewHolder> {
    /**
     * Kept only in this class. Since equals and hashCode include it, flipping it makes Epoxy treat
     * the row as changed even though no view shows it.
     */
    public boolean liked;

    public final VisitorItemModel avatarUrl(String avatarUrl) {
        onMutation();
        this.avatarUrl = avatarUrl;
        return this;
    }

    public final VisitorItemModel nickname(String nickname) {
        onMutation();
        this.nickname = nickname;
        return this;
    }

    public final VisitorItemModel isMan(boolean isMan) {
        onMutation();
        this.showAgeBadge = isMan;
        return this;
    }

    public final VisitorItemModel heightStr(String height) {
        onMutation();
        this.height = height;
        return this;
    }

    public final VisitorItemModel liked(boolean liked) {
        onMutation();
        this.liked = liked;
        return this;
    }

    /**
     * The age is stored in the int field sex, and equals, hashCode and toString read it from
     * there.
     */
    public final VisitorItemModel age(int age) {
        onMutation();
        this.sex = age;
        return this;
    }

    public final VisitorItemModel showSayHi(boolean showSayHi) {
        onMutation();
        this.isFriend = showSayHi;
        return this;
    }

    public final VisitorItemModel onSayHiClick(Function0<Unit> onSayHiClick) {
        onMutation();
        this.onSayHiClick = onSayHiClick;
        return this;
    }

    public final VisitorItemModel onGoChatClick(Function0<Unit> onGoChatClick) {
        onMutation();
        this.onGoChatClick = onGoChatClick;
        return this;
    }

    /**
     * The tap on the whole row is stored in onRootClick.
     */
    public final VisitorItemModel onItemClick(Function0<Unit> onItemClick) {
        onMutation();
        this.onRootClick = onItemClick;
        return this;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, VisitorViewHolder holder, int position) {
        // Compares the current state with the state recorded when the model was added, so a setter
        // called between addTo and bind fails here with this message.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(VisitorViewHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        // super.addTo runs first. addWithDebugValidation then records the state that handlePreBind
        // and handlePostBind check against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final VisitorViewHolder createNewHolder(ViewParent parent) {
        // The parent is not used; each holder starts empty.
        return new VisitorViewHolder();
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // super.equals covers the base model's fields, so two rows match only if those match too.
        if (!(o instanceof VisitorItemModel) || !super.equals(o)) {
            return false;
        }
        VisitorItemModel that = (VisitorItemModel) o;
        // isOnline has no setter here but is still compared. The callbacks are compared with
        // equals, so a row that gets new callback objects on each build compares unequal even when
        // its data is the same.
        return isFriend == that.isFriend
                && isOnline == that.isOnline
                && sex == that.sex
                && showAgeBadge == that.showAgeBadge
                && liked == that.liked
                && java.util.Objects.equals(avatarUrl, that.avatarUrl)
                && java.util.Objects.equals(nickname, that.nickname)
                && java.util.Objects.equals(height, that.height)
                && java.util.Objects.equals(onSayHiClick, that.onSayHiClick)
                && java.util.Objects.equals(onGoChatClick, that.onGoChatClick)
                && java.util.Objects.equals(onRootClick, that.onRootClick);
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        // Each step multiplies by 31 and adds one field, wrapping on int overflow. A field's term
        // is scaled once for every later step, so liked, with six fields after it, adds 31^6 times
        // its 0 or 1.
        result = 31 * result + (isFriend ? 1 : 0);
        result = 31 * result + (isOnline ? 1 : 0);
        result = 31 * result + sex;
        result = 31 * result + (showAgeBadge ? 1 : 0);
        result = 31 * result + (liked ? 1 : 0);
        result = 31 * result + java.util.Objects.hashCode(avatarUrl);
        result = 31 * result + java.util.Objects.hashCode(nickname);
        result = 31 * result + java.util.Objects.hashCode(height);
        result = 31 * result + java.util.Objects.hashCode(onSayHiClick);
        result = 31 * result + java.util.Objects.hashCode(onGoChatClick);
        result = 31 * result + java.util.Objects.hashCode(onRootClick);
        return result;
    }

    @Override
    public final String toString() {
        // Prints the setter names rather than the fields they write: isMan shows showAgeBadge, age
        // shows sex and showSayHi shows isFriend. isOnline and the callbacks are left out.
        return "VisitorItemModel_{avatarUrl=" + avatarUrl + ", nickname=" + nickname + ", isMan=" + showAgeBadge
                + ", height=" + height + ", age=" + sex + ", liked=" + liked + ", showSayHi=" + isFriend + "}"
                + super.toString();
    }
}
