/*
 * Closeable database helper contract with two empty nested marker classes.
 */
package sqlite;

import java.io.Closeable;

public interface SqliteHelper extends Closeable {
   public abstract static class AbstractMarker {
   }

   public static final class FinalMarker {
   }
}
