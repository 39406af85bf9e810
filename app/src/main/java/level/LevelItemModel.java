/*
 * Concrete Epoxy model for a level row. It adds chainable setters, Epoxy's state checks and value
 * equality over index and type. Setters flag a mutation before writing, and the bind hooks check
 * that the state is unchanged since the model was added; this works because hashCode covers index
 * and type.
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

public final class LevelItemModel extends BaseLevelModel implements GeneratedModel<LevelItemHolder> {
   public LevelItemModel() {
   }

   @Override
   public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, LevelItemHolder holder, int position) {
      // Raises an error naming the position if the model now differs from its state when it was
      // added.
      this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public final void handlePostBind(LevelItemHolder holder, int position) {
      this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   @Override
   public final void addTo(EpoxyController controller) {
      super.addTo(controller);
      // Debug validation is added after the normal add, so later changes can be detected.
      this.addWithDebugValidation(controller);
   }

   public final LevelItemModel setIndex(int index) {
      // onMutation comes before the write so that Epoxy can reject changes to a model it already
      // holds.
      this.onMutation();
      this.index = index;
      return this;
   }

   public final LevelItemModel setType(LevelType type) {
      this.onMutation();
      Intrinsics.checkNotNullParameter(type, "<set-?>");
      this.type = type;
      return this;
   }

   @Override
   public final EpoxyModel id(long id) {
      super.id(id);
      return this;
   }

   @Override
   public final LevelItemHolder createNewHolder(ViewParent parent) {
      return new LevelItemHolder();
   }

   @Override
   public final void unbind(LevelItemHolder holder) {
      // nothing to unbind
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LevelItemModel)) {
         return false;
      } else if (!super.equals(other)) {
         return false;
      } else {
         LevelItemModel otherModel = (LevelItemModel)other;
         if (this.index != otherModel.index) {
            return false;
         } else {
            // A null type matches only another null type.
            return this.type != null ? this.type.equals(otherModel.type) : otherModel.type == null;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds in the base hash, then the index, then the type. With a combined base C, index 3 and
      // a null type, the result is (C + 3) * 31.
      return (HashCombiner.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31) + this.index) * 31 + (this.type != null ? this.type.hashCode() : 0);
   }

   @Override
   public final String toString() {
      return "LevelItem_{index=" + this.index + ", type=" + this.type + "}" + super.toString();
   }
}
