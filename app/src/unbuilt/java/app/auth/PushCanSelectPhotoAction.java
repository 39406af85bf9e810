package app.auth;

import java.util.Map;

public final class PushCanSelectPhotoAction extends bd.l_2 implements ad.l_2 {

  public static final PushCanSelectPhotoAction INSTANCE;

  static {
      PushCanSelectPhotoAction instance = new PushCanSelectPhotoAction();
      INSTANCE = instance;
  }

  public PushCanSelectPhotoAction() {
    super(1);
  }

  @Override
  public final Object m(Object params) {
      Map map = (Map) params;
      bd.k_2.f(map, "$this$pushAsync");
      // Always sets canSelectPhoto to true and adds no other key.
      map.put("canSelectPhoto", Boolean.TRUE);
      return pc.m_2.a;
  }
}
