package app.voicecall;

import cn.jalvatra.android.api.user.UserInfo;

import scope.task.CoroutineScopes;

/**
 * Bound reference to the fragment's OnUserItemClick, used as the row click callback. The receiver
 * must be a UsersVoiceCallFragment or the cast below fails.
 */
public final class UserItemClickRef extends bd.i_2 implements ad.l_2 {
   public UserItemClickRef(Object receiver) {
      super(1, receiver, UsersVoiceCallFragment.class, "OnUserItemClick", "OnUserItemClick(Lcn/jalvatra/android/api/user/UserInfo;)V");
   }

   @Override
   public final Object m(Object o) {
      UserInfo userInfo = (UserInfo) o;
      bd.k_2.f(userInfo, "p0");
      UsersVoiceCallFragment fragment = (UsersVoiceCallFragment) this.b;
      int defaultIndex = UsersVoiceCallFragment.defaultIndex;
      CoroutineScopes.Launcher.launch(fragment, 0L, new UserItemClickCoroutine(fragment, userInfo, null), 7);
      return pc.m_2.a;
   }
}
