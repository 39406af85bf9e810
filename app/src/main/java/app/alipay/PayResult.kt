package app.alipay

/**
 * Reads the map that Alipay's PayTask.payV2 answers with. resultStatus is the SDK's status code
 * ("9000" paid, "8000" processing, "6004" unknown, "6001" cancelled ...); it is null when the map
 * has no such key.
 */
class PayResult(rawResult: Map<String, String>?) {

    val resultStatus: String? = rawResult?.get("resultStatus")

    val result: String? = rawResult?.get("result")

    val memo: String? = rawResult?.get("memo")

    override fun toString(): String =
        "resultStatus={$resultStatus};memo={$memo};result={$result}"
}
