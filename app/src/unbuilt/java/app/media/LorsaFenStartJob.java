/*
 * Each resume goes through invokeSuspend back into square.start, which reads its saved fields from
 * this object.
 */
package app.media;

import cn.jalvatra.android.widget.LorsaFenSquare;

import continuations.CallMessageContinuation;
import continuations.DebugMetadata;
import coroutines.Continuation;
import functions.Function2;
import sync.MatchLock;

/**
 * Continuation that resumes LorsaFenSquare.start. It holds the state start keeps across its
 * suspension points.
 */
@DebugMetadata(c = "cn.jalvatra.android.widget.LorsaFenSquare", f = "LorsaFenSquare.kt", l = {61, 78}, m = "start")
public final class LorsaFenStartJob extends CallMessageContinuation {
    public Function2 callback;
    public Object data;
    public int label;
    public MatchLock mutex;
    public final LorsaFenSquare square;
    public LorsaFenSquare squareRef;

    public LorsaFenStartJob(LorsaFenSquare lorsaFenSquare, Continuation<? super LorsaFenStartJob> continuation) {
        super((Continuation) continuation);
        this.square = lorsaFenSquare;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Keeps the value the suspension resumed with, so start can read it.
        this.data = obj;
        // Setting the top bit of label tells start that this is a resumption rather than a new
        // call.
        this.label |= Integer.MIN_VALUE;
        return this.square.start(null, this);
    }
}
