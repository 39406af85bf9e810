/*
 * Single-method callback that receives a value; StackEntry keeps one per entry.
 */
package app.navigation;

public interface ResultCallback<T> {
    void onResult(T result);
}
