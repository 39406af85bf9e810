/*
 * Pairs a nullable list with a nullable count, both passed through unchanged.
 */
package app.raltetor

class ListWithCountPairer : Function2<List<*>?, Long?, Pair<List<*>?, Long?>> {

    override fun invoke(p1: List<*>?, p2: Long?): Pair<List<*>?, Long?> {
        return Pair(p1, p2)
    }
}
