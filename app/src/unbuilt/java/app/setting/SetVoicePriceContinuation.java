/*
 * Saves the progress of PriceSettingPage.doSetVoicePrice across a suspension and re-enters that
 * method with this object when resumed.
 */
package app.setting;

import sc.Continuation;

import uc.ContinuationImpl;
import uc.DebugMetadata;

@DebugMetadata(c = "cn.jalvatra.android.features.setting.PriceSettingPage", f = "PriceSettingPage.kt", l = {152}, m = "doSetVoicePrice")
public final class SetVoicePriceContinuation extends ContinuationImpl {
    public PriceSettingPage L$0;
    // Step index of the suspended method; its top bit doubles as the resume flag.
    public int label;
    public Object result;
    public final PriceSettingPage this$0;

    public SetVoicePriceContinuation(PriceSettingPage $receiver, Continuation<? super SetVoicePriceContinuation> $completion) {
        super((Continuation) $completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the top bit follows Kotlin's convention for telling the method that this call is
        // a resume, so it continues from this object's saved state.
        this.label |= Integer.MIN_VALUE;
        return PriceSettingPage.access$doSetVoicePrice(this.this$0, 0, this);
    }
}
