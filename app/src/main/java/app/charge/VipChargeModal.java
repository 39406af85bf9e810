/*
 * Sets up the VIP purchase dialog once its view exists. It builds commodities from the configured
 * specs, picks an initial selection, shows them in a three-column grid, wires the close and
 * payment buttons, and shows a tappable terms disclaimer only for one provider id.
 * commodityAdapter is the state shared with the pay jobs, which read the selection through
 * findSelectedVip. A pay tap with no commodities finds nothing and publishes nothing. Close
 * publishes a null result, while each pay button publishes a ChargeVipResult.
 */
package app.charge;

import app.config.ConfigManager;
import app.payment.PaymentChannelsKt;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jalvatra.android.config.VipSpec;

import com.google.android.material.button.MaterialButton;

import app.pay.vip.VipCommodity;

import java.util.ArrayList;
import java.util.Iterator;

import app.holder.ListenerHolder;

import app.ui.base.BaseRouterDialog;

import kotlin.jvm.internal.Intrinsics;

import app.boot.AppHost;
import app.boot.ItemInfo;

import app.view2.ViewCache;
import app.view2.ViewLookup;

import app.list.GridSpacingItemDecoration;

import richtext.RichText;
import kotlin.collections.CollectionsKt;
import com.blankj.utilcode.util.SizeUtils;

public final class VipChargeModal extends BaseRouterDialog implements ViewLookup {
    public static final int INITIAL_SELECTION = 0;

    static {
        new Companion();
    }

    /**
     * Theme resource returned by getThemeResId.
     */
    public final int themeResId = 2131951650;

    /**
     * Every findView call on this modal is delegated to this cache.
     */
    public final ViewCache presenter = new ViewCache();

    /**
     * Stays null until onViewCreated finds at least one commodity; findSelectedVip reads it for
     * the pay jobs.
     */
    public VipItemAdapter commodityAdapter;

    // Spec of the first selected commodity, or null when none is selected.
    public static final VipSpec findSelectedVip(VipChargeModal modal) {
        // Returns null unless onViewCreated built the adapter. That happens only when at least one
        // commodity was listed.
        VipItemAdapter adapter = modal.commodityAdapter;
        if (adapter == null) {
            return null;
        }
        // Returns the first item whose isSelected is true. For flags false, true, true it returns
        // the second item's spec; for all false it returns null.
        Iterator<VipCommodity> iterator = adapter.items.iterator();
        VipCommodity selected;
        do {
            if (!iterator.hasNext()) {
                selected = null;
                break;
            }
            selected = iterator.next();
        } while (!selected.isSelected);
        return selected != null ? selected.spec : null;
    }

    @Override // app.view2.ViewLookup
    public final <T extends View> T findView(ViewLookup owner, int id) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        return presenter.findView(owner, id);
    }

    @Override // app.ui.base.BaseRouterDialog
    public final int getLayoutResId() {
        return 2131558886;
    }

    @Override // app.ui.base.BaseRouterDialog
    public final int getThemeResId() {
        return themeResId;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The close icon is optional; when present, tapping it runs VipCloseJob through
        // VipCloseClickListener.
        ImageView closeButton = (ImageView) findView(this, 2131362175);
        if (closeButton != null) {
            closeButton.setOnClickListener(new VipCloseClickListener(closeButton, closeButton, this));
        }

        ConfigManager.INSTANCE.getClass();
        Iterable categories;
        // When isExtraFlagOne() is true every configured spec is offered; otherwise specs whose
        // h() is zero or negative are dropped.
        if (ConfigManager.isExtraFlagOne()) {
            categories = ConfigManager.getProductCategories();
        } else {
            Iterable specs = ConfigManager.getProductCategories();
            ArrayList<VipSpec> filtered = new ArrayList<>();
            for (Object element : specs) {
                VipSpec spec = (VipSpec) element;
                // The test is a negated <=, so a NaN h() is kept. For h() values 0, 12.5 and -1,
                // only the 12.5 spec remains.
                if (!(spec.h() <= 0.0f)) {
                    filtered.add(spec);
                }
            }
            categories = filtered;
        }

        // Sized to the category count when categories is a Collection, or 10 otherwise.
        ArrayList<VipCommodity> commodities = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(categories, 10));
        for (Object element : categories) {
            VipSpec vipSpec = (VipSpec) element;
            // Each commodity starts with the selected flag from its spec's m(); the steps below
            // may override it.
            boolean selected = vipSpec.m();
            commodities.add(new VipCommodity(vipSpec, selected));
        }
        // With no commodities, the adapter, selection and grid steps are skipped and
        // commodityAdapter stays null.
        if (!commodities.isEmpty()) {
            commodityAdapter = new VipItemAdapter(SizeUtils.dp2px(100), commodities);
            String string = requireArguments().getString("defaultSn", "");
            Intrinsics.checkNotNullExpressionValue(string, "requireArguments().getString(\"defaultSn\", \"\")");
            boolean hasMatch = false;
            // A non-empty defaultSn argument picks the first commodity whose spec n() equals it.
            // The argument defaults to empty, which skips this search.
            if (string.length() > 0) {
                Iterator<VipCommodity> iterator = commodities.iterator();
                int matchIndex = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        matchIndex = -1;
                        break;
                    }
                    String sn = iterator.next().spec.n();
                    String defaultSn = requireArguments().getString("defaultSn", "");
                    Intrinsics.checkNotNullExpressionValue(defaultSn, "requireArguments().getString(\"defaultSn\", \"\")");
                    if (Intrinsics.areEqual(sn, defaultSn)) {
                        break;
                    }
                    matchIndex++;
                }
                // On a match, every flag is cleared and only that item is set. For a match at
                // index 2 of four, the flags become false, false, true, false.
                if (matchIndex != -1) {
                    for (VipCommodity commodity : commodities) {
                        commodity.isSelected = false;
                    }
                    commodities.get(matchIndex).isSelected = true;
                    hasMatch = true;
                }
            }

            // Without a defaultSn match, the m() flags stand even when several are true; the first
            // commodity is selected only when none is.
            if (!hasMatch) {
                Iterator<VipCommodity> iterator = commodities.iterator();
                int selectedIndex = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        selectedIndex = -1;
                        break;
                    } else if (!iterator.next().isSelected) {
                        selectedIndex++;
                    } else {
                        break;
                    }
                }
                if (!(selectedIndex != -1)) {
                    commodities.get(0).isSelected = true;
                }
            }

            RecyclerView recyclerView = (RecyclerView) findView(this, 2131362599);
            VipItemAdapter adapter = commodityAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("commodityAdapter");
                throw null;
            }
            recyclerView.setAdapter(adapter);
            // Three columns with 4 dp spacing, matching the span count of the layout manager
            // below.
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(SizeUtils.dp2px(4), 3, false));
            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3));
        }
        // The four payment buttons go to updatePaymentButtons before their listeners are attached
        // below, where each is null-checked.
        PaymentChannelsKt.updatePaymentButtons(
                (MaterialButton) findView(this, 2131363535),
                (MaterialButton) findView(this, 2131363533),
                (MaterialButton) findView(this, 2131361946),
                (MaterialButton) findView(this, 2131361947)
        );

        MaterialButton publishButton = (MaterialButton) findView(this, 2131363535);
        if (publishButton != null) {
            // The primary button publishes a purchase using the primary channel's payment info;
            // the subscribe button below uses the secondary channel.
            publishButton.setOnClickListener(new PrimaryPayClickListener(publishButton, publishButton, this));
        }

        MaterialButton subscribeButton = (MaterialButton) findView(this, 2131363533);
        if (subscribeButton != null) {
            subscribeButton.setOnClickListener(new SecondaryPayClickListener(subscribeButton, subscribeButton, this));
        }

        MaterialButton prioritySlot = (MaterialButton) findView(this, 2131361946);
        if (prioritySlot != null) {
            prioritySlot.setOnClickListener(new PaymentOptionClickListener(prioritySlot, prioritySlot, this));
        }

        MaterialButton postSlot = (MaterialButton) findView(this, 2131361947);
        if (postSlot != null) {
            postSlot.setOnClickListener(new PaymentOptionAltClickListener(postSlot, postSlot, this));
        }

        // The provider must be set before this dialog opens; otherwise onViewCreated stops here
        // with UninitializedPropertyAccessException.
        ListenerHolder.Listener listener = ListenerHolder.provider;
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("provider");
            throw null;
        }
        // Only a provider with this exact id sees the disclaimer; any other provider gets it set
        // to GONE.
        if (Intrinsics.areEqual(listener.getId(), "cn.jalvatra.android.oppo")) {
            TextView disclaimerText = (TextView) findView(this, 2131362302);
            Intrinsics.checkNotNullExpressionValue(disclaimerText, "disclaimer");
            disclaimerText.setVisibility(0);
            AppHost.INSTANCE.getClass();
            ItemInfo itemInfo = AppHost.hostInfo;
            if (itemInfo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("hostInfo");
                throw null;
            }
            // Rich-text markup whose tappable span targets the host subtitle followed by
            // "/term/payment_terms"; hostInfo must already be set or this throws.
            String disclaimerMarkup = "开通会员代表接受<<<r tap=" + (itemInfo.getSubtitle() + "/term/payment_terms") + ">会员服务协议</r>>>";
            TextView disclaimerText2 = (TextView) findView(this, 2131362302);
            Intrinsics.checkNotNullExpressionValue(disclaimerText2, "disclaimer");
            // Tapping the span calls DisclaimerSpanHandler, which opens the terms in a web modal.
            RichText.render(disclaimerText2, disclaimerMarkup, new DisclaimerSpanHandler(this));
        } else {
            TextView disclaimerText = (TextView) findView(this, 2131362302);
            Intrinsics.checkNotNullExpressionValue(disclaimerText, "disclaimer");
            disclaimerText.setVisibility(8);
        }

    }

    public static final class Companion {
    }
}
