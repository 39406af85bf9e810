package app.payment

/**
 * The pay channel family a VIP pay button stands for.
 */
enum class PaymentMethod {
    WeChat,
    ALI
}
