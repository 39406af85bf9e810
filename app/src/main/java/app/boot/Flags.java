/*
 * Holds one process-wide MutableLiveData that starts as false and is created lazily by FlagFactory
 * on the first access of enabledState; every later access returns that same instance.
 */
package app.boot;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class Flags {

  public static final Lazy enabledState = LazyKt.lazy(Flags.FlagFactory.INSTANCE);

  public static final class FlagFactory extends Lambda implements Function0 {

    public static final FlagFactory INSTANCE = new FlagFactory();

    public FlagFactory() {
      super(0);
    }

    @Override
    public final Object invoke() {
      return new MutableLiveData(Boolean.FALSE);
    }
  }
}
