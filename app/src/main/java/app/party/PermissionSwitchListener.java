/*
 * Switch listener serving two pages, selected by the type given at construction. Type 0 records
 * the switch state on a PartySessionPage and sets its input field's hint from b0 with a configured
 * limit when on, or from a0 when off. Any other type saves the new state from a ProfileEditPage
 * switch in a coroutine, but only for presses by the user.
 */
package app.party;

import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import app.config.ConfigManager;
import app.profile.ui.FriendConditionSaveCoroutine;
import app.profile.ui.ProfileEditPage;
import app.ui.base.BaseWindowFragment;
import cn.jalvatra.android.config.PermissionInfo;
import cn.jalvatra.android.config.Permissions;
import scope.task.CoroutineScopes;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final BaseWindowFragment fragment;

    public PermissionSwitchListener(BaseWindowFragment baseWindowFragment, int i) {
        this.type = i;
        this.fragment = baseWindowFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        PermissionInfo info = null;
        switch (this.type) {
            case 0: {
                PartySessionPage this$0 = (PartySessionPage) this.fragment;
                int zeroPlaceholder = PartySessionPage.ZERO_PLACEHOLDER;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // isPending is updated first, whatever the switch state.
                this$0.isPending = z;
                if (z) {
                    TextView editText = (EditText) this$0.findView(this$0, 2131362338);
                    Object[] objArr = new Object[1];
                    ConfigManager.INSTANCE.getClass();
                    Permissions permissions = ConfigManager.permissions;
                    if (permissions != null) {
                        info = permissions.getInfo();
                    }
                    // The limit comes from ConfigManager.permissions, falling back to 20 when the
                    // permissions or their info are not loaded.
                    objArr[0] = info != null ? info.getLimit() : 20;
                    editText.setHint(this$0.b0(2131887020, objArr));
                } else {
                    ((EditText) this$0.findView(this$0, 2131362338)).setHint(this$0.a0(2131886995));
                }
                return;
            }
            default: {
                ProfileEditPage this$0 = (ProfileEditPage) this.fragment;
                int defaultIndex = ProfileEditPage.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // setChecked called from code leaves the button unpressed, so restoring the switch
                // state does not trigger a save; only a touch does.
                if (compoundButton.isPressed()) {
                    CoroutineScopes.DefaultImpls.launch(this$0, 0L, new FriendConditionSaveCoroutine(this$0, z, compoundButton, null), 7);
                }
                return;
            }
        }
    }
}
