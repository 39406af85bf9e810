/*
 * Concrete Epoxy model for a title row. It adds chainable setters, Epoxy's state checks and
 * equality on the title text. The setter flags a mutation first, and the bind hooks verify that
 * the state still matches its state when the model was added, which holds because hashCode covers
 * the title.
 */
package level;

import album.HashCombiner;

import com.airbnb.epoxy.GeneratedModel;

import com.airbnb.epoxy.EpoxyController;
import kotlin.jvm.internal.Intrinsics;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.ViewParent;

public final class TitleModel extends TitleModelBase implements GeneratedModel<TitleHolder> {
   public TitleModel() {
   }

   @Override
   public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, TitleHolder holder, int position) {
      this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public final void handlePostBind(TitleHolder holder, int position) {
      this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   @Override
   public final void addTo(EpoxyController controller) {
      super.addTo(controller);
      this.addWithDebugValidation(controller);
   }

   public final TitleModel withDefaultTitle() {
      // Sets the id from the text "title", so every model set up this way shares one id.
      this.id("title");
      return this;
   }

   public final TitleModel setTitle(String title) {
      // The mutation is flagged before the write so Epoxy can reject edits after the model is
      // added; a null title is refused.
      this.onMutation();
      Intrinsics.checkNotNullParameter(title, "<set-?>");
      this.title = title;
      return this;
   }

   @Override
   public final EpoxyModel id(long id) {
      super.id(id);
      return this;
   }

   /**
    * Both unbind overloads are empty, so a title row releases nothing when it is recycled.
    */
   @Override
   public final void unbind(Object holder) {
      // nothing to unbind
   }

   @Override
   public final TitleHolder createNewHolder(ViewParent parent) {
      return new TitleHolder();
   }

   @Override
   public final void unbind(TitleHolder holder) {
      // nothing to unbind
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TitleModel)) {
         return false;
      } else if (!super.equals(other)) {
         return false;
      } else {
         TitleModel otherModel = (TitleModel)other;
         // A null title matches only another null title.
         return this.title != null ? this.title.equals(otherModel.title) : otherModel.title == null;
      }
   }

   @Override
   public final int hashCode() {
      // Adds the title's hash to the combined base hash; a null title adds 0.
      return HashCombiner.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31) + (this.title != null ? this.title.hashCode() : 0);
   }

   @Override
   public final String toString() {
      return "LevelTitle_{title=" + this.title + "}" + super.toString();
   }
}
