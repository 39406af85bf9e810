/*
 * Continuation state for UuidHelper.getGoogleAdId. It keeps the owning helper, the value it was
 * resumed with and a label. On resume it calls getGoogleAdId again, passing itself as the
 * continuation and null as the second argument.
 */
package app.ids;

import android.content.SharedPreferences;

import sc.d_2;

import uc.c_2;
import uc.e_2;

@e_2(c = "pub.fury.uuid.UUIDHelper", f = "UUIDHelper.kt", l = {148}, m = "getGoogleAdId")
public final class GoogleAdIdState extends c_2 {
  public SharedPreferences prefs;
  public Object result;
  public int label;
  public final UuidHelper owner;

  public GoogleAdIdState(UuidHelper uuidHelper, d_2<? super GoogleAdIdState> continuation) {
    super((d_2) continuation);
    this.owner = uuidHelper;
  }

  @Override
  public final Object n(Object result) {
    this.result = result;
    // Marks the call as resumed before re-entering the suspend function.
    this.label |= Integer.MIN_VALUE;
    return UuidHelper.getGoogleAdId(this.owner, null, this);
  }
}
