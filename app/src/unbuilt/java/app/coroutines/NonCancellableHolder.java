/*
 * ListHolder over a given NodeList that always reports itself inactive. Its toString is Object's
 * default.
 */
package app.coroutines;

public final class NonCancellableHolder implements ListHolder {
    public final NodeList list;

    public NonCancellableHolder(NodeList list) {
        this.list = list;
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final NodeList getList() {
        return this.list;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
