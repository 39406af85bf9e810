/*
 * Handler for confirming the occupation choice. It scans the right-hand adapter of OccupationPage
 * for the first selected sub occupation. It then either shows a toast saying no occupation has
 * been chosen yet or passes that item's name to publishResult.
 */
package app.profile.ui;

import cn.jalvatra.android.api.profile.OccupationSubModel;

import app.permission.AppUiUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Iterator;

public final class OccupationConfirmHandler extends Lambda implements Function0 {
    public final OccupationPage occupationPage;

    public OccupationConfirmHandler(OccupationPage instance) {
        super(0);
        this.occupationPage = instance;
    }

    @Override
    public final Object invoke() {
        OccupationPage thisPage = occupationPage;

        OccupationAdapter rightAdapter = thisPage.rightAdapter;
        // rightAdapter is only assigned in onViewCreated, so calling this before the view exists
        // throws Kotlin's uninitialized-property exception.
        if (rightAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rightAdapter");
            throw null;
        }

        OccupationSubModel selectedItem = null;
        // Only the first selected item in list order is used. If several are flagged, later ones
        // are ignored.
        Iterator<OccupationSubModel> iterator = rightAdapter.occupations.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            OccupationSubModel model = (OccupationSubModel) next;
            if (model.selected) {
                selectedItem = (OccupationSubModel) next;
                break;
            }
        }

        if (selectedItem == null) {
            // When nothing is selected, a toast is shown and no result is published.
            AppUiUtils.showToast(thisPage.getContext(), "还未选择职业", false, null, 0, 0, 30);
        } else {
            // Publishes the name string only, not the model.
            thisPage.publishResult(selectedItem.getName());
        }

        return Unit.INSTANCE;
    }
}
