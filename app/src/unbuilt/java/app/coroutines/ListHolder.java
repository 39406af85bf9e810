/*
 * A state that reports whether it is active and exposes the NodeList it holds.
 */
package app.coroutines;

public interface ListHolder {
    boolean isActive();

    NodeList getList();
}
