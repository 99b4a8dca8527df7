/*
 * Splits horizontal and vertical margins between the items of a grid, leaving no offset on the
 * outer sides of the first and last columns and rows. Margins are given in dp and converted to
 * pixels using the display density. The column comes from position % spanCount and the row from
 * position / spanCount, so every item is treated as one span wide.
 */
package com.fenvatro.wifi.app.view

import android.graphics.Rect
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

/**
 * 使用 GridLayoutManager 时候的 ItemDecoration.
 */
class GridItemDecoration(private val marginHorizontal: Int, private val marginVertical: Int): RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // These checks run on every call, so a negative margin or a non-grid layout manager fails
        // at the first layout, not at construction.
        if (marginHorizontal < 0) {
            throw IllegalArgumentException("marginHorizontal 不允许为负数")
        }
        if (marginVertical < 0) {
            throw IllegalArgumentException("marginVertical 不允许为负数")
        }

        if (parent.layoutManager !is GridLayoutManager) {
            throw IllegalStateException("RecyclerView 必须使用 GridLayoutManager")
        }

        // Multiplies by density and truncates. Margins are divided before this, so fractions of a
        // dp are lost; for example, 10 * 2 / 3 gives 6 dp.
        fun Int.toPixels(): Int {
            val density = parent.resources.displayMetrics.density
            return (this * density).toInt()
        }

        val currentPosition = parent.getChildAdapterPosition(view)
        val spanCount = (parent.layoutManager as GridLayoutManager).spanCount
        val itemCount = parent.adapter!!.itemCount

        if (spanCount > 1) {
            if (spanCount == 2) {
                if (currentPosition % spanCount == 0) {
                    outRect.right = (marginHorizontal / 2).toPixels()
                } else {
                    outRect.left = (marginHorizontal / 2).toPixels()
                }
            } else {
                // Edge columns put two thirds of the margin on their inner side, and middle
                // columns put a third on each side. With 3 columns and a 9 dp margin, column 0
                // gets right 6, column 1 gets 3 and 3, and column 2 gets left 6, so each gap is 9
                // dp.
                when (currentPosition % spanCount) {
                    0 -> {
                        outRect.right = (marginHorizontal * 2 / 3).toPixels()
                    }
                    spanCount - 1 -> {
                        outRect.left = (marginHorizontal * 2 / 3).toPixels()
                    }
                    else -> {
                        outRect.left = (marginHorizontal / 3).toPixels()
                        outRect.right = (marginHorizontal / 3).toPixels()
                    }
                }
            }
        }

        // A single row gets no vertical offsets. With up to two rows, the margin is split in
        // halves, as with two columns.
        if (itemCount > spanCount) {
            if (itemCount <= spanCount * 2) {
                if (currentPosition / spanCount == 0) {
                    outRect.bottom = (marginVertical / 2).toPixels()
                } else {
                    outRect.top = (marginVertical / 2).toPixels()
                }
            } else {
                when (currentPosition / spanCount) {
                    0 -> outRect.bottom = (marginVertical * 2 / 3).toPixels()
                    else -> {
                        // This is true for the last spanCount positions, which get only a top
                        // offset.
                        if (itemCount - currentPosition <= spanCount) {
                            outRect.top = (marginVertical * 2 / 3).toPixels()
                        } else {
                            outRect.top = (marginVertical / 3).toPixels()
                            outRect.bottom = (marginVertical / 3).toPixels()
                        }
                    }
                }
            }
        }
    }
}
