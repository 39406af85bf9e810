package app.ids;

import android.content.SharedPreferences;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "pub.fury.uuid.UUIDHelper", f = "UUIDHelper.kt", l = {148}, m = "getGoogleAdId")
public final class GoogleAdIdState extends ContinuationImpl {
  public SharedPreferences prefs;
  public Object result;
  public int label;
  public final UuidHelper owner;

  public GoogleAdIdState(UuidHelper uuidHelper, Continuation<? super GoogleAdIdState> continuation) {
    super((Continuation) continuation);
    this.owner = uuidHelper;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Marks the call as resumed before re-entering the suspend function.
    this.label |= Integer.MIN_VALUE;
    // The second argument is null; the resumed call continues from this state.
    return UuidHelper.getGoogleAdId(this.owner, null, this);
  }
}
