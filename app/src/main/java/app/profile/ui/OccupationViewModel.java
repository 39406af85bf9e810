package app.profile.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.jalvatra.android.api.profile.OccupationTypeModel;

import java.util.List;

/**
 * Holds the occupation types; the value stays null until loading posts a list.
 */
public final class OccupationViewModel extends ViewModel {
    public final MutableLiveData<List<OccupationTypeModel>> _occupations = new MutableLiveData<>();

    /** The occupation types, under the name the loader sets them by. */
    public final MutableLiveData<List<OccupationTypeModel>> occupations = _occupations;

    public OccupationViewModel() {
    }
}
