/*
 * Binds an array of Java values to a statement's parameters by position, choosing the bind call
 * from each value's runtime type.
 */
package sqlite;

import android.annotation.SuppressLint;

import bd.k_2;

public final class StatementBinder implements SqliteBindable {
   @SuppressLint({"SyntheticAccessor"})
   public static final void bindArgs(SqliteStatement statement, Object[] args) {
      k_2.f(statement, "statement");
      // A null array binds nothing, and so does an empty one.
      if (args != null) {
         Object[] values = args;
         int length = args.length;
         int position = 0;

         while(position < length) {
            Object o = values[position];
            // Advancing first means array slot 0 binds at index 1, so {null, 5, "a"} gives
            // bindNull(1), bindLong(2, 5) and bindString(3, "a").
            ++position;
            // SQLite bind indexes start at 1
            int index = position;
            if (o == null) {
               statement.bindNull(index);
            } else if (o instanceof byte[]) {
               statement.bindBlob(index, (byte[])((byte[])o));
            } else if (o instanceof Float) {
               // Floats are widened to double, and the integer kinds from Long down to Byte all go
               // through bindLong.
               statement.bindDouble(index, (double)((Number)o).floatValue());
            } else if (o instanceof Double) {
               statement.bindDouble(index, ((Number)o).doubleValue());
            } else if (o instanceof Long) {
               statement.bindLong(index, ((Number)o).longValue());
            } else if (o instanceof Integer) {
               statement.bindLong(index, (long)(Integer)o);
            } else if (o instanceof Short) {
               statement.bindLong(index, (long)((Number)o).shortValue());
            } else if (o instanceof Byte) {
               statement.bindLong(index, (long)((Number)o).byteValue());
            } else if (o instanceof String) {
               statement.bindString(index, (String)o);
            } else {
               if (!(o instanceof Boolean)) {
                  // Any other type stops the loop with an exception, leaving the earlier
                  // parameters already bound.
                  throw new IllegalArgumentException("Cannot bind " + o + " at index " + index + " Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String");
               }

               // Booleans bind as 1 for true and 0 for false.
               statement.bindLong(index, ((Boolean)o) ? 1L : 0L);
            }
         }

      }
   }
}
