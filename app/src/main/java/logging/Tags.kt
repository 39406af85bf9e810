package logging

/** The log tag for [owner]: its class's simple name (as AppUiUtils.getFragmentSimpleName gives for fragments). */
fun tagOf(owner: Any): String = owner.javaClass.simpleName
