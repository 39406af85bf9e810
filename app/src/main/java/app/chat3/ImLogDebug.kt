package app.chat3

import im.config.ImUserService

/**
 * The debug log switch, as the chat pages read it through AppContainer.misc.log (the IM settings
 * hand out their user service under that name): the same switch as ImLogSwitches.debug.
 */
fun ImUserService.debug(): Boolean = ImLogSwitches.debug()
