package im.client

/**
 * Puts the connection guard of the process' client back to its first round: every guard round
 * raises [ClientManager.scheduleCount] (its next check waits longer: 2 s, 3 s, ... then 5 s in
 * the foreground, up to 30 s in the background) and nothing else ever lowers it. The count goes
 * back to 0 and the guard is started anew, so its checks (reconnect when disconnected, authorize
 * when not yet authorized) run at once and then at the short first-round pace again. No client
 * installed yet (null): nothing to reset.
 */
fun ClientManager?.reset() {
  val client = this ?: return
  client.scheduleCount = 0
  client.scheduleConnectionGuardJob()
}
