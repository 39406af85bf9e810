/*
 * Returns the fragment it was built with; NearbyOwnerProvider wraps it so that this fragment
 * becomes the ViewModelStoreOwner for SameCityViewModel.
 */
package app.local;

import kotlin.jvm.functions.Function0;
import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Lambda;

public final class NearbyFragmentProvider extends Lambda implements Function0 {
  public final Fragment fragment;

  public NearbyFragmentProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    return fragment;
  }
}
