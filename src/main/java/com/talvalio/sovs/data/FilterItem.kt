/*
 * Holds the fixed catalogue of colour filters, where each entry pairs a preview drawable, a short
 * label, a title and a raw lookup image. The list is built on the first request and cached in the
 * companion, and both getItems and the items property return that same cached list.
 */
package com.talvalio.sovs.data

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import com.talvalio.sovs.R

/**
 * As a data class, two items are equal only when all four fields match; the fields are var, so
 * changing an item taken from the cached list changes it for every later caller.
 */
data class FilterItem(
    @DrawableRes override var resId: Int,
    var text: String,
    var title: String,
    @RawRes var lookupId: Int?
) : CameraItem {
    companion object {
        /**
         * Starts empty, and emptiness is what tells getItems the catalogue has not been built yet.
         */
        private var filterItems = listOf<FilterItem>()

        fun getItems(): List<FilterItem> {
            // List plus returns a new list, so each step reassigns the field; after the first call
            // the list holds 25 entries and this branch is skipped.
            if (filterItems.isEmpty()) {
                // Index 0 is the Original entry, ahead of six groups of four lookups kept in this
                // fixed order.
                filterItems =
                    filterItems + FilterItem(R.drawable.filter_none_margin, "OR", "Original", R.raw.lookup_original)

                filterItems =
                    filterItems + FilterItem(R.drawable.some1, "SO 1", "SOME 01", R.raw.lookup_some_01)
                filterItems =
                    filterItems + FilterItem(R.drawable.some2, "SO 2", "SOME 02", R.raw.lookup_some_02)
                filterItems =
                    filterItems + FilterItem(R.drawable.some3, "SO 3", "SOME 03", R.raw.lookup_some_03)
                filterItems =
                    filterItems + FilterItem(R.drawable.some4, "SO 4", "SOME 04", R.raw.lookup_some_04)
                filterItems =
                    filterItems + FilterItem(R.drawable.one1, "ON 1", "ONE 01", R.raw.lookup_one_01)
                filterItems =
                    filterItems + FilterItem(R.drawable.one2, "ON 2", "ONE 02", R.raw.lookup_one_02)
                filterItems =
                    filterItems + FilterItem(R.drawable.one3, "ON 3", "ONE 03", R.raw.lookup_one_03)
                filterItems =
                    filterItems + FilterItem(R.drawable.one4, "ON 4", "ONE 04", R.raw.lookup_one_04)
                filterItems =
                    filterItems + FilterItem(R.drawable.very1, "VE 1", "VERY 1", R.raw.lookup_very_01)
                filterItems =
                    filterItems + FilterItem(R.drawable.very2, "VE 2", "VERY 2", R.raw.lookup_very_02)
                filterItems =
                    filterItems + FilterItem(R.drawable.very3, "VE 3", "VERY 3", R.raw.lookup_very_03)
                filterItems =
                    filterItems + FilterItem(R.drawable.very4, "VE 4", "VERY 4", R.raw.lookup_very_04)
                filterItems =
                    filterItems + FilterItem(R.drawable.special1, "SP 1", "SPECIAL 1", R.raw.lookup_special_01)
                filterItems =
                    filterItems + FilterItem(R.drawable.special2, "SP 2", "SPECIAL 2", R.raw.lookup_special_02)
                filterItems =
                    filterItems + FilterItem(R.drawable.special3, "SP 3", "SPECIAL 3", R.raw.lookup_special_03)
                filterItems =
                    filterItems + FilterItem(R.drawable.special4, "SP 4", "SPECIAL 4", R.raw.lookup_special_04)
                filterItems =
                    filterItems + FilterItem(R.drawable.summer1, "SU 1", "SUMMER 1", R.raw.lookup_summer_01)
                filterItems =
                    filterItems + FilterItem(R.drawable.summer2, "SU 2", "SUMMER 2", R.raw.lookup_summer_02)
                filterItems =
                    filterItems + FilterItem(R.drawable.summer3, "SU 3", "SUMMER 3", R.raw.lookup_summer_03)
                filterItems =
                    filterItems + FilterItem(R.drawable.summer4, "SU 4", "SUMMER 4", R.raw.lookup_summer_04)
                filterItems =
                    filterItems + FilterItem(R.drawable.autumn1, "AU 1", "AUTUMN 1", R.raw.lookup_autumn_01)
                filterItems =
                    filterItems + FilterItem(R.drawable.autumn2, "AU 2", "AUTUMN 2", R.raw.lookup_autumn_02)
                filterItems =
                    filterItems + FilterItem(R.drawable.autumn3, "AU 3", "AUTUMN 3", R.raw.lookup_autumn_03)
                filterItems =
                    filterItems + FilterItem(R.drawable.autumn4, "AU 4", "AUTUMN 4", R.raw.lookup_autumn_04)
            }
            return filterItems
        }

        /**
         * A property named items would get a JVM getter called getItems, which would clash with
         * the function above, so its getter is renamed itemsList; it simply delegates to getItems.
         */
        @get:JvmName("itemsList") val items: List<FilterItem> get() = getItems()
    }
}
