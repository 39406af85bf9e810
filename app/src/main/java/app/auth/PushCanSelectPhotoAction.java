/*
 * Fills a parameter map, received as the $this$pushAsync receiver, by setting canSelectPhoto to
 * Boolean.TRUE. A null map throws NullPointerException, and an existing canSelectPhoto entry is
 * replaced by Map.put. The single shared instance holds no state.
 */
package app.auth;

import java.util.Map;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class PushCanSelectPhotoAction extends Lambda<Unit> implements Function1<Map<String, Object>, Unit> {

  public static final PushCanSelectPhotoAction INSTANCE;

  static {
      PushCanSelectPhotoAction instance = new PushCanSelectPhotoAction();
      INSTANCE = instance;
  }

  public PushCanSelectPhotoAction() {
    super(1);
  }

  @Override
  public final Unit invoke(Map<String, Object> params) {
      Map map = (Map) params;
      Intrinsics.checkNotNullParameter(map, "$this$pushAsync");
      map.put("canSelectPhoto", Boolean.TRUE);
      return Unit.INSTANCE;
  }
}
