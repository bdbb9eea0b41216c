/*
 * Builds a GPUImage lookup filter from a filter item's raw lookup image, decoding the bitmap again
 * on every call.
 */
@file:JvmName("FilterItemKt")

package com.talvalio.sovs.data

import android.content.Context
import android.graphics.BitmapFactory
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter

fun FilterItem.getGPUImageLookupFilter(context: Context, intensity: Float): GPUImageLookupFilter {
    return GPUImageLookupFilter().apply {
        // Throws NullPointerException when lookupId is null.
        bitmap = BitmapFactory.decodeResource(context.resources, lookupId!!)
        setIntensity(intensity)
    }
}
