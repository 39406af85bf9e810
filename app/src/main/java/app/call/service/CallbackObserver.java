/*
 * Adapts a LiveData-style Observer to a Kotlin callback, forwarding each emitted value unchanged.
 */
package app.call.service;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/** Observer that hands every emitted value to a callback; kind tells the registering sites apart. */
public final class CallbackObserver implements Observer {
  public final int kind;
  public final Function1 callback;

  public CallbackObserver(int i, Function1 function1) {
    this.kind = i;
    this.callback = function1;
  }

  @Override
  public final void onChanged(Object t) {
    // Every branch, default included, makes the same callback call, so any kind value, even one
    // outside 0 to 4, gives the same result.
    switch (this.kind) {
      case 0:
        this.callback.invoke(t);
        break;
      case 1:
        this.callback.invoke(t);
        break;
      case 2:
        this.callback.invoke(t);
        break;
      case 3:
        this.callback.invoke(t);
        break;
      case 4:
        this.callback.invoke(t);
        break;
      default:
        this.callback.invoke(t);
        break;
    }
  }
}
