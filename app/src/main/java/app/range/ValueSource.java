/*
 * Pairs an int-to-int mapping with a current int value.
 */
package app.range;

public interface ValueSource {
    int map(int num);

    int getValue();
}
