/*
 * Permission plumbing for the location code. A static PermissionHandler checks and requests
 * permissions, while callback interfaces report results and rationales. PermissionRequest is an
 * immutable value holding a context, a permission list, a reason and an uncheck flag, with
 * field-wise equality. Its builder rejects a missing context or permission list.
 */
package location;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import app.raltetor.ViewModelStoreKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PermissionManager {
    /**
     * Global handler that starts null and must be assigned before anything uses it.
     */
    public static PermissionHandler handler;

    public interface PermissionCallback {
        public void onResult(List<String> list, boolean z);
        public void onRationale(List list);
    }
    public interface PermissionHandler {
        boolean isGranted(Context context, List<String> list);
        void requestPermissions(Activity activity, List list, PermissionResultHandler permissionResultHandler);
        public void showRationale(PermissionRequest request, RationaleHandler rationaleHandler);
    }

    public interface ResultCallback {
        public void onAllowed();
        public void onDenied();
    }
    
    public static final class PermissionRequest {
        public final Context context;
        public final List<String> permissions;
        public final String reason;
        public final boolean uncheck;
        public PermissionRequest(Context context, List<String> permissions, String reason, boolean uncheck) {
            // Only reason is checked here. A null context or permission list is accepted, but it
            // would later fail in hashCode.
            Intrinsics.checkNotNullParameter(reason, "reason");
            this.context = context;
            this.permissions = permissions;
            this.reason = reason;
            this.uncheck = uncheck;
        }

        @Override
        public int hashCode() {
            // Context and permissions are folded as (context * 31 + permissions) * 31, then
            // combined with reason through combineHash, and 1 is added when uncheck is true. Any
            // field added to equals must also be added here so that equal requests keep equal
            // hashes.
            int result = ViewModelStoreKt.combineHash(this.reason, ((this.context.hashCode() * 31) + this.permissions.hashCode()) * 31, 31);
            boolean z = this.uncheck;
            return result + (z ? 1 : 0);
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("Req(context=");
            sb.append(this.context);
            sb.append(", permissions=");
            sb.append(this.permissions);
            sb.append(", reason=");
            sb.append(this.reason);
            sb.append(", uncheck=");
            return sb.append(this.uncheck).append(')').toString();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof PermissionRequest)) {
                return false;
            }
            PermissionRequest permissionRequest = (PermissionRequest) o;
            // Context is compared with equals, so two requests for the same Activity instance with
            // the same fields are equal.
            if (!Intrinsics.areEqual(this.context, permissionRequest.context)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.permissions, permissionRequest.permissions) || !Intrinsics.areEqual(this.reason, permissionRequest.reason)) {
                return false;
            }
            boolean z = this.uncheck;
            boolean z2 = permissionRequest.uncheck;
            return z == z2;
        }

        public static final class PermissionRequestBuilder {
            public Context context;
            public boolean uncheck;
            /**
             * reason is final and fixed to the empty string, so every request built here carries
             * an empty reason.
             */
            public final String reason = "";
            public List<String> permissions;

            /**
             * Context is checked before permissions, so when both are missing the message reports
             * the context.
             */
            public final PermissionRequest build() {
                Context context = this.context;
                if (context == null) {
                    throw new IllegalArgumentException("context is null");
                }
                List<String> list = this.permissions;
                if (list != null) {
                    return new PermissionRequest(context, list, this.reason, this.uncheck);
                }
                throw new IllegalArgumentException("permissions is null");
            }

            public final void setFragment(Fragment fragment) {
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                // getActivity returns null for a fragment that is not attached, and build would
                // then throw "context is null".
                this.context = fragment.getActivity();
            }
        }
    }
}
