/*
 * Holds the shown user and its tag, Q&A and hobby lists as separate LiveData values, all unset at
 * creation. UserInfoFragment seeds all four in onCreate. It observes the three lists to redraw
 * those sections.
 */
package app.userdetail;

import androidx.lifecycle.ViewModel;

import cn.jalvatra.android.api.profile.EmotionalQAInDetail;
import cn.jalvatra.android.api.profile.Hobby;
import cn.jalvatra.android.api.user.UserInfoRich;

import java.util.List;
import androidx.lifecycle.MutableLiveData;

public final class UserInfoViewModel extends ViewModel {
    public final MutableLiveData<UserInfoRich> userInfoLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<String>> tagsLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<EmotionalQAInDetail>> qaLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<Hobby>> hobbiesLiveData = new MutableLiveData<>();
}
