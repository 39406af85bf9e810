package random;

import kotlin.random.Random;

/** The random source the danmu layout staggers its rows with: Kotlin's default Random. */
public final class DanmuRandom {

    public static final Random DEFAULT = Random.Default;

    private DanmuRandom() {
    }
}
