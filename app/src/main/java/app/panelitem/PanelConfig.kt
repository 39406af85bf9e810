package app.panelitem

/**
 * How the content scrolls when a panel or the keyboard opens: [offsetCalculator] turns the default
 * distance into the distance to scroll, [layoutIdProvider] gives the id of the view that scrolls.
 */
class PanelConfig {
    var offsetCalculator: ((Int) -> Any?)? = null
    var layoutIdProvider: (() -> Any?)? = null
}
