/*
 * Lazily yields values: the first from a, each later one by applying b (NextValueFunction) to the
 * previous value, ending at the first null. Each iterator keeps its own look-ahead value and
 * state, so hasNext and next work in any order, and every new iteration restarts from a.
 */
package app.generator

import app.text.NextValueFunction

class GeneratorSequence<T : Any>(val a: () -> T?) : Sequence<T> {
    val b: (T) -> T? = NextValueFunction as (T) -> T?
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        var a: T? = null

        // -2: nothing computed yet, -1: current item consumed, 0: no more items, 1: item ready
        var b: Int = -2

        fun a() {
            a = if (b == -2) this@GeneratorSequence.a() else this@GeneratorSequence.b(a!!)
            b = if (a == null) 0 else 1
        }

        override fun next(): T {
            if (b < 0) {
                a()
            }

            if (b == 0) {
                throw NoSuchElementException()
            }

            val result = a as T
            b = -1
            return result
        }

        override fun hasNext(): Boolean {
            if (b < 0) {
                a()
            }
            return b == 1
        }
    }
}
