/*
 * Concrete Epoxy model for an image message, configured through chained setters that each call
 * onMutation before writing an inherited field and then return this. Epoxy calls addTo to register
 * it and createNewHolder to make a fresh ImageMessageHolder. handlePreBind and handlePostBind
 * check that the model's state hash is unchanged around binding, and ImageCardModel.loadImage
 * loads the image itself. equals and hashCode cover the same fields in the same order, so Epoxy's
 * diffing sees an item as changed when any of them, or the base-class state, differs.
 */
package app.session2;

import album.HashCombiner;
import app.chat.items.ImageMessageModel;
import kotlin.jvm.functions.Function1;
import android.view.View;
import kotlin.Unit;
import app.session.NoOpViewClickListener;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.Objects;
import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.ViewParent;

public final class SessionImageModel extends ImageCardModel implements GeneratedModel<ImageMessageModel.ImageMessageHolder> {

    @Override
    public final EpoxyModel id(long id) {
        // Returns this model so id chains with the typed setters; setId below does the same with a
        // SessionImageModel return type.
        super.id(id);
        return this;
    }

    public final SessionImageModel setAge(int age) {
        // onMutation runs before the write so Epoxy's debug validation can reject a change made
        // after the model was added to a controller.
        onMutation();
        this.age = age;
        return this;
    }

    /** Whether the sender passed the real-person check (shows the auth icon). */
    public final SessionImageModel setHumanAuth(boolean humanAuth) {
        onMutation();
        // Writes showAuthIcon, the same field setShowAuthIcon writes, so whichever of the two is
        // called last decides the value.
        this.showAuthIcon = humanAuth;
        return this;
    }

    public final SessionImageModel setAvatarUrl(String str) {
        onMutation();
        this.avatarUrl = str;
        return this;
    }

    public final SessionImageModel setImgHeight(int imgHeight) {
        onMutation();
        this.imageHeight = imgHeight;
        return this;
    }

    public final SessionImageModel setImgWidth(int imgWidth) {
        onMutation();
        this.imageWidth = imgWidth;
        return this;
    }

    public final SessionImageModel setMe(boolean isMe) {
        onMutation();
        this.isMe = isMe;
        return this;
    }

    public final SessionImageModel setMessage(String str) {
        onMutation();
        // The message for this model is the image URL; loadImage loads imageUrl into the message
        // view.
        this.imageUrl = str;
        return this;
    }

    public final SessionImageModel setNickname(String str) {
        onMutation();
        this.nickname = str;
        return this;
    }

    /**
     * The image click callback is kept in onAvatarClick, and setOnTagClick's callback in
     * onItemClick; equals and hashCode compare both fields.
     */
    public final SessionImageModel setOnImageClick(Function1<? super View, Unit> canGoBackProvider) {
        onMutation();
        this.onAvatarClick = canGoBackProvider;
        return this;
    }

    public final SessionImageModel setOnTagClick(Function1<? super View, Unit> onEmojiPreviewClick) {
        onMutation();
        this.onItemClick = onEmojiPreviewClick;
        return this;
    }

    public final SessionImageModel setDefaultClickListener() {
        // Every model given this default shares the one NoOpViewClickListener instance, so such
        // models stay equal on onItemClick2.
        NoOpViewClickListener b1 = NoOpViewClickListener.instance;
        onMutation();
        this.onItemClick2 = b1;
        return this;
    }

    public final SessionImageModel setOnLongClick(Function1<? super View, Boolean> onSessionLongClick) {
        onMutation();
        this.onLongClick = onSessionLongClick;
        return this;
    }

    public final SessionImageModel setSex(int sex) {
        onMutation();
        this.sex = sex;
        return this;
    }

    public final SessionImageModel setShowAuthIcon(boolean z) {
        onMutation();
        this.showAuthIcon = z;
        return this;
    }

    public final SessionImageModel setShowTitleOrNot(boolean showTitle) {
        onMutation();
        this.showTitle = showTitle;
        return this;
    }

    public final SessionImageModel setVip(boolean vip) {
        onMutation();
        this.vip = vip;
        return this;
    }


    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, ImageMessageModel.ImageMessageHolder obj, int i) {
        ImageMessageModel.ImageMessageHolder imageMessageHolder = (ImageMessageModel.ImageMessageHolder) obj;
        // Compares the current hash with the one recorded when the model was added, and fails with
        // this message if a setter ran in between; the position i goes into the error.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void handlePostBind(ImageMessageModel.ImageMessageHolder obj, int i) {
        ImageMessageModel.ImageMessageHolder imageMessageHolder = (ImageMessageModel.ImageMessageHolder) obj;
        // Runs the same check after bind, so a change made by the bind code itself is also caught.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    protected final ImageMessageModel.ImageMessageHolder createNewHolder(ViewParent parent) {
        // The parent is unused; each call returns a new holder.
        return new ImageMessageModel.ImageMessageHolder();
    }

    @Override
    public final void unbind(ImageMessageModel.ImageMessageHolder obj) {
        // No work is done here, so for this model ImageCardModel's routing ends without calling
        // the superclass unbind.
        ImageMessageModel.ImageMessageHolder imageMessageHolder = (ImageMessageModel.ImageMessageHolder) obj;
    }


    @Override
    public final void addTo(EpoxyController controller) {
        // super.addTo registers the model first; addWithDebugValidation then records the state
        // that the pre-bind and post-bind checks compare against.
        super.addTo(controller);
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
        // The class is final, so only SessionImageModel instances pass this instanceof check.
        if (!(obj instanceof SessionImageModel)) {
            return false;
        }
        // super.equals compares the state held by the base classes, including the Epoxy id.
        if (!super.equals(obj)) {
            return false;
        }
        SessionImageModel model = (SessionImageModel) obj;
        Objects.requireNonNull(model);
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
        if (showAuthIcon != model.showAuthIcon) {
            return false;
        }
        String imageUrl = this.imageUrl;
        if (imageUrl == null) {
            if (model.imageUrl != null) {
                return false;
            }
        } else if (!imageUrl.equals(model.imageUrl)) {
            return false;
        }
        if (imageHeight != model.imageHeight) {
            return false;
        }
        if (imageWidth != model.imageWidth) {
            return false;
        }
        if (showTitle != model.showTitle) {
            return false;
        }
        // Function fields are compared with their own equals. For two distinct function objects
        // that do not override it this returns false, so rebuilding a callback makes the model
        // unequal and Epoxy treats the item as changed.
        Function1 function1 = this.onItemClick2;
        if (function1 == null) {
            if (model.onItemClick2 != null) {
                return false;
            }
        } else if (!function1.equals(model.onItemClick2)) {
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

        Function1 function12 = this.onAvatarClick;
        if (function12 == null) {
            if (model.onAvatarClick != null) {
                return false;
            }
        } else if (!function12.equals(model.onAvatarClick)) {
            return false;
        }

        Function1 function13 = this.onItemClick;
        if (function13 == null) {
            if (model.onItemClick != null) {
                return false;
            }
        } else if (!function13.equals(model.onItemClick)) {
            return false;
        }

        // The last field decides the result directly: both null, or equal by equals, returns true.
        Function1 function14 = this.onLongClick;
        if (function14 == null) {
            return model.onLongClick == null;
        } else
            return function14.equals(model.onLongClick);
    }

    @Override
    public final int hashCode() {
        // Starts from the superclass hash mixed through HashCombiner with the fixed arguments
        // shown. It then folds each field in equals order as h * 31 + field, with null counting 0
        // and booleans 1 or 0; int overflow wraps silently.
        int hashCode = super.hashCode();
        int a2 = HashCombiner.combine(hashCode, 31, 0, 31, 0, 31, 0, 31, 0, 31);
        int i = isMe ? 1 : 0;
        int i2 = vip ? 1 : 0;
        int hashCode2 = 0;
        String str = nickname;
        // Example: with a2 = 0, isMe true, vip false, nickname null, sex 1 and age 20, this is
        // ((((1*31+0)*31+0)*31+1)*31+20)*31 = 28630732.
        int hashCode3 = ((((((a2 + i) * 31 + i2) * 31 + (str == null ? 0 : str.hashCode())) * 31 + sex) * 31) + age) * 31;
        int i3 = showAuthIcon ? 1 : 0;
        String str1 = imageUrl;
        int hashCode4 = (((((((((i3 + hashCode3) * 31) + (str1 == null ? 0 : str1.hashCode())) * 31) + imageHeight) * 31) + imageWidth) * 31) + (showTitle ? 1 : 0)) * 31;
        Function1 function1 = onItemClick2;
        int hashCode5 = (hashCode4 + (function1 == null ? 0 : function1.hashCode())) * 31;
        String str2 = avatarUrl;
        int hashCode6 = (hashCode5 + (str2 == null ? 0 : str2.hashCode())) * 31;
        Function1 function12 = onAvatarClick;
        int hashCode7 = (hashCode6 + (function12 == null ? 0 : function12.hashCode())) * 31;
        Function1 function13 = onItemClick;
        int hashCode8 = (hashCode7 + (function13 == null ? 0 : function13.hashCode())) * 31;
        Function1 function14 = onLongClick;
        if (function14 != null) {
            hashCode2 = function14.hashCode();
        }
        return hashCode8 + hashCode2;
    }

    @Override
    public final String toString() {
        // The labels use the setter names (message for imageUrl, imgHeight for imageHeight); click
        // callbacks are left out.
        return "SessionUIImage_{isMe=" + this.isMe + ", vip=" + this.vip + ", nickname=" + this.nickname + ", sex=" + this.sex + ", age=" + this.age + ", showAuthIcon=" + this.showAuthIcon + ", message=" + this.imageUrl + ", imgHeight=" + this.imageHeight + ", imgWidth=" + this.imageWidth + ", showTitleOrNot=" + this.showTitle + ", avatarUrl=" + this.avatarUrl + "}" + super.toString();
    }

    public final SessionImageModel setId(long id) {
        // Same as id(long) but typed, so the setter chain keeps SessionImageModel.
        super.id(id);
        return this;
    }
}
