/*
 * Wraps a single ListHolder in an immutable field.
 */
package app.coroutines;

public final class StateHolder {

    public final ListHolder state;

    public StateHolder(ListHolder list) {
        this.state = list;
    }

}
