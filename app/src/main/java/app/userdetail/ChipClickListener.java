/*
 * Click handler for a ReportUserFragment. Kind 0 closes the page by publishing a null result. Any
 * other kind makes the tapped reason chip the only selected child of the reason flow layout.
 */
package app.userdetail;

import android.view.View;

import com.nex3z.flowlayout.FlowLayout;

import java.util.Iterator;

import androidx.core.view.ViewGroupKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class ChipClickListener
implements View.OnClickListener {
    public final int kind;
    public final ReportUserFragment owner;

    public ChipClickListener(ReportUserFragment reportUserFragment, int n) {
        this.kind = n;
        this.owner = reportUserFragment;
    }

    @Override
    public final void onClick(View view) {
        int n = this.kind;
        ReportUserFragment reportUserFragment = this.owner;
        switch (n) {
            default: {
                // Tapping a chip that is already selected does nothing, so a selection cannot be
                // cleared by tapping it again.
                if (!view.isSelected()) {
                    // The view is known to be unselected at this point, so this always selects it.
                    view.setSelected(!view.isSelected());
                    // only the tapped reason stays selected
                    FlowLayout flowReason = (FlowLayout)reportUserFragment.findView(reportUserFragment, 2131362427);
                    // Walks every child of the flow layout and deselects all but the tapped view;
                    // the walk returns once the children run out.
                    Iterator<View> iterator2 = ViewGroupKt.getChildren(flowReason).iterator();
                    int index = 0;
                    while (true) {
                        if (!iterator2.hasNext()) {
                            return;
                        }
                        Object next2 = iterator2.next();
                        int nextIndex = index + 1;
                        // The counter only goes negative after int overflow, and then the loop
                        // exits to the overflow throw below instead of continuing.
                        if (index < 0) {
                            break;
                        }
                        View child = (View)next2;
                        if (!Intrinsics.areEqual(view, child)) {
                            child.setSelected(false);
                        }
                        index = nextIndex;
                    }
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                return;
            }
            case 0: {
                reportUserFragment.publishResult(null);
                return;
            }
        }
    }
}
