package app.panel

import com.effective.android.panel.PanelSwitchHelper

/** The panel switcher's builder, under the name session pages configure their panels by. */
typealias PanelBuilder = PanelSwitchHelper.Builder
