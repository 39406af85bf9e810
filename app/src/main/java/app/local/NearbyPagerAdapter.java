/*
 * Pager adapter for LocalFragment that hands the titles to ListTitleFragmentAdapter and builds a
 * new child fragment for each requested page.
 */
package app.local;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;
import pager.ListTitleFragmentAdapter;

import java.util.List;

public final class NearbyPagerAdapter extends ListTitleFragmentAdapter {
  public NearbyPagerAdapter(LocalFragment fragment, List titles) {
    super(fragment, titles);
    Intrinsics.checkNotNullParameter(fragment, "fragmentHost");
    Intrinsics.checkNotNullParameter(titles, "titles");
  }

  @Override
  public final Fragment createFragment(int position) {
    // Position 0 gives NearbyFragment; any other position, for example 1, gives
    // NearbyFeedFragment.
    if (position == 0) {
      return new NearbyFragment();
    }
    return new NearbyFeedFragment();
  }
}
