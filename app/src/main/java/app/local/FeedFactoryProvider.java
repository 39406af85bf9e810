/*
 * Zero-argument function that produces the ViewModelProvider.Factory for NearbyFeedFragment's
 * CountdownViewModel. It calls viewModelFactory from app.raltetor with the held fragment and a
 * label naming requireActivity()'s default factory.
 */
package app.local;

import kotlin.jvm.functions.Function0;
import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Lambda;
import app.raltetor.ViewModelFactoryKt;

public final class FeedFactoryProvider extends Lambda implements Function0 {
  public final Fragment fragment;

  public FeedFactoryProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    return ViewModelFactoryKt.viewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
  }
}
