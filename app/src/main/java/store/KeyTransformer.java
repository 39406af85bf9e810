/*
 * Single-method contract mapping one string key to another string.
 */
package store;

public interface KeyTransformer {
    String transform(String key);
}
