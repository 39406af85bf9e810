/*
 * Immutable value of three flags (frontend, backend and calling) with value equality, a matching
 * hash and a readable string built from all three.
 */
package app.net;

public final class AppStatus {
    public final boolean frontend;
    public final boolean backend;
    public final boolean calling;

    /**
     * Every flag defaults to false.
     */
    public AppStatus() {
        this(false, false, false);
    }

    @Override
    public final String toString() {
        return "AppStatus(frontend=" + this.frontend + ", backend=" + this.backend + ", calling=" + this.calling + ')';
    }

    public AppStatus(boolean frontend, boolean backend, boolean calling) {
        this.frontend = frontend;
        this.backend = backend;
        this.calling = calling;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null and any other type compare unequal.
        if (!(obj instanceof AppStatus)) {
            return false;
        }
        AppStatus other = (AppStatus) obj;
        if (this.frontend != other.frontend) {
            return false;
        }
        if (this.backend != other.backend) {
            return false;
        }
        if (this.calling != other.calling) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash treats each flag as 0 or 1 and folds them with base 31. For example,
        // frontend=true, backend=false and calling=true gives (1*31+0)*31+1 = 962.
        int i10 = this.frontend ? 1 : 0;
        int i12 = (i10 * 31) + (this.backend ? 1 : 0);
        int i13 = (i12 * 31) + (this.calling ? 1 : 0);
        return i13;
    }
}
