/*
 * Compiled statement that can run an update or delete, returning an int.
 */
package sqlite;

public interface SqliteStatement extends SqliteProgram {
   int executeUpdateDelete();
}
