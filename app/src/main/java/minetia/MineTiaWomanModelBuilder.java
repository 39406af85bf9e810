package minetia;

import com.airbnb.epoxy.GeneratedModel;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.ViewParent;

/**
 * Concrete model with chaining setters. Each setter calls onMutation before writing its field and
 * returns this, so a controller can configure a row in one expression. addTo adds the model and
 * then turns on Epoxy's debug validation. handlePreBind and handlePostBind then check that nothing
 * changed after adding or during bind. equals and hashCode cover every field that bind uses plus
 * the three callbacks; location and videoCallOpen take part in neither. The setters at the end
 * forward other names to the ones above.
 */
public final class MineTiaWomanModelBuilder extends MineTiaWomanModel implements GeneratedModel<MineTiaMiniHolder> {

  public MineTiaWomanModelBuilder userId(long userId) {
    // Every setter calls onMutation before writing, so Epoxy's mutation check runs before the
    // value changes.
    onMutation();
    this.userId = userId;

    return this;
  }

  public MineTiaWomanModelBuilder avatarUrl(String avatarUrl) {
    onMutation();
    this.avatarUrl = avatarUrl;

    return this;
  }

  public MineTiaWomanModelBuilder nickname(String nickname) {
    onMutation();
    this.nickname = nickname;

    return this;
  }

  public MineTiaWomanModelBuilder vipOrNot(boolean vipOrNot) {
    onMutation();
    this.vipOrNot = vipOrNot;

    return this;
  }

  public MineTiaWomanModelBuilder authOrNot(boolean authOrNot) {
    onMutation();
    this.authOrNot = authOrNot;

    return this;
  }

  public MineTiaWomanModelBuilder hasDiamonds(boolean hasDiamonds) {
    onMutation();
    this.hasDiamonds = hasDiamonds;

    return this;
  }

  public MineTiaWomanModelBuilder timeString(String timeString) {
    onMutation();
    this.timeString = timeString;

    return this;
  }

  public MineTiaWomanModelBuilder canStartChat(boolean canStartChat) {
    onMutation();
    this.canStartChat = canStartChat;

    return this;
  }

  /**
   * The callbacks take part in equals. A new function object compares unequal unless it defines
   * equals, so passing a fresh lambda on every build makes the model differ from its previous one.
   */
  public MineTiaWomanModelBuilder onStartChatClick(Function0<Unit> onStartChatClick) {
    onMutation();
    this.onStartChatClick = onStartChatClick;

    return this;
  }

  public MineTiaWomanModelBuilder onEffectFinished(Function0<Unit> onEffectFinished) {
    onMutation();
    this.onEffectFinished = onEffectFinished;

    return this;
  }

  public MineTiaWomanModelBuilder onAvatarClick(Function0<Unit> onAvatarClick) {
    onMutation();
    this.onAvatarClick = onAvatarClick;

    return this;
  }

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at adding time, which the pre- and post-bind checks compare
    // against.
    addWithDebugValidation(controller);
  }

  @Override
  public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, MineTiaMiniHolder holder, int position) {
    // Fails with this message if any field changed between addTo and binding at this position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void handlePostBind(MineTiaMiniHolder holder, int position) {
    // Fails if bind itself changed a field of the model it was binding.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Left empty: bind only sets view contents and listeners, and the next bind overwrites all of
   * them.
   */
  @Override
  public final void unbind(MineTiaMiniHolder object) {

  }

  @Override
  public final MineTiaMiniHolder createNewHolder(ViewParent parent) {
    return new MineTiaMiniHolder();
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof MineTiaWomanModelBuilder)) {
      return false;
    }
    // super.equals first compares the state EpoxyModel keeps itself, such as the id, before the
    // row fields are compared.
    if (!super.equals(o)) {
      return false;
    }
    MineTiaWomanModelBuilder that = (MineTiaWomanModelBuilder) o;
    if (userId != that.userId) {
      return false;
    }
    // Comparison that tolerates null: two null strings are equal, and null against a value is not.
    if (avatarUrl != null ? !avatarUrl.equals(that.avatarUrl) : that.avatarUrl != null) {
      return false;
    }
    if (nickname != null ? !nickname.equals(that.nickname) : that.nickname != null) {
      return false;
    }
    if (vipOrNot != that.vipOrNot) {
      return false;
    }
    if (authOrNot != that.authOrNot) {
      return false;
    }
    if (hasDiamonds != that.hasDiamonds) {
      return false;
    }
    if (timeString != null ? !timeString.equals(that.timeString) : that.timeString != null) {
      return false;
    }
    if (canStartChat != that.canStartChat) {
      return false;
    }
    if (onStartChatClick != null ? !onStartChatClick.equals(that.onStartChatClick) : that.onStartChatClick != null) {
      return false;
    }
    if (onEffectFinished != null ? !onEffectFinished.equals(that.onEffectFinished) : that.onEffectFinished != null) {
      return false;
    }
    if (onAvatarClick != null ? !onAvatarClick.equals(that.onAvatarClick) : that.onAvatarClick != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode();
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    // Folds the 64-bit id into an int by XOR of its two halves. For example, (1L<<32)|1 gives
    // 0x1_0000_0000, which casts to 0.
    result = 31 * result + (int) (userId ^ (userId >>> 32));
    result = 31 * result + (avatarUrl != null ? avatarUrl.hashCode() : 0);
    result = 31 * result + (nickname != null ? nickname.hashCode() : 0);
    result = 31 * result + 0;
    // Each boolean adds 1 or 0 after the multiply by 31.
    result = 31 * result + (vipOrNot ? 1 : 0);
    result = 31 * result + (authOrNot ? 1 : 0);
    result = 31 * result + (hasDiamonds ? 1 : 0);
    result = 31 * result + (timeString != null ? timeString.hashCode() : 0);
    result = 31 * result + (canStartChat ? 1 : 0);
    result = 31 * result + (onStartChatClick != null ? onStartChatClick.hashCode() : 0);
    result = 31 * result + (onEffectFinished != null ? onEffectFinished.hashCode() : 0);
    result = 31 * result + (onAvatarClick != null ? onAvatarClick.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    // Prints the data fields only. The callbacks, location and videoCallOpen are left out.
    return "MineTiaWomanEpoxyModel_{"
        + "userId=" + userId
        + ", avatarUlr=" + avatarUrl
        + ", nickname=" + nickname
        + ", age=" + 0
        + ", vipOrNot=" + vipOrNot
        + ", authOrNot=" + authOrNot
        + ", hasDiamonds=" + hasDiamonds
        + ", timeString=" + timeString
        + ", canStartChat=" + canStartChat
        + "}"
        + super.toString();
  }

  // Setters under the names MineTiaController uses; each writes the field the row binds.

  /** Row position as the model id. */
  public MineTiaWomanModelBuilder l(int position) {
    // The position is widened to a long id, so position 3 gives id 3. Rows built with equal
    // positions get equal ids.
    super.id((long) position);
    return this;
  }

  public MineTiaWomanModelBuilder uid(long uid) {
    // Forwards to userId, which SvgaVideoLoadedCallback stores as the SVGA view's tag.
    return userId(uid);
  }

  public MineTiaWomanModelBuilder avatar(String avatar) {
    return avatarUrl(avatar);
  }

  public MineTiaWomanModelBuilder realVerified(boolean realVerified) {
    return authOrNot(realVerified);
  }

  /** The viewer's location text; kept on the model (the row layout shows no location). */
  public String location;

  /**
   * Stored only: neither bind nor equals nor hashCode reads it, so changing it alone leaves the
   * model equal to its previous one.
   */
  public MineTiaWomanModelBuilder location(String location) {
    onMutation();
    this.location = location;
    return this;
  }

  /** Whether the viewer takes video calls; kept on the model (the row layout has no video-call mark). */
  public boolean videoCallOpen;

  /**
   * Like location, it is invisible to bind, equals and hashCode.
   */
  public MineTiaWomanModelBuilder videoCallOpen(boolean videoCallOpen) {
    onMutation();
    this.videoCallOpen = videoCallOpen;
    return this;
  }

  public MineTiaWomanModelBuilder visitTime(String visitTime) {
    // Forwards to timeString, which bind writes into the time text as given, with no formatting.
    return timeString(visitTime);
  }

  /** Once greeted, the row's button starts the chat. */
  public MineTiaWomanModelBuilder greeted(boolean greeted) {
    // Forwards to canStartChat. SvgaClickContinuation reads it when tapped to choose the chat
    // callback. SvgaVideoLoadedCallback turns it into 1.0 or 0.0.
    return canStartChat(greeted);
  }

  public MineTiaWomanModelBuilder onChatClick(Function0<Unit> onChatClick) {
    // Forwards to onStartChatClick, which only runs when canStartChat is true at tap time.
    return onStartChatClick(onChatClick);
  }

  /** A tap on the say-hi effect before greeting runs this (onEffectFinished) and replays the effect. */
  public MineTiaWomanModelBuilder onSayHiClick(Function0<Unit> onSayHiClick) {
    return onEffectFinished(onSayHiClick);
  }

  /** A tap on the row runs the avatar callback. */
  public MineTiaWomanModelBuilder onItemClick(Function0<Unit> onItemClick) {
    return onAvatarClick(onItemClick);
  }
}
