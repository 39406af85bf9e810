package app.session

import app.panel.PanelBuilder
import app.panelitem.PanelConfig

/**
 * The content scroll configs of the builder: each one added is registered as a content scroll
 * measurer (its distance and its scrolling view).
 */
val PanelBuilder.panels: MutableList<PanelConfig>
    get() = object : AbstractMutableList<PanelConfig>() {
        private val added = mutableListOf<PanelConfig>()
        override val size: Int get() = added.size
        override fun get(index: Int): PanelConfig = added[index]
        override fun set(index: Int, element: PanelConfig): PanelConfig = added.set(index, element)
        override fun removeAt(index: Int): PanelConfig = added.removeAt(index)
        override fun add(index: Int, element: PanelConfig) {
            added.add(index, element)
            addContentScrollMeasurer {
                getScrollDistance { defaultDistance ->
                    val offset = element.offsetCalculator ?: return@getScrollDistance defaultDistance
                    (offset(defaultDistance) as Number).toInt()
                }
                getScrollViewId { (element.layoutIdProvider?.invoke() as? Number)?.toInt() ?: 0 }
            }
        }
    }
