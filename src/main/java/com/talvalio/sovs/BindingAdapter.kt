/*
 * Data-binding adapters that turn layout values and LiveData into view changes: they tint icons
 * and text as active or inactive, pick timer icons, load images through Glide, animate rotation to
 * match the sensor orientation and push lists into RecyclerView adapters. Attributes such as
 * app:colorFilter and android:src are declared more than once with different parameter types, and
 * the binding compiler picks the overload that matches the bound expression's type. The list
 * adapters replace the adapter's items and then call notifyDataSetChanged, so the adapter must
 * already be attached when binding runs.
 */
package com.talvalio.sovs

import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.talvalio.sovs.data.CameraItem
import com.talvalio.sovs.data.FilterItem
import com.talvalio.sovs.data.TimerState
import com.talvalio.sovs.helper.logInfo
import com.talvalio.sovs.view.album.AlbumAdapter
import com.talvalio.sovs.view.album.AlbumItem
import com.talvalio.sovs.view.album.GalleryAdapter
import com.talvalio.sovs.view.album.GalleryItem
import com.talvalio.sovs.view.album.edit.EditAdapter
import com.talvalio.sovs.view.camera.CameraAdapter
import com.talvalio.sovs.widget.SensorOrientationChangeNotifier
import com.talvalio.sovs.widget.layoutmanager.SwitchScrollLayoutManager

@BindingAdapter("app:colorFilter")
fun ImageView.setColorFilter(isOn: MutableLiveData<Boolean>?) {
    // A null LiveData leaves the view as it is. A LiveData holding null counts as off and gets the
    // inactive tint, because only a value of true clears the filter.
    if (isOn == null) return
    if (isOn.value == true) clearColorFilter()
    else setColorFilter(
        resources.getColor(R.color.inactive),
        PorterDuff.Mode.SRC_ATOP
    )
}


@BindingAdapter("app:colorFilter")
fun ImageView.setColorFilter(isOn: Boolean?) {
    if (isOn == null) return
    // True shows the icon untinted. False paints the inactive color with SRC_ATOP, which keeps the
    // image's alpha, so only its opaque pixels are recolored.
    if (isOn) clearColorFilter()
    else setColorFilter(
        resources.getColor(R.color.inactive),
        PorterDuff.Mode.SRC_ATOP
    )
}

@BindingAdapter("app:colorFilter")
fun TextView.setColorFilter(isOn: MutableLiveData<Boolean>?) {
    if (isOn == null) return
    // Active or inactive is shown here through the text color: white for true, and the inactive
    // color for false or null.
    if (isOn.value == true) setTextColor(resources.getColor(R.color.colorWhite))
    else setTextColor(
        resources.getColor(R.color.inactive)
    )
}

@BindingAdapter("app:timerColorFilter")
fun ImageView.setTimerColorFilter(state: MutableLiveData<TimerState>?) {
    if (state == null) return
    // The LiveData must already hold a value, because the !! throws on null. NONE, meaning no
    // timer, greys the icon, and any timer length shows it in full color.
    when (state.value!!) {
        TimerState.NONE -> setColorFilter(
            resources.getColor(R.color.inactive),
            PorterDuff.Mode.SRC_ATOP
        )
        else -> clearColorFilter()
    }
}

@BindingAdapter("app:timerColorFilter")
fun TextView.setTimerColorFilter(state: MutableLiveData<TimerState>?) {
    if (state == null) return
    when (state.value!!) {
        TimerState.NONE -> setTextColor(
            resources.getColor(R.color.inactive)
        )
        else -> setTextColor(resources.getColor(R.color.colorWhite))
    }
}

@BindingAdapter("app:timerImage")
fun ImageView.setTimerImage(state: MutableLiveData<TimerState>?) {
    if (state == null) return
    // Each TimerState maps to its own drawable. The when is exhaustive, so a new state needs a
    // branch here before this compiles.
    when (state.value!!) {
        TimerState.NONE -> Glide.with(this).load(R.drawable.timer).into(this)
        TimerState.TIMER3 -> Glide.with(this).load(R.drawable.timer_3).into(this)
        TimerState.TIMER5 -> Glide.with(this).load(R.drawable.timer_5).into(this)
        TimerState.TIMER10 -> Glide.with(this).load(R.drawable.timer_10).into(this)
    }
}

@BindingAdapter("app:onPageChanged")
fun ViewPager.setOnPageSelected(
    oldValue: ViewPager.OnPageChangeListener?,
    newValue: ViewPager.OnPageChangeListener
) {
    // oldValue is ignored and every listener is cleared first, so exactly one listener stays
    // registered after each rebind, and listeners added elsewhere on this pager are removed as
    // well.
    this.clearOnPageChangeListeners()
    this.addOnPageChangeListener(newValue)
}

@BindingAdapter("app:cameraItems")
fun RecyclerView.setCameraItems(items: MutableLiveData<List<CameraItem>>?) {
    if (items == null) return
    // The safe cast means a different adapter type does not get the items, but
    // notifyDataSetChanged still runs on whatever adapter is attached.
    val adapter = this.adapter as? CameraAdapter
    adapter?.items = items.value ?: emptyList()
    this.adapter?.notifyDataSetChanged()
}

@BindingAdapter("app:filterItems")
fun RecyclerView.setFilterItems(items: MutableLiveData<List<FilterItem>>?) {
    if (items == null) return
    // The filter list also goes through a CameraAdapter. This cast requires the attached adapter
    // to be one, otherwise it throws.
    val adapter = this.adapter as CameraAdapter
    adapter.items = items.value ?: emptyList()
    this.adapter?.notifyDataSetChanged()
}

@BindingAdapter("app:previewSrc")
fun ImageView.setPreviewImage(bitmap: MutableLiveData<Bitmap>?) {
    if (bitmap == null || bitmap.value == null)
        // Resource id 0 clears the image when there is no LiveData or it holds no bitmap.
        setImageResource(0)
    else {
        // The bitmap shown belongs to Glide or to the LiveData, so Glide releases it; recycling it
        // here would break its later use.
        Glide.with(this).clear(this)
        Glide.with(this).load(bitmap.value).into(this)
    }
}

@BindingAdapter("app:rotation")
fun View.setRotation(newRotation: SensorOrientationChangeNotifier.ScreenOrientation?) {
    if (newRotation == null) return
    // ORIENTATION_90 maps to -90 degrees and ORIENTATION_270 to +90, turning the view against the
    // device rotation. NORMAL and ORIENTATION_180 both map to 0.
    val target: Float = when (newRotation) {
        SensorOrientationChangeNotifier.ScreenOrientation.NORMAL -> 0f
        SensorOrientationChangeNotifier.ScreenOrientation.ORIENTATION_90 -> -90f
        SensorOrientationChangeNotifier.ScreenOrientation.ORIENTATION_180 -> 0f
        SensorOrientationChangeNotifier.ScreenOrientation.ORIENTATION_270 -> 90f
    }
    // The animation runs from the current rotation to the target over 500 ms, so a change from
    // ORIENTATION_90 to ORIENTATION_270 turns the view from -90 to 90, which is 180 degrees.
    ObjectAnimator.ofFloat(this, "rotation", target).apply {
        duration = 500
        interpolator = AccelerateDecelerateInterpolator()
        start()
    }
}

@BindingAdapter("android:visibility")
fun View.setVisibility(visible: Boolean?) {
    if (visible == null) return
    // False maps to GONE rather than INVISIBLE, so the view also gives up its space in the layout.
    visibility = if (visible) View.VISIBLE else View.GONE
}

@BindingAdapter("android:cameraItemSrc")
fun ImageView.setCameraItemImageResource(resource: Int) {
    Glide.with(this).load(resource).into(this)
}

@BindingAdapter("android:silhouetteSrc")
fun ImageView.setSilhouetteDrawable(@DrawableRes resId: Int) {
    // Every silhouette except filter_none_margin is painted solid black over its opaque pixels.
    if (resId == R.drawable.filter_none_margin) clearColorFilter()
    else setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP)
    Glide.with(this).load(resId).into(this)
}

@BindingAdapter("android:strRes")
fun TextView.setTextResource(resource: Int) {
    setText(resource)
}

@BindingAdapter("android:src")
fun ImageView.setAlbumItem(imageUri: String?) {
    if (imageUri == null)
        setImageURI(null)
    else
        Glide.with(this).load(imageUri).into(this)
}

@BindingAdapter("app:gpuSrc")
fun ImageView.setAlbumItem(albumItem: AlbumItem) {
    // This delegates to the String overload with the item's path.
    setAlbumItem(albumItem.path)
}

@BindingAdapter("android:src")
fun ImageView.setImageBitmap(bitmap: Bitmap?) {
    // A null bitmap leaves the current image unchanged.
    if (bitmap != null) {
        Log.e("ASD", "bitmap")
        bitmap.logInfo()
        Glide.with(this).load(bitmap).into(this)
    }
}

@BindingAdapter("android:src")
fun ImageView.setImageDrawable(drawable: Drawable) {
    Glide.with(this).load(drawable).into(this)
}

@BindingAdapter("android:src")
fun ImageView.setImageResource(resource: Int) {
    Glide.with(this).load(resource).into(this)
}

@BindingAdapter("app:galleryItems")
fun RecyclerView.setGalleryItems(items: MutableLiveData<Set<GalleryItem>>) {
    val adapter = this.adapter as GalleryAdapter
    // The Set is copied into a list for positional access, so the set's iteration order decides
    // the order of the items.
    adapter.galleryItems = items.value?.toList() ?: emptyList()
    this.adapter?.notifyDataSetChanged()
}

@BindingAdapter("app:albumItems")
fun RecyclerView.setAlbumItems(items: MutableLiveData<List<AlbumItem>>) {
    val adapter = this.adapter
    // The album and edit screens share this attribute. The list goes to whichever of the two
    // adapter types is attached, and any other adapter only gets the refresh.
    if (adapter is AlbumAdapter) adapter.albumItems = items.value ?: emptyList()
    else if (adapter is EditAdapter) adapter.items = items.value ?: emptyList()
    adapter?.notifyDataSetChanged()
}

@BindingAdapter("app:canScroll")
fun RecyclerView.setScrollMode(canScroll: Boolean) {
    // Only a SwitchScrollLayoutManager receives the flag. With any other layout manager the value
    // is ignored.
    if (layoutManager is SwitchScrollLayoutManager) {
        (layoutManager as? SwitchScrollLayoutManager)?.isCanScroll = canScroll
    }
}
