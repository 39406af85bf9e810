/*
 * ViewModel exposing a LiveData list of PackageGift values that observers can watch and producers
 * can post into.
 */
package app.gift.panel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import cn.jalvatra.android.pay.gifts.PackageGift;

import java.util.List;

public final class PackageGiftViewModel extends ViewModel {
    public final MutableLiveData<List<PackageGift>> packageGifts = new MutableLiveData<>();
}
