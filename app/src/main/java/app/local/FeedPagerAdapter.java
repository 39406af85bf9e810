/*
 * Pager adapter for LocalFragment that hands the titles to ListTitleFragmentAdapter and builds a
 * new child fragment for each requested page.
 */
package app.local;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;
import pager.ListTitleFragmentAdapter;

import java.util.List;

public final class FeedPagerAdapter extends ListTitleFragmentAdapter {
  public FeedPagerAdapter(LocalFragment fragment, List titles) {
    super(fragment, titles);
    Intrinsics.checkNotNullParameter(fragment, "fragmentHost");
    Intrinsics.checkNotNullParameter(titles, "titles");
  }

  @Override
  public final Fragment createFragment(int position) {
    // Position 0 gives LocalRecommendFragment; any other position, for example 1, gives
    // LikeFragment.
    if (position == 0) {
      return new LocalRecommendFragment();
    }
    return new LikeFragment();
  }
}
