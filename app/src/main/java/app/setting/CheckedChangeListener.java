/*
 * Routes a switch's check changes to one of two pages chosen by $r8$classId; ids other than 0 and
 * 1 do nothing.
 */
package app.setting;

import android.widget.CompoundButton;

import app.login.LoginManager;

import com.google.android.material.chip.Chip;

import app.storage.MmkvStore;


import scope.task.CoroutineScopes;

import app.assistant.MessageAssistantPage;
import app.assistant.StatusUpdateCoroutine;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int $r8$classId;
    /**
     * Target page: cast to SettingPage for id 0 and to MessageAssistantPage for id 1, so an object
     * of the wrong type throws ClassCastException on the first handled change.
     */
    public final Object f$0;

    public CheckedChangeListener(int i, Object obj) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.$r8$classId) {
            case 0: {
                SettingPage settingPage = (SettingPage) this.f$0;
                // only react to changes made by the user, not programmatic ones
                if (compoundButton.isPressed()) {
                    // Turning off runs SwitchOffLambda on the page; turning on writes true
                    // directly to the current user's store under getPersonalRecommendKey, and is
                    // skipped when getUserId returns null.
                    if (!z) {
                        CoroutineScopes.launch(settingPage, 0L, new SettingPage.SwitchOffLambda(settingPage, z, null));
                    } else {
                        Long userId = LoginManager.INSTANCE.getUserId();
                        if (userId != null) {
                            MmkvStore.INSTANCE.getInstance(userId).putBoolean(settingPage.getPersonalRecommendKey(), z);
                        }
                    }
                }
                break;
            }
            case 1: {
                MessageAssistantPage page = (MessageAssistantPage) this.f$0;
                if (compoundButton.isPressed()) {
                    // The coroutine receives the new checked state and the button itself.
                    CoroutineScopes.launch(page, 0L, new StatusUpdateCoroutine(page, z, compoundButton, null));
                }
                break;
            }
            default: {
                // Material's Chip check-state relay (library code merged here by R8): the chip handles it itself.
                break;
            }
        }
    }
}
