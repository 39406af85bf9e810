package app.pay.vip

import androidx.recyclerview.widget.RecyclerView

/** The VIP sheet's grid spacing: [base] px between cells of a [spanCount]-column grid. */
fun GridSpacingItemDecoration(base: Int, spanCount: Int, includeEdge: Boolean): RecyclerView.ItemDecoration =
    app.list.GridSpacingItemDecoration(base, spanCount, includeEdge)

/** [RecyclerView.addItemDecoration] under the short name the VIP sheet calls it by. */
fun RecyclerView.g(decoration: RecyclerView.ItemDecoration) = addItemDecoration(decoration)
