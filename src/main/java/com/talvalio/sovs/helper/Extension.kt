/*
 * Small Context and View extensions for unit conversion, screen size, finding the hosting
 * Activity, toasts, click listeners and loading bitmaps from assets.
 */
package com.talvalio.sovs.helper

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import java.io.IOException
import kotlin.math.roundToInt

val Any.tag get() = javaClass.simpleName

val Context.displaySize: Point
    get() {
        val wm = this.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val size = Point()
        wm.defaultDisplay.getSize(size)
        return size
    }

fun Context.getDP(dp: Int): Int {
    val scale: Float = this.resources.displayMetrics.density
    // Adds 0.5 before truncating so the result rounds: 20 dp at density 2.625 gives 52.5 + 0.5 =
    // 53 px.
    return (dp * scale + 0.5f).toInt()
}

fun Context.getDPWithPixel(pixel: Int): Int = (pixel / this.resources.displayMetrics.density).roundToInt()

fun View.getActivity(): Activity? {
    var context = this.context
    // Steps through wrapped base contexts until one is an Activity, and returns null once a
    // context is not a ContextWrapper.
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        context = context.baseContext
    }
    return null
}


fun Context.toast(msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
}


fun View.onClick(listener: View.OnClickListener) {
    setOnClickListener(listener)
}

fun View.onClick(listener: () -> Unit) {
    setOnClickListener(object: View.OnClickListener {
        override fun onClick(v: View?) {
           listener.invoke()
        }
    })

}

/**
 * Returns null when the asset cannot be opened or read; use closes the stream either way.
 */
fun Context.getBitmapFromAsset(filePath: String): Bitmap? {
    return try {
        assets.open(filePath).use { istr ->
            BitmapFactory.decodeStream(istr)
        }
    } catch (e: IOException) {
        null
    }
}
