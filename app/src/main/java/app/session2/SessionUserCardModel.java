/*
 * Concrete Epoxy model for a user card, filled through chained setters that call onMutation before
 * writing a field and then return this; UserCardModelBase.bind turns those fields into the card's
 * views. It registers with addWithDebugValidation and checks before and after bind that its hash
 * has not changed since it was added. equals and hashCode cover the same fields, so Epoxy sees the
 * card as changed when any of them, or the base-class state, differs.
 */
package app.session2;

import album.HashCombiner;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.List;
import java.util.Objects;
import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.ViewParent;

public final class SessionUserCardModel extends UserCardModelBase implements GeneratedModel<UserCardModelBase.UserCardHolder> {

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    public final SessionUserCardModel setAge(int age) {
        onMutation();
        this.age = age;
        return this;
    }

    public final SessionUserCardModel setAvatarUrl(String str) {
        onMutation();
        this.avatarUrl = str;
        return this;
    }

    /**
     * The list is stored as given and hashCode uses its contents, so changing the list after the
     * model is added alters the hash and can trip the bind-time check.
     */
    public final SessionUserCardModel setImageUrls(List imgs) {
        onMutation();
        this.imageUrls = imgs;
        return this;
    }

    public final SessionUserCardModel setMale(boolean man) {
        onMutation();
        // In bind, male picks the age tag color: the secondary color when true, the theme's
        // colorPrimary otherwise.
        this.male = man;
        return this;
    }


    public final SessionUserCardModel setTags(List tags) {
        onMutation();
        // bind shows at most the first three tags and hides the tag row when this is null or
        // empty.
        this.tags = tags;
        return this;
    }


    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, UserCardModelBase.UserCardHolder obj, int i) {
        UserCardModelBase.UserCardHolder userCardHolder = (UserCardModelBase.UserCardHolder) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void handlePostBind(UserCardModelBase.UserCardHolder obj, int i) {
        UserCardModelBase.UserCardHolder userCardHolder = (UserCardModelBase.UserCardHolder) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    protected final UserCardModelBase.UserCardHolder createNewHolder(ViewParent parent) {
        // The parent is unused; the new holder carries its own view ids.
        return new UserCardModelBase.UserCardHolder();
    }

    @Override
    public final void unbind(UserCardModelBase.UserCardHolder obj) {
        UserCardModelBase.UserCardHolder userCardHolder = (UserCardModelBase.UserCardHolder) obj;
    }




    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Registers first, then records the hash that handlePreBind and handlePostBind compare
        // with.
        addWithDebugValidation(controller);
    }


    @Override
    public final boolean isMe() {
        return isMe;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SessionUserCardModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        SessionUserCardModel model = (SessionUserCardModel) obj;
        Objects.requireNonNull(model);
        // Lists compare element by element in order, so the same URLs in a different order make
        // the models unequal.
        List list = this.imageUrls;
        if (list == null) {
            if (model.imageUrls != null) {
                return false;
            }
        } else if (!list.equals(model.imageUrls)) {
            return false;
        }
        if (male != model.male) {
            return false;
        }

        String str = this.avatarUrl;
        if (str == null) {
            if (model.avatarUrl != null) {
                return false;
            }
        } else if (!str.equals(model.avatarUrl)) {
            return false;
        }
        List list2 = this.tags;
        if (list2 == null) {
            if (model.tags != null) {
                return false;
            }
        } else if (!list2.equals(model.tags)) {
            return false;
        }
        if (isMe != model.isMe) {
            return false;
        }
        if (vip != model.vip) {
            return false;
        }
        String nickname = this.nickname;
        if (nickname == null) {
            if (model.nickname != null) {
                return false;
            }
        } else if (!nickname.equals(model.nickname)) {
            return false;
        }

        if (sex != model.sex) {
            return false;
        }
        if (age != model.age) {
            return false;
        }
        return showAuthIcon == model.showAuthIcon;
    }


    @Override
    public final int hashCode() {
        // Mixes the super hash, then folds each field in equals order as h * 31 + value. A
        // constant 0 fills the second slot, nulls count 0, and booleans count 1 or 0.
        int hashCode = super.hashCode();
        int a2 = HashCombiner.combine(hashCode, 31, 0, 31, 0, 31, 0, 31, 0, 31);
        List list = this.imageUrls;

        // Example: with a2 = 0, imageUrls null, male true and avatarUrl null, hashCode2 =
        // ((0*31+0)*31+1)*31+0 = 31.
        int hashCode2 = ((((((a2 + (list != null ? list.hashCode() : 0)) * 31) + 0) * 31) + (male ? 1 : 0)) * 31) + (avatarUrl != null ? avatarUrl.hashCode() : 0);

        int hashCode3 = ((((((hashCode2 * 31) + (tags != null ? tags.hashCode() : 0)) * 31) + (isMe ? 1 : 0)) * 31) + (vip ? 1 : 0)) * 31;

        return ((((((hashCode3 + (nickname != null ? nickname.hashCode() : 0)) * 31) + sex) * 31) + age) * 31) + (showAuthIcon ? 1 : 0);
    }


    @Override
    public final String toString() {
        // The height entry is the constant null; the lists print through their own toString.
        return "SessionUserCardUI_{imgs=" + this.imageUrls + ", height=" + null + ", man=" + this.male + ", avatarUrl=" + this.avatarUrl + ", tags=" + this.tags + ", isMe=" + this.isMe + ", vip=" + this.vip + ", nickname=" + this.nickname + ", sex=" + this.sex + ", age=" + this.age + ", showAuthIcon=" + this.showAuthIcon + "}" + super.toString();
    }

    public final SessionUserCardModel setId(long id) {
        // Typed id setter, so chains keep SessionUserCardModel.
        super.id(id);
        return this;
    }
}
