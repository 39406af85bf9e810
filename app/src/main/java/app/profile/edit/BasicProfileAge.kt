package app.profile.edit

import app.me.SetBasicProfilePage

/** The age the page shows ("22岁" gives 22), as the basic profile editor stores it. */
fun SetBasicProfilePage.parseAge(): Int = getAgeFromString()
