package app.recommend

import androidx.lifecycle.LiveData
import app.cache.ResultCheck
import app.userdetail.DoubleFormatter
import sayhi.SayHiSource

/** The response checks the recommend list's requests are made with. */
object ApiClients {
    /** The check of the say-hi request: the standard one (ResultCheck). */
    val primary: ResultCheck
        get() = ResultCheck.DEFAULT
}

/** The say-hi source of the recommended users grid (UsersRecommendFragment). */
object LiveStates {
    val current: LiveData<String>
        get() = SayHiSource.defaultSource
}

/** A coordinate as the say-hi request sends it (DoubleFormatter). */
fun formatCoordinate(value: Double): String = DoubleFormatter.formatDouble(value)
