package level;

import album.HashCombiner;

import bd.k_2;

import com.airbnb.epoxy.p_2;
import com.airbnb.epoxy.s_2;
import com.airbnb.epoxy.u_2;
import com.airbnb.epoxy.x;

public final class TitleModel extends TitleModelBase implements x<TitleHolder> {
   public TitleModel() {
   }

   @Override
   public final void a(Object holder, int position) {
      this.r(position, "The model was changed between being added to the controller and being bound.");
   }

   @Override
   public final void b(int position, Object holder) {
      this.r(position, "The model was changed during the bind call.");
   }

   @Override
   public final void c(p_2 controller) {
      controller.addInternal(this);
      this.d(controller);
   }

   public final TitleModel withDefaultTitle() {
      this.k("title");
      return this;
   }

   /**
    * Runs n() before the write, like the setters in LevelItemModel.
    */
   public final TitleModel setTitle(String title) {
      this.n();
      k_2.f(title, "<set-?>");
      this.title = title;
      return this;
   }

   @Override
   public final u_2 j(long id) {
      super.j(id);
      return this;
   }

   @Override
   public final void q(Object holder) {
      // nothing to unbind
   }

   @Override
   public final s_2 t() {
      return new TitleHolder();
   }

   @Override
   public final void q(s_2 holder) {
      // nothing to unbind
   }

   /**
    * Equal only when the superclass check passes and the titles match. Two null titles count as
    * equal.
    */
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
         return this.title != null ? this.title.equals(otherModel.title) : otherModel.title == null;
      }
   }

   @Override
   public final int hashCode() {
      // Folds the title hash into the combined superclass hash, matching what equals compares.
      return HashCombiner.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31) + (this.title != null ? this.title.hashCode() : 0);
   }

   @Override
   public final String toString() {
      return "LevelTitle_{title=" + this.title + "}" + super.toString();
   }
}
