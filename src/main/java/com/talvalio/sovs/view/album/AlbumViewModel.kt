/*
 * Reads the device's image store through the content resolver and publishes galleries, the chosen
 * gallery's photos and click events as LiveData for a data-bound screen. On resume it first
 * publishes a synthetic "all pictures" gallery with its album, then scans image buckets on a
 * computation thread and adds each new bucket as it is found. Album loads run on the IO thread and
 * share one disposable, so only the latest gallery choice reaches albumItems. Pause disposes both
 * streams, and resume starts them again.
 */
package com.talvalio.sovs.view.album

import android.app.Application
import android.database.Cursor
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent

import com.talvalio.sovs.R
import com.talvalio.sovs.helper.Event

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The lifecycle callbacks below only run once this object is added as an observer to a lifecycle.
 */
class AlbumViewModel(private val mApplication: Application) : AndroidViewModel(mApplication), LifecycleObserver {

    companion object {
        private val TAG = AlbumViewModel::class.java.simpleName
    }

    /**
     * Id 0 marks the "all pictures" entry; onClickGalleryItem compares against it to choose
     * between the unfiltered and the bucket-filtered query.
     */
    private var ALL_PICTURE_GALLERY_ID: Int = 0
    private var mDisposable: Disposable? = null
    private var mAlbumDisposable: Disposable? = null

    /**
     * A Set of data-class items, so adding a gallery equal to one already present leaves the set
     * unchanged.
     */
    val galleryItems = MutableLiveData<Set<GalleryItem>>()
    val currentGalleryItem = MutableLiveData<GalleryItem>()
    val albumItems = MutableLiveData<List<AlbumItem>>()
    val clickAlbumItem = MutableLiveData<Event<Pair<AlbumItem, ImageView>>>()
    val currentAlbumItem = MutableLiveData<AlbumItem>()
    val clickCloseButton = MutableLiveData<Event<Boolean>>()
    val clickGallerySelect = MutableLiveData<Event<Boolean>>()


    private val KEY_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    private val KEY_IMAGE_ID = MediaStore.Images.ImageColumns._ID
    private val KEY_IMAGE_PATH = MediaStore.Images.ImageColumns.DATA
    private val KEY_BUCKET_NAME = MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME
    private val KEY_BUCKET_ID = MediaStore.Images.ImageColumns.BUCKET_ID

    /**
     * Highest image id first.
     */
    private val SORTING_ORDER = "$KEY_IMAGE_ID DESC"

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun startLoadPhotos() {
        loadGalleries()
    }

    /**
     * Publishes the "all pictures" gallery, loads its album, then adds one gallery per image bucket
     */
    private fun loadGalleries() {
        System.gc()
        val projection = arrayOf(KEY_BUCKET_ID, KEY_BUCKET_NAME)
        // One row per image, not per bucket, so count is the total image count; for 5 images in 2
        // buckets, count is 5 and the scan below emits 2 galleries.
        val cursor = getApplication<Application>().contentResolver.query(KEY_URI, projection, null, null, null)

        val galleryItem = GalleryItem(
            ALL_PICTURE_GALLERY_ID,
            mApplication.getString(R.string.all_pictures), cursor.count
        )
        // Replaces any earlier set, so each resume rebuilds the list starting from "all pictures"
        // alone.
        galleryItems.value = setOf(galleryItem)
        currentGalleryItem.value = galleryItem

        loadAlbum()

        mDisposable = Observable
            .create(ObservableOnSubscribe<GalleryItem> {
                while (cursor.moveToNext()) {
                    val bucketId = cursor.getInt(cursor.getColumnIndexOrThrow(KEY_BUCKET_ID))
                    // galleryItems is only updated later on the main thread, so a bucket can pass
                    // this check twice; the Set then absorbs the equal duplicate.
                    val exist = galleryItems.value?.any { item -> item.galleryId == bucketId } ?: false
                    if (exist)
                        continue
                    val bucketName = cursor.getString(cursor.getColumnIndexOrThrow(KEY_BUCKET_NAME))

                    // Counts one bucket's images by filtering on its id as a bound argument.
                    val galleryCursor = getApplication<Application>().contentResolver.query(
                        KEY_URI, arrayOf(KEY_IMAGE_ID), "$KEY_BUCKET_ID = ?", arrayOf("$bucketId"), null
                    )
                    it.onNext(GalleryItem(bucketId, bucketName, galleryCursor.count))
                    galleryCursor.close()
                }
                cursor.close()
                it.onComplete()
            })
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // plus returns a new set; assigning it is what notifies observers.
                galleryItems.value = galleryItems.value?.plus(it)
                System.gc()
            }
    }

    /**
     * Loads every image for the "all pictures" gallery.
     */
    private fun loadAlbum() {
        // A load still running for another gallery is dropped, so it cannot overwrite this one.
        mAlbumDisposable?.dispose()
        mAlbumDisposable = Single
            .fromCallable {
                val projection = arrayOf(KEY_IMAGE_ID, KEY_IMAGE_PATH)
                val cursor: Cursor? =
                    getApplication<Application>().contentResolver.query(KEY_URI, projection, null, null, SORTING_ORDER)

                var list: List<AlbumItem> = emptyList()
                while (cursor?.moveToNext()!!) {
                    val imageId = cursor.getInt(cursor.getColumnIndexOrThrow(KEY_IMAGE_ID))
                    val imagePath = cursor.getString(cursor.getColumnIndexOrThrow(KEY_IMAGE_PATH))
                    // Rows arrive in SORTING_ORDER, so the list keeps that order.
                    list += AlbumItem(imageId, imagePath)
                }
                cursor.close()
                list
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { albumItems.value = it }
    }

    private fun loadAlbumWithGalleryId(galleryId: Int) {
        // Shares mAlbumDisposable with loadAlbum, so starting either load cancels whichever one is
        // still running.
        mAlbumDisposable?.dispose()
        mAlbumDisposable = Single
            .fromCallable {
                val projection = arrayOf(KEY_IMAGE_ID, KEY_IMAGE_PATH)
                val selection = "$KEY_BUCKET_ID = ?"
                // The bucket id is passed as a string selection argument for the "?" placeholder.
                val selectionArgs = arrayOf((galleryId).toString())
                val cursor: Cursor? = getApplication<Application>().contentResolver
                    .query(KEY_URI, projection, selection, selectionArgs, SORTING_ORDER)

                var list: List<AlbumItem> = emptyList()
                while (cursor?.moveToNext()!!) {
                    val imageId = cursor.getInt(cursor.getColumnIndexOrThrow(KEY_IMAGE_ID))
                    val imagePath = cursor.getString(cursor.getColumnIndexOrThrow(KEY_IMAGE_PATH))
                    list += AlbumItem(imageId, imagePath)
                }
                cursor.close()
                list
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { albumItems.value = it }
    }


    /**
     * Disposes the gallery scan and the album load; resume starts both again.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun stopLoadPhotos() {
        mDisposable?.let {
            it.dispose()
        }
        mAlbumDisposable?.dispose()
    }

    fun onClickGallerySelect() {
        clickGallerySelect.value = Event(true)
    }

    /**
     * Loads the chosen gallery's album, then raises the same event as the gallery-select button.
     */
    fun onClickGalleryItem(item: GalleryItem) {
        currentGalleryItem.value = item
        if (item.galleryId == ALL_PICTURE_GALLERY_ID)
            loadAlbum()
        else
            loadAlbumWithGalleryId(item.galleryId)
        clickGallerySelect.value = Event(true)
    }

    fun onClickAlbumItem(item: AlbumItem, imageView: View) {
        currentAlbumItem.value = item
        // The cast requires an ImageView; any other View throws ClassCastException.
        clickAlbumItem.value = Event(Pair(item, imageView as ImageView))
    }

    fun onClickCloseButton() {
        clickCloseButton.value = Event(true)
    }
}
