/*
 * Returns the hosting activity's default CreationExtras. requireActivity throws
 * IllegalStateException when the fragment is not attached.
 */
package app.local;

import kotlin.jvm.functions.Function0;
import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Lambda;

public final class FeedStoreProvider extends Lambda implements Function0 {
  public final Fragment fragment;

  public FeedStoreProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    return fragment.requireActivity().getDefaultViewModelCreationExtras();
  }
}
