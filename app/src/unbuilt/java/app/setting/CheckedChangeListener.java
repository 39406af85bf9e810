package app.setting;

import android.widget.CompoundButton;

import app.login.LoginManager;

import com.google.android.material.chip.Chip;

import app.storage.MmkvStore;

import com.google.android.material.internal.CheckableGroup;
import p9.CheckableGroup$1;
import com.google.android.material.internal.MaterialCheckable;

import scope.task.CoroutineScopes;

import app.assistant.MessageAssistantPage;
import app.assistant.StatusUpdateCoroutine;

/**
 * One listener class serves three handlers. The int given at construction picks the handler and
 * the type the stored object is cast to: 0 SettingPage, 1 MessageAssistantPage, anything else
 * Chip.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int $r8$classId;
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
                    // Turning off goes through a coroutine. Turning on writes true straight to the
                    // per-user store, and is skipped when no user id is available.
                    if (!z) {
                        CoroutineScopes.Companion.launch(settingPage, 0L, new SettingPage$SwitchOffLambda(settingPage, z, null), 7);
                    } else {
                        Long userId = LoginManager.getUserId();
                        if (userId != null) {
                            MmkvStore.forUser(userId).putBoolean(settingPage.settingKey, z);
                        }
                    }
                }
                break;
            }
            case 1: {
                MessageAssistantPage page = (MessageAssistantPage) this.f$0;
                if (compoundButton.isPressed()) {
                    CoroutineScopes.Companion.launch(page, 0L, new StatusUpdateCoroutine(page, z, compoundButton, null), 7);
                }
                break;
            }
            default: {
                Chip chip = (Chip) this.f$0;
                // The group sees the change before the chip's own listener does.
                // onCheckedStateChanged fires only when checkInternal or uncheckInternal reports
                // true.
                MaterialCheckable.OnCheckedChangeListener<Chip> internalListener = chip.onCheckedChangeListenerInternal;
                if (internalListener != null) {
                    CheckableGroup group = ((CheckableGroup$1) (Object) internalListener).this$0;
                    if (z ? group.checkInternal(chip) : group.uncheckInternal(chip, group.selectionRequired)) {
                        group.onCheckedStateChanged();
                    }
                }
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.onCheckedChangeListener;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, z);
                }
                break;
            }
        }
    }
}
