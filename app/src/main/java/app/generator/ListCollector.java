package app.generator;

import java.util.List;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** Collects a sequence into a list (kotlin's Sequence.toList, for Java callers). */
public final class ListCollector {

    private ListCollector() {
    }

    public static <T> List<T> toList(Sequence<? extends T> sequence) {
        return SequencesKt.toList(sequence);
    }
}
