/*
 * Enum with two values, Exclusive and Inclusive. No behavior is attached to either value here.
 */
package app.navigation;

public enum MatchMode {
   Exclusive,
   Inclusive;

   private MatchMode() {
   }
}
