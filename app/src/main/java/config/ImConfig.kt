package config

/** IM settings the host may replace. */
object ImConfig {
  /** How ChatRepo reads a chat's state; ChatStatusProvider.Default when null. */
  @JvmStatic
  var chatStatusProvider: ChatStatusProvider? = null
}
