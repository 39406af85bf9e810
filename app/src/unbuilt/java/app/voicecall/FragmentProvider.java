package app.voicecall;

import androidx.fragment.app.Fragment;

/**
 * Supplies this fragment as the source for the view model owner.
 */
public final class FragmentProvider extends bd.l_2 implements ad.a_2 {
   public final Fragment fragment;

   public FragmentProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object C() {
      return this.fragment;
   }
}
