package app.profile.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.me.MeItem;

import java.util.List;

/**
 * Holds the list of items; the value is null until something is posted.
 */
public final class ItemListViewModel extends ViewModel {
    public final MutableLiveData<List<MeItem>> _items = new MutableLiveData<>();

    /** The list, under the name the property list page reads it by. */
    public final MutableLiveData<List<MeItem>> items = _items;

    public ItemListViewModel() {
    }
}
