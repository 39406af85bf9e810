package app.profile

import data.DispatcherProvider

/** The choices the profile pickers offer, in the form the "singlePicker" route takes as its "list". */
object ProfileOptions {
    /** "18岁".."60岁"; the first entry is the page's default age. */
    fun ageOptions(): Array<String> = DispatcherProvider.getAgeList()
}
