/*
 * Defines the silhouette overlays grouped into four tabs and maps an item back to its position
 * within a tab. Each tab list starts with the same filter_none_margin drawable, followed by that
 * tab's raw resources.
 */
package com.talvalio.sovs.data

import androidx.annotation.DrawableRes
import com.talvalio.sovs.R

/**
 * Equality rests on resId alone, so any two items with the same id match in indexOf.
 */
data class SilhouetteItem(
    @DrawableRes override var resId: Int,
) : CameraItem {
    companion object {
        val silhouetteArrayStand = listOf(
            R.drawable.filter_none_margin,
            R.raw.floating_stand_1,
            R.raw.floating_stand_2,
            R.raw.floating_stand_3,
            R.raw.floating_stand_4,
            R.raw.floating_stand_5,
            R.raw.floating_stand_6
        ).map { SilhouetteItem(it) }

        val silhouetteArraySitdown = listOf(
            R.drawable.filter_none_margin,
            R.raw.floating_sitdown_1,
            R.raw.floating_sitdown_2,
            R.raw.floating_sitdown_3,
            R.raw.floating_sitdown_4,
            R.raw.floating_sitdown_5,
            R.raw.floating_sitdown_6,
            R.raw.floating_sitdown_7,
            R.raw.floating_sitdown_8,
            R.raw.floating_sitdown_9,
            R.raw.floating_sitdown_10,
            R.raw.floating_sitdown_11
        ).map { SilhouetteItem(it) }

        val silhouetteArrayDaily = listOf(
            R.drawable.filter_none_margin,
            R.raw.floating_daily_1,
            R.raw.floating_daily_2,
            R.raw.floating_daily_3,
            R.raw.floating_daily_4,
            R.raw.floating_daily_5,
            R.raw.floating_daily_6,
            R.raw.floating_daily_7,
            R.raw.floating_daily_8,
            R.raw.floating_daily_9,
            R.raw.floating_daily_10,
            R.raw.floating_daily_11
        ).map { SilhouetteItem(it) }

        val silhouetteArrayTravel = listOf(
            R.drawable.filter_none_margin,
            R.raw.floating_travel_1,
            R.raw.floating_travel_2,
            R.raw.floating_travel_3,
            R.raw.floating_travel_4,
            R.raw.floating_travel_5,
            R.raw.floating_travel_6,
            R.raw.floating_travel_7,
            R.raw.floating_travel_8,
            R.raw.floating_travel_9,
            R.raw.floating_travel_10
        ).map { SilhouetteItem(it) }

        /**
         * Array position is the tab index: 0 stand (7 items), 1 sitdown (12), 2 daily (12), 3
         * travel (11).
         */
        val silhouetteArrays = arrayOf(
            silhouetteArrayStand,
            silhouetteArraySitdown,
            silhouetteArrayDaily,
            silhouetteArrayTravel
        )

        /**
         * Returns the item's position in the given tab's list, or null when it is not there; a
         * tabIndex outside 0..3 throws ArrayIndexOutOfBoundsException. Example: tab 1 with
         * SilhouetteItem(R.raw.floating_sitdown_3) gives 3, while tab 0 with the same item gives
         * null; an item holding filter_none_margin gives 0 in every tab.
         */
        fun getItemIndexWithTabIndex(tabIndex: Int, item: SilhouetteItem) : Int? {
            val index = silhouetteArrays[tabIndex].indexOf(item)
            if(index == -1) // not exist
                return null
            return index
        }
    }

}
