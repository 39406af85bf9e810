/*
 * Yields the ViewModelStore for NearbyFeedFragment's CountdownViewModel. It passes the fragment
 * and a label naming requireActivity().viewModelStore to viewModelStore from app.raltetor.
 */
package app.local;

import kotlin.jvm.functions.Function0;
import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Lambda;
import app.raltetor.ViewModelStoreKt;

public final class FeedViewModelStoreProvider extends Lambda implements Function0 {
  public final Fragment fragment;

  public FeedViewModelStoreProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    return ViewModelStoreKt.viewModelStore(fragment, "requireActivity().viewModelStore");
  }
}
