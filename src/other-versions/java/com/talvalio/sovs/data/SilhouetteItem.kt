/*
 * Extends BaseItem with a mutable, overridable like flag; the other arguments pass straight
 * through.
 */
package com.talvalio.sovs.data

open class SilhouetteItem(
    title: String,
    drawableResId: Int,
    tagStringArrays: MutableList<String>,
    open var isLike:Boolean
) : BaseItem(title, drawableResId, tagStringArrays)
