/*
 * Single-method interface for anything that can be closed without arguments or a result.
 */
package app.navigation;

public interface Closeable2 {
   void close();
}
