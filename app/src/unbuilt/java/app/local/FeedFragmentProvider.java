package app.local;

import ad.Function0;
import androidx.fragment.app.Fragment;
import bd.Lambda;

/**
 * Returns the fragment itself, making it the RecommendViewModel owner.
 */
public final class FeedFragmentProvider extends Lambda implements Function0 {
  public final Fragment fragment;

  public FeedFragmentProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final Object C() {
    return fragment;
  }
}
