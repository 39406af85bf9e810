package app.profile.ui

import android.widget.LinearLayout
import app.voice.VoicePlayer

/**
 * Play-state callback of the voice intro in the own page's header (TextItemClickAction): the page's
 * PlaybackListener for that row (stop/play icon on R.id.playMusic, a toast on failure).
 */
class HeaderVoiceListener(container: LinearLayout, page: UserPageFragment) :
    VoicePlayer.VoicePlayerListener by PlaybackListener(container, page)
