package app.party3

import com.google.android.material.bottomsheet.BottomSheetBehavior

/** The sheet's peek height under the short name the rank dialog calls (-1: automatic, PEEK_HEIGHT_AUTO). */
internal fun BottomSheetBehavior<*>.D(peekHeight: Int) = setPeekHeight(peekHeight)
