package voice

import lorsafen.LorsaFenPage

/** The voice-match page of the second skin's route "lorsaFenA": the "lorsaFen" page under that skin's route name. */
class VoiceMatchAPage : LorsaFenPage()
