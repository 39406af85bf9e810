/*
 * Concrete Epoxy model that adds holder creation, debug validation hooks, value equality and
 * hashing over the display fields and callbacks, and chained setters. Epoxy compares rows with
 * equals and hashCode, so any field change, including a new callback instance, makes the row
 * rebind. The pre-bind and post-bind checks compare against state captured when the model was
 * added to a controller, so every setter must be called before addTo.
 */
package app.relationship;

import kotlin.jvm.functions.Function0;
import album.HashCombiner;
import kotlin.Unit;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.ViewParent;

public final class WhoLikeMeEpoxyModelBuilder extends WhoLikeMeEpoxyModel implements GeneratedModel<FriendItemHolder> {
  public WhoLikeMeEpoxyModelBuilder() {
  }

  /** The row's place in the list, used as its Epoxy id (the controller sets no other id). */
  public final WhoLikeMeEpoxyModelBuilder setIndex(int index) {
    // The int index widens to long and goes through the id(long) override below.
    id(index);
    return this;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyViewHolder, FriendItemHolder holder, int position) {
    // Epoxy checks that the hash recorded at add time still matches. A field changed after adding
    // fails here with this message and the position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(FriendItemHolder holder, int position) {
    // This second check catches changes made during bind itself.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FriendItemHolder createNewHolder(ViewParent parent) {
    // Each newly created view gets its own empty FriendItemHolder.
    return new FriendItemHolder();
  }

  @Override
  public void addTo(EpoxyController holderBuilder) {
    super.addTo(holderBuilder);
    // Runs after super.addTo, so the model is already registered with the controller; it records
    // the add-time state that the bind checks compare against.
    addWithDebugValidation(holderBuilder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof WhoLikeMeEpoxyModelBuilder)) {
      return false;
    }
    // super.equals compares Epoxy's own state, such as id and layout, so two rows with identical
    // fields but different ids are unequal.
    if (!super.equals(o)) {
      return false;
    }
    WhoLikeMeEpoxyModelBuilder that = (WhoLikeMeEpoxyModelBuilder) o;
    if (showDimImage != that.showDimImage) {
      return false;
    }
    if (avatarUrl != null ? !avatarUrl.equals(that.avatarUrl) : that.avatarUrl != null) {
      return false;
    }
    if (nickname != null ? !nickname.equals(that.nickname) : that.nickname != null) {
      return false;
    }
    if (sexIsMan != that.sexIsMan) {
      return false;
    }
    if (age != that.age) {
      return false;
    }
    if (heightStr != null ? !heightStr.equals(that.heightStr) : that.heightStr != null) {
      return false;
    }
    if (distanceStr != null ? !distanceStr.equals(that.distanceStr) : that.distanceStr != null) {
      return false;
    }
    if (sayHiBtnVisible != that.sayHiBtnVisible) {
      return false;
    }
    if (chatBtnVisible != that.chatBtnVisible) {
      return false;
    }
    // Callbacks compare by equals. A lambda class that does not override it equals only itself, so
    // rebuilding models with new lambdas makes every row differ and rebind.
    if (chatClickAction != null ? !chatClickAction.equals(that.chatClickAction) : that.chatClickAction != null) {
      return false;
    }
    if (sayHiClickAction != null ? !sayHiClickAction.equals(that.sayHiClickAction) : that.sayHiClickAction != null) {
      return false;
    }
    if (rootClickAction != null ? !rootClickAction.equals(that.rootClickAction) : that.rootClickAction != null) {
      return false;
    }
    if (dimRootClickAction != null ? !dimRootClickAction.equals(that.dimRootClickAction) : that.dimRootClickAction != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Seeds from super.hashCode through HashCombiner, then folds in each field with multiplier 31
    // in the order equals checks them. Booleans count as 1 or 0, and null references count as 0.
    result = HashCombiner.combine(result, 31, 0, 31, 0, 31, 0, 31, 0, 31) + (showDimImage ? 1 : 0);
    result = 31 * result + (avatarUrl != null ? avatarUrl.hashCode() : 0);
    result = 31 * result + (nickname != null ? nickname.hashCode() : 0);
    result = 31 * result + (sexIsMan ? 1 : 0);
    // Worked case: age is followed by eight more 31x steps. Two models that differ only by ages 3
    // and 4 get hashes that differ by 31^8, wrapped by int overflow.
    result = 31 * result + age;
    result = 31 * result + (heightStr != null ? heightStr.hashCode() : 0);
    result = 31 * result + (distanceStr != null ? distanceStr.hashCode() : 0);
    result = 31 * result + (sayHiBtnVisible ? 1 : 0);
    result = 31 * result + (chatBtnVisible ? 1 : 0);
    result = 31 * result + (chatClickAction != null ? chatClickAction.hashCode() : 0);
    result = 31 * result + (sayHiClickAction != null ? sayHiClickAction.hashCode() : 0);
    result = 31 * result + (rootClickAction != null ? rootClickAction.hashCode() : 0);
    result = 31 * result + (dimRootClickAction != null ? dimRootClickAction.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The four callbacks are left out, and the labels sayHiBtnShowStatus and chatBtnShowStatus
    // stand for the two visibility flags.
    return "WhoLikeMeEpoxyModel_{"
        + "showDimImage=" + showDimImage
        + ", avatarUrl=" + avatarUrl
        + ", nickname=" + nickname
        + ", sexIsMan=" + sexIsMan
        + ", age=" + age
        + ", heightStr=" + heightStr
        + ", distanceStr=" + distanceStr
        + ", sayHiBtnShowStatus=" + sayHiBtnVisible
        + ", chatBtnShowStatus=" + chatBtnVisible
        + "}"
        + super.toString();
  }

  @Override
  public void unbind(FriendItemHolder object) {
    // Nothing to release on unbind.
  }

  public WhoLikeMeEpoxyModelBuilder setShowDimImage(boolean showDimImage) {
    // onMutation runs before the write so Epoxy can reject a change to a model already added to a
    // controller. Every setter below follows the same order.
    onMutation();
    this.showDimImage = showDimImage;
    return this;
  }

  public WhoLikeMeEpoxyModelBuilder setAvatarUrl(String avatarUrl) {
    onMutation();
    this.avatarUrl = avatarUrl;
    return this;
  }

  public WhoLikeMeEpoxyModelBuilder setSexIsMan(boolean sexIsMan) {
    onMutation();
    this.sexIsMan = sexIsMan;
    return this;
  }

  public WhoLikeMeEpoxyModelBuilder setAge(int age) {
    onMutation();
    this.age = age;
    return this;
  }

  public WhoLikeMeEpoxyModelBuilder setHeightStr(String heightStr) {
    onMutation();
    this.heightStr = heightStr;
    return this;
  }

  public WhoLikeMeEpoxyModelBuilder setDistanceStr(String distanceStr) {
    onMutation();
    this.distanceStr = distanceStr;
    return this;
  }

  public WhoLikeMeEpoxyModelBuilder setSayHiBtnVisible(boolean sayHiBtnVisible) {
    onMutation();
    this.sayHiBtnVisible = sayHiBtnVisible;
    return this;
  }

  public WhoLikeMeEpoxyModelBuilder setSayHiClickAction(Function0<Unit> sayHiClickAction) {
    onMutation();
    this.sayHiClickAction = sayHiClickAction;
    return this;
  }

  public WhoLikeMeEpoxyModelBuilder setRootClickAction(Function0<Unit> rootClickAction) {
    onMutation();
    this.rootClickAction = rootClickAction;
    return this;
  }

  public WhoLikeMeEpoxyModelBuilder setDimRootClickAction(Function0<Unit> dimRootClickAction) {
    onMutation();
    this.dimRootClickAction = dimRootClickAction;
    return this;
  }

  public WhoLikeMeEpoxyModelBuilder setChatBtnVisible(boolean chatBtnVisible) {
    onMutation();
    this.chatBtnVisible = chatBtnVisible;
    return this;
  }

  public WhoLikeMeEpoxyModelBuilder setChatClickAction(Function0<Unit> chatClickAction) {
    onMutation();
    this.chatClickAction = chatClickAction;
    return this;
  }

  @Override
  public EpoxyModel id(long id) {
    super.id(id);
    return this;
  }
}
