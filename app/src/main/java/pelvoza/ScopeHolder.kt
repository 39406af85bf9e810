package pelvoza

import scope.task.CoroutineScopes

/**
 * A host that owns a task scope (a screen): work handed to it runs on its main thread and ends
 * with it. [PelvoZa] screens are such hosts.
 */
interface ScopeHolder : CoroutineScopes
