/*
 * Observable profile edit fields kept in a ViewModel so they outlive configuration changes;
 * progress starts at 0, and the other fields hold no value until set.
 */
package app.profile.edit;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public final class ProfileViewModel extends ViewModel {
    public final MutableLiveData<String> nicknameData = new MutableLiveData<>();
    public final MutableLiveData<Integer> progressData = new MutableLiveData<>(0);
    public final MutableLiveData<String> genderData = new MutableLiveData<>();
    public final MutableLiveData<String> birthdayData = new MutableLiveData<>();
    public final MutableLiveData<String> heightData = new MutableLiveData<>();
    public final MutableLiveData<String> cityData = new MutableLiveData<>();
}
