/*
 * Zero-argument function that produces the ViewModelProvider.Factory for NearbyFragment's
 * CountdownViewModel. It calls viewModelFactory from app.raltetor with the held fragment and a
 * label naming requireActivity()'s default factory.
 */
package app.local;

import kotlin.jvm.functions.Function0;
import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Lambda;
import app.raltetor.ViewModelFactoryKt;

public final class NearbyFactoryProvider extends Lambda implements Function0 {
  public final Fragment fragment;

  public NearbyFactoryProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    return ViewModelFactoryKt.viewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
  }
}
