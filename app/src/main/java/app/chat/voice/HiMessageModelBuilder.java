/*
 * Epoxy model for HiMessageModelBase rows that adds chainable setters, holder creation and
 * value-based equality. Each setter calls onMutation before writing, so Epoxy can reject changes
 * once the model is in a controller. addTo records the model's hashCode, and the pre-bind and
 * post-bind hooks compare against that record. equals and hashCode cover the same fields, and
 * Epoxy's diffing relies on them to decide whether a row must rebind.
 */
package app.chat.voice;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;

import chat.ui.HiAvatarClick;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.ViewParent;

public final class HiMessageModelBuilder extends HiMessageModelBase
    implements GeneratedModel<HiMessageModelBase.HiHolder> {

  @Override
  public final void unbind(HiMessageModelBase.HiHolder holder) {}

  @Override
  public final HiMessageModelBase.HiHolder createNewHolder(ViewParent parent) {
    return new HiMessageModelBase.HiHolder();
  }

  @Override
  public final boolean isSentByCurrentUser() {
    return sentByCurrentUser;
  }

  @Override
  public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, HiMessageModelBase.HiHolder holder, int position) {
    // Compares the current hashCode with the value recorded at addTo, so a mutation made before
    // binding throws here.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void handlePostBind(HiMessageModelBase.HiHolder holder, int position) {
    // Same check after bind, which catches a bind call that changed the model.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Same as id(long), but typed to this builder so chained setters keep their type.
   */
  public final HiMessageModelBuilder setId(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final void addTo(EpoxyController controller) {
    // Adds through the superclass, then records the state that the bind hooks compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  // region setters

  public final HiMessageModelBuilder setTextMessage(String textMessage) {
    // Runs before each write so Epoxy can refuse a change to a model already added to a
    // controller.
    onMutation();
    this.message = textMessage;
    return this;
  }

  /**
   * Writes senderAvatarUrl; likewise setUserNickname fills greeting. Setter names and toString
   * labels follow the builder API, not the field names.
   */
  public final HiMessageModelBuilder setImageUrl(String imageUrl) {
    onMutation();
    this.senderAvatarUrl = imageUrl;
    return this;
  }

  public final HiMessageModelBuilder setUserNickname(String userNickname) {
    onMutation();
    this.greeting = userNickname;
    return this;
  }

  public final HiMessageModelBuilder setIsSendByCurrentUser(boolean isSendByCurrentUser) {
    onMutation();
    this.sentByCurrentUser = isSendByCurrentUser;
    return this;
  }

  public final HiMessageModelBuilder setOnAvatarClick(
      HiAvatarClick onAvatarClick) {
    onMutation();
    // Kept in clickAction, which equals and hashCode include, so passing a different handler
    // instance makes the model unequal.
    this.clickAction = onAvatarClick;
    return this;
  }

  public final HiMessageModelBuilder setVip(boolean vip) {
    onMutation();
    this.vip = vip;
    return this;
  }

  // endregion

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (!(o instanceof HiMessageModelBuilder)) {
      return false;
    }

    // super.equals compares the Epoxy base state, such as the id, before the fields below are
    // checked.
    if (!super.equals(o)) {
      return false;
    }

    HiMessageModelBuilder that = (HiMessageModelBuilder) o;

    // Each String and handler comparison handles null: two nulls match, while a null and a
    // non-null do not.
    if (message != null ? !message.equals(that.message) : that.message != null) {
      return false;
    }
    if (senderAvatarUrl != null ? !senderAvatarUrl.equals(that.senderAvatarUrl)
        : that.senderAvatarUrl != null) {
      return false;
    }
    if (greeting != null ? !greeting.equals(that.greeting) : that.greeting != null) {
      return false;
    }
    if (sentByCurrentUser != that.sentByCurrentUser) {
      return false;
    }
    if (clickAction != null ? !clickAction.equals(that.clickAction)
        : that.clickAction != null) {
      return false;
    }
    if (clickFilter != null ? !clickFilter.equals(that.clickFilter)
        : that.clickFilter != null) {
      return false;
    }
    return vip == that.vip;
  }

  @Override
  public final int hashCode() {
    // Mirrors equals field for field, so equal models get equal hashes. After the zero terms the
    // running value is the base hash times 923521 (31^4), wrapping on int overflow.
    int result = super.hashCode();
    // four constant zero terms come before the attributes
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (message != null ? message.hashCode() : 0);
    result = 31 * result + (senderAvatarUrl != null ? senderAvatarUrl.hashCode() : 0);
    result = 31 * result + (greeting != null ? greeting.hashCode() : 0);
    result = 31 * result + (sentByCurrentUser ? 1 : 0);
    result = 31 * result + (clickAction != null ? clickAction.hashCode() : 0);
    result = 31 * result + (clickFilter != null ? clickFilter.hashCode() : 0);
    result = 31 * result + (vip ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    // Prints the text, avatar URL, nickname and flags but not the click handlers, followed by the
    // base model's string.
    return "HiMessageModel_{"
        + "textMessage="
        + message
        + ", imageUrl="
        + senderAvatarUrl
        + ", userNickname="
        + greeting
        + ", isSendByCurrentUser="
        + sentByCurrentUser + ", vip="
        + vip
        + "}"
        + super.toString();
  }
}
