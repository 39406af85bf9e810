package app.session

import pelvoza.ScopedFragment

/** Where the session page posts its delayed steps: its own task scope (gone with the page). */
internal val SessionPage.handler: ScopedFragment
    get() = this
