package app.userdetail;

import androidx.lifecycle.ViewModel;

import cn.jalvatra.android.api.profile.EmotionalQAInDetail;
import cn.jalvatra.android.api.profile.Hobby;
import cn.jalvatra.android.api.user.UserInfoRich;

import java.util.List;

/**
 * Holds the profile and its three lists. UserInfoFragment seeds all four from the same parcel and
 * observes the three lists.
 */
public final class UserInfoViewModel extends ViewModel {
    public final androidx.lifecycle.a0_2<UserInfoRich> userInfoLiveData = new androidx.lifecycle.a0_2<>();
    public final androidx.lifecycle.a0_2<List<String>> tagsLiveData = new androidx.lifecycle.a0_2<>();
    public final androidx.lifecycle.a0_2<List<EmotionalQAInDetail>> qaLiveData = new androidx.lifecycle.a0_2<>();
    public final androidx.lifecycle.a0_2<List<Hobby>> hobbiesLiveData = new androidx.lifecycle.a0_2<>();
}
