package app.boot

import androidx.appcompat.app.AppCompatActivity
import app.result.Result
import pub.fury.meta.Failure
import retrofit2.Retrofit

/**
 * The boot host (AppHost.bootHost): loads the host info through a client built for one boot URL,
 * and decides whether boot may start over after a failure.
 */
interface ProfileActions {
    suspend fun loadItems(retrofit: Retrofit): Result<ItemInfo>

    suspend fun handleFailure(failure: Failure, activity: AppCompatActivity): Boolean
}
