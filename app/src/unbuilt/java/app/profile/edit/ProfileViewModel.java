package app.profile.edit;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.s0_2;

/**
 * Only progressData is built with a starting value, 0. The other holders are built without one.
 */
public final class ProfileViewModel extends s0_2 {
    public final a0_2<String> nicknameData = new a0_2<>();
    public final a0_2<Integer> progressData = new a0_2<>(0);
    public final a0_2<String> genderData = new a0_2<>();
    public final a0_2<String> birthdayData = new a0_2<>();
    public final a0_2<String> heightData = new a0_2<>();
    public final a0_2<String> cityData = new a0_2<>();
}
