package app.gift.panel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.a0_2;

import cn.jalvatra.android.pay.gifts.PackageGift;

import java.util.List;

/**
 * Holds the package gift list so it outlives configuration changes of the screen.
 */
public final class PackageGiftViewModel extends ViewModel {
    public final a0_2<List<PackageGift>> packageGifts = new a0_2<>();
}
