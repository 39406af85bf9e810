/*
 * Adds unlock details for one function id to a parameter map. These are the level required, read
 * from the level info cached in AclManager, and the id itself. The id is fixed at construction and
 * decides which per-function getter is read. A null map throws NullPointerException before
 * anything is read.
 */
package app.auth;

import java.util.Map;

import app.config.AclManager;
import cn.jalvatra.android.config.AclFuncAvailableLevelInfo;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class PushUnlockLevelAction extends Lambda<Unit> implements Function1<Map<String, Object>, Unit> {

  /**
   * Only ids 17 to 24 map to a getter. Any other id records level 0.
   */
  public final int funcId;

  public PushUnlockLevelAction(int funcId) {
      super(1);
      this.funcId = funcId;
  }

  @Override
  public final Unit invoke(Map<String, Object> map) {
      Map params = (Map) map;
      Intrinsics.checkNotNullParameter(params, "$this$pushAsync");
      AclFuncAvailableLevelInfo aclFuncAvailableLevelInfo = AclManager.aclFuncAvailableLevelInfo;
      // This default is kept when AclManager has no level info yet or funcId matches no case. For
      // example, funcId 25 yields unlock_level 0 and unlock_func_name 25.
      int level = 0;
      if (aclFuncAvailableLevelInfo != null) {
          switch (funcId) {
              case 17:
                  level = aclFuncAvailableLevelInfo.getFunc17Level();
                  break;
              case 18:
                  level = aclFuncAvailableLevelInfo.getFunc18Level();
                  break;
              case 19:
                  level = aclFuncAvailableLevelInfo.getFunc19Level();
                  break;
              case 20:
                  level = aclFuncAvailableLevelInfo.getFunc20Level();
                  break;
              case 21:
                  level = aclFuncAvailableLevelInfo.getFunc21Level();
                  break;
              case 22:
                  level = aclFuncAvailableLevelInfo.getFunc22Level();
                  break;
              case 23:
                  level = aclFuncAvailableLevelInfo.getFunc23Level();
                  break;
              case 24:
                  level = aclFuncAvailableLevelInfo.getFunc24Level();
                  break;
          }
      }
      // Both values are put as boxed Integers and replace any earlier unlock_level or
      // unlock_func_name entries in the map.
      params.put("unlock_level", level);
      params.put("unlock_func_name", funcId);
      return Unit.INSTANCE;
  }
}
