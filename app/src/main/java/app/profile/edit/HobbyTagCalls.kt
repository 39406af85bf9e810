package app.profile.edit

import android.view.View
import com.nex3z.flowlayout.FlowLayout

// The tag views of the profile editor (see HobbyTagViews), as its pages call them.

/** The tag colours (strings Color.parseColor reads). */
val colors: List<String> get() = HobbyTagViews.colors

/** A tag showing [text] in [color], made for [flow] (not yet added to it). */
fun createTag(flow: FlowLayout, text: String, color: String): View = HobbyTagViews.createTag(flow, text, color)
