package app.party;

import pb.user.UserInfo;

public final class VipUserFilter extends bd.l_2 implements ad.l_2 {
    public static final VipUserFilter INSTANCE = new VipUserFilter();

    public VipUserFilter() {
        super(1);
    }

    /**
     * Maps a UserInfo to its VIP flag; any other argument type fails the cast.
     */
    @Override
    public final Object m(Object value) {
        UserInfo userInfo = (UserInfo) value;
        bd.k_2.f(userInfo, "$this$$receiver");
        return userInfo.getIsVip();
    }
}
