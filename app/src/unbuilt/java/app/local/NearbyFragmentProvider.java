package app.local;

import ad.Function0;
import androidx.fragment.app.Fragment;
import bd.Lambda;

/**
 * Returns the fragment itself, making it the SameCityViewModel owner.
 */
public final class NearbyFragmentProvider extends Lambda implements Function0 {
  public final Fragment fragment;

  public NearbyFragmentProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final Object C() {
    return fragment;
  }
}
