/*
 * Saves the progress of SettingPageKt.showBeautyGuide across a suspension, with a Context field in
 * L$0, and re-enters that method when resumed.
 */
package app.setting;

import android.content.Context;

import sc.Continuation;

import uc.ContinuationImpl;
import uc.DebugMetadata;

@DebugMetadata(c = "cn.jalvatra.android.features.setting.SettingPageKt", f = "SettingPage.kt", l = {283}, m = "showBeautyGuide")
public final class ShowBeautyGuideContinuation extends ContinuationImpl {
    public Context L$0;
    public int label;
    public Object result;

    public ShowBeautyGuideContinuation(Continuation<? super ShowBeautyGuideContinuation> $completion) {
        super((Continuation) $completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The top bit marks a resume by Kotlin's convention; the context argument is passed as
        // null alongside this continuation.
        this.label |= Integer.MIN_VALUE;
        return SettingPageKt.showBeautyGuide(null, this);
    }
}
