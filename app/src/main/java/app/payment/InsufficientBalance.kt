package app.payment

import app.result.Result
import app.result.ResultFactoryKt
import pub.fury.meta.Failure

/**
 * The error returned when the coins after billing still fall short of the price.
 */
fun <T> insufficientBalance(): Result<T> = ResultFactoryKt.failure(Failure("余额不足"))
