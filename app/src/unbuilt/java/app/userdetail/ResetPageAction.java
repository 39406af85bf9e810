/*
 * Callback for a ReportUserFragment that takes an UploadedImage. It passes a MatchRepository built
 * from the fragment and that image to the fragment's runDelayed with a zero delay, then returns
 * Unit.
 */
package app.userdetail;

import app.feed.UploadedImage;
import pc.Unit;
import functions.Function1;
import runtime.Lambda;

public final class ResetPageAction
extends Lambda
implements Function1 {
    public final ReportUserFragment owner;

    public ResetPageAction(ReportUserFragment reportUserFragment) {
        super(1);
        this.owner = reportUserFragment;
    }

    @Override
    public final Object invoke(Object object) {
        UploadedImage it = (UploadedImage)object;
        ReportUserFragment reportUserFragment = this.owner;
        reportUserFragment.runDelayed(0L, new MatchRepository(reportUserFragment, it));
        return Unit.INSTANCE;
    }
}
