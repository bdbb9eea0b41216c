/*
 * Drives the album and edit screens end to end under Robolectric, always entering the album as a
 * user does: through the camera's album button, whose start intent is then replayed into a fresh
 * AlbumActivity. Each test writes small JPEGs into Pictures/SOVS and DCIM/Trip with chosen ages,
 * so their modification times fix the newest-first order the album shows. MediaStoreProvider is
 * registered for the "media" authority before every test. The app's queries, deletions and grid
 * contents are then checked against those files. The private helpers build the JPEGs, read grid
 * and bucket rows, and open the edit pager.
 */
package com.talvalio.sovs.view

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.media.ExifInterface
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.talvalio.sovs.R
import com.talvalio.sovs.collectRxErrors
import com.talvalio.sovs.host.MediaStoreProvider
import com.talvalio.sovs.initNativeGraphics
import com.talvalio.sovs.resetViewModelFactory
import com.talvalio.sovs.waitFor
import com.talvalio.sovs.view.album.AlbumAdapter
import com.talvalio.sovs.view.album.AlbumViewModel
import com.talvalio.sovs.view.album.edit.EditFragment
import io.reactivex.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AlbumActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Both folders are resolved in host, after the shadow points the public directories at the
     * storage root, so they land where the app looks.
     */
    private lateinit var sovs: File
    private lateinit var trip: File

    /**
     * Clears any RxJavaPlugins handlers a test installed, so they do not carry over into the next
     * test.
     */
    @After
    fun resetRx() = RxJavaPlugins.reset()

    @Before
    fun host() {
        resetViewModelFactory()
        initNativeGraphics()
        // The camera and storage permissions are granted before any activity starts, since the
        // camera and album both read and write photos.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // As on a device, the public folders (Pictures, DCIM) lie under the storage root.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        // "media" is the authority behind MediaStore.Images.Media.EXTERNAL_CONTENT_URI, so both
        // the app's media queries and the test's own query reach this provider.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        sovs = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "SOVS")
        trip = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Trip")
    }

    @Test
    fun cameraOpensTheAlbumNewestFirstWithABucketPicker() {
        // Ages of 60, 30 and 10 seconds order these three as older, old, newer; the photo the
        // camera takes is newer than all of them.
        val older = jpeg(trip, "a.jpg", 60_000)
        val old = jpeg(sovs, "b.jpg", 30_000)
        val newer = jpeg(trip, "c.jpg", 10_000)
        val album = openAlbumFromCamera(takePhoto = true)
        // The captured photo is the only file in SOVS besides old.
        val photo = sovs.listFiles()!!.single { it != old }

        val grid = album.findViewById<RecyclerView>(R.id.recyclerView_photo)
        waitFor("grid") { grid.adapter!!.itemCount == 4 }
        assertEquals(listOf(photo, newer, old, older).map { it.path }, shown(grid))
        // Positions 1 and 2 share the top of position 0 while position 3 sits lower, so the grid's
        // first row holds exactly three cells.
        val tops = (0..3).map { grid.layoutManager!!.findViewByPosition(it)!!.top }
        assertEquals(listOf(tops[0], tops[0]), tops.subList(1, 3))
        assertTrue(tops[3] > tops[0])

        val title = album.findViewById<TextView>(R.id.textView_album_title)
        val sheet = BottomSheetBehavior.from(album.findViewById<View>(R.id.album_bottom_sheet))
        (title.parent as View).performClick()
        waitFor("sheet") { sheet.state == BottomSheetBehavior.STATE_EXPANDED }
        val buckets = album.findViewById<RecyclerView>(R.id.recyclerView_gallery_list)
        waitFor("buckets") { buckets.childCount == 3 }
        // Each bucket row reads "name count": four photos in all, two in each folder.
        assertEquals(listOf("All Pictures 4", "Trip 2", "SOVS 2"), (0..2).map { row(buckets, it) })

        // Row 1 is Trip; choosing it filters the grid to Trip's two photos newest first, renames
        // the title and hides the sheet.
        buckets.getChildAt(1).performClick()
        waitFor("bucket") { shown(grid) == listOf(newer.path, older.path) }
        assertEquals("Trip", title.text.toString())
        waitFor("sheet closed") { sheet.state == BottomSheetBehavior.STATE_HIDDEN }

        (title.parent as View).performClick()
        waitFor("sheet") { sheet.state == BottomSheetBehavior.STATE_EXPANDED }
        // With the sheet open, back only hides it and leaves the activity running.
        album.onBackPressed()
        waitFor("back closes the sheet") { sheet.state == BottomSheetBehavior.STATE_HIDDEN }
        assertFalse(album.isFinishing)
        (title.parent as ViewGroup).getChildAt(0).performClick()
        assertTrue(album.isFinishing)
        assertEquals(R.anim.nav_slide_down, shadowOf(album).pendingTransitionExitAnimationResourceId)
    }

    @Test
    fun bucketsAreCountedByFolderAndAllPicturesShowsEveryPhotoAgain() {
        // Registered for the same authority after the one set in host; the final check asks this
        // instance whether every cursor it handed out was closed.
        val store = Robolectric.setupContentProvider(CursorKeepingMediaStore::class.java, "media")
        // A second folder also named SOVS, outside Pictures, so two buckets share one name.
        val other = File(Environment.getExternalStorageDirectory(), "Backup/SOVS")
        // Ages 40, 30, 20 and 10 seconds go to a, b, c and d; reversed, the paths read d, c, b, a,
        // the newest-first order of All Pictures.
        val photos = listOf(jpeg(sovs, "a.jpg", 40_000), jpeg(other, "b.jpg", 30_000),
            jpeg(sovs, "c.jpg", 20_000), jpeg(trip, "d.jpg", 10_000)).map { it.path }.reversed()
        val album = openAlbumFromCamera(takePhoto = false)
        val title = album.findViewById<TextView>(R.id.textView_album_title)
        val grid = album.findViewById<RecyclerView>(R.id.recyclerView_photo)
        val buckets = album.findViewById<RecyclerView>(R.id.recyclerView_gallery_list)
        (title.parent as View).performClick()
        waitFor("buckets") { buckets.childCount == 4 }
        // The two SOVS folders are counted apart: Pictures/SOVS holds a and c, Backup/SOVS holds
        // b, so buckets are keyed by folder, not by name.
        assertEquals(listOf("All Pictures 4", "SOVS 2", "SOVS 1", "Trip 1"), (0..3).map { row(buckets, it) })

        buckets.getChildAt(1).performClick()
        // photos[1] and photos[3] are c and a, the Pictures/SOVS photos newest first.
        waitFor("bucket") { shown(grid) == listOf(photos[1], photos[3]) }
        (title.parent as View).performClick()
        // Waits for the four rows again before tapping row 0, All Pictures.
        waitFor("sheet") { buckets.childCount == 4 }
        buckets.getChildAt(0).performClick()
        waitFor("all") { shown(grid) == photos }
        assertEquals("All Pictures", title.text.toString())
        // With the sheet already closed, back finishes the album straight away.
        album.onBackPressed()
        assertTrue(album.isFinishing)
        assertEquals(R.anim.nav_slide_down, shadowOf(album).pendingTransitionExitAnimationResourceId)
        // Passes only once every cursor opened by the album's queries has been closed.
        waitFor("every cursor closed") { store.allClosed() }
    }

    @Test
    fun editPagesFiltersSavesSharesAndReturns() {
        // A 640 x 480 photo with a 90 degree EXIF rotation, older than plain, so it sits second in
        // the album.
        val turned = jpeg(sovs, "a.jpg", 20_000, 640, ExifInterface.ORIENTATION_ROTATE_90)
        val plain = jpeg(sovs, "b.jpg", 10_000)
        val album = openAlbumFromCamera(takePhoto = false)
        val albumVm = ViewModelProviders.of(album).get(AlbumViewModel::class.java)
        // Position 0 is plain, the newest photo, and it becomes the current item.
        val pages = openEdit(album, 0)
        assertEquals(plain.path, albumVm.currentAlbumItem.value!!.path)

        // Scrolling by one page width moves the pager to turned, and the album view model's
        // current item follows.
        pages.scrollBy(pages.width, 0)
        waitFor("swipe") { albumVm.currentAlbumItem.value!!.path == turned.path }
        album.findViewById<View>(R.id.button_filter).performClick()
        val filters = album.findViewById<RecyclerView>(R.id.recyclerView_filter_edit)
        waitFor("filters") { filters.isShown && filters.childCount > 1 }
        // The ImageView on page 1, which shows turned.
        val image = pages.layoutManager!!.findViewByPosition(1)!!.findViewById<ImageView>(R.id.imageView_edit)
        waitFor("photo") { image.drawable != null }
        val loaded = image.drawable
        // Choosing the second filter re-renders the photo, replacing the drawable first loaded.
        filters.getChildAt(1).performClick()
        waitFor("filtered") { image.drawable !== loaded }
        val filtered = image.drawable as BitmapDrawable
        // turned is stored 640 wide and 480 high, so a taller-than-wide result shows the EXIF
        // rotation was applied while rendering.
        assertTrue(filtered.bitmap.height > filtered.bitmap.width)
        val intensity = album.findViewById<SeekBar>(R.id.seekBar_filter_intensity)
        intensity.progress = 40
        // The stop-tracking callback is called by hand, as a touch release would, and the test
        // then waits for a new render.
        shadowOf(intensity).onSeekBarChangeListener.onStopTrackingTouch(intensity)
        waitFor("intensity") { image.drawable !== filtered }

        // Saving writes a new JPEG into SOVS and reports it with the save_complete toast.
        album.findViewById<View>(R.id.button_edit_download).performClick()
        waitFor("saved") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.save_complete) }
        // The saved copy is the only SOVS file besides the two originals, and it keeps its
        // source's rotate-90 orientation tag.
        val copy = sovs.listFiles()!!.single { it != turned && it != plain }
        assertEquals(ExifInterface.ORIENTATION_ROTATE_90,
            ExifInterface(copy.path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED))

        // Sharing starts a chooser wrapping an ACTION_SEND intent whose image/jpeg stream is a
        // content URI from the app's own provider authority.
        album.findViewById<View>(R.id.button_share).performClick()
        val chooser = shadowOf(album).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/jpeg", send.type)
        assertEquals("com.talvalio.sovs.provider", send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.authority)

        // Back from edit removes the edit pager but keeps the album running.
        album.findViewById<View>(R.id.button_edit_back).performClick()
        waitFor("album") { album.findViewById<View>(R.id.recyclerView_edit) == null }
        assertFalse(album.isFinishing)
        // Three items after the reload: the two originals plus the saved copy.
        waitFor("reloaded") { albumVm.albumItems.value!!.size == 3 }
        val second = albumVm.albumItems.value!![1]
        // Opening position 1 must make that same item current.
        openEdit(album, 1)
        assertEquals(second, albumVm.currentAlbumItem.value)
        // button_edit_pop finishes the whole album, not just the edit screen.
        album.findViewById<View>(R.id.button_edit_pop).performClick()
        assertTrue(album.isFinishing)
    }

    @Test
    fun aPhotoDeletedElsewhereLeavesTheEditScreenRunning() {
        val gone = jpeg(sovs, "a.jpg", 10_000)
        val errors = collectRxErrors()
        val album = openAlbumFromCamera(takePhoto = false)
        // The only photo is opened, then its file is deleted before any filter runs, so the filter
        // and intensity renders that follow have nothing to read.
        openEdit(album, 0)
        gone.delete()
        album.findViewById<View>(R.id.button_filter).performClick()
        val filters = album.findViewById<RecyclerView>(R.id.recyclerView_filter_edit)
        waitFor("filters") { filters.isShown && filters.childCount > 1 }
        filters.getChildAt(1).performClick()
        val intensity = album.findViewById<SeekBar>(R.id.seekBar_filter_intensity)
        intensity.progress = 40
        shadowOf(intensity).onSeekBarChangeListener.onStopTrackingTouch(intensity)
        // both renders fail: they are either logged or left unhandled
        waitFor("renders") { errors.size + ShadowLog.getLogsForTag(EditFragment.TAG).size >= 2 }
        // An empty list means neither failure reached the collected Rx errors, so both went to the
        // EditFragment log.
        assertEquals(emptyList<Throwable>(), errors)
    }

    @Test
    fun deleteAsksThenRemovesTheFileAndItsRow() {
        val kept = jpeg(sovs, "a.jpg", 20_000)
        // a is older, so b is at position 0 and is the photo that gets opened and deleted.
        val doomed = jpeg(sovs, "b.jpg", 10_000)
        val album = openAlbumFromCamera(takePhoto = false)
        openEdit(album, 0)
        album.findViewById<View>(R.id.button_delete).performClick()
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        // The confirm dialog is up and nothing has been deleted yet.
        assertTrue(ask.isShowing && doomed.exists())
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor("album") { album.findViewById<View>(R.id.recyclerView_edit) == null }

        assertFalse(doomed.exists())
        // Looks up the deleted path in the DATA column; zero rows means its media-store row went
        // with the file.
        app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
            MediaStore.Images.ImageColumns.DATA + " = ?", arrayOf(doomed.path), null)!!.use { assertEquals(0, it.count) }
        val grid = album.findViewById<RecyclerView>(R.id.recyclerView_photo)
        waitFor("reloaded") { shown(grid) == listOf(kept.path) }
    }

    /**
     * Reads the adapter's item list, not the laid-out views, so it also counts items not yet bound
     * to a row.
     */
    private fun shown(grid: RecyclerView) = (grid.adapter as AlbumAdapter).albumItems.map { it.path }

    /**
     * Joins a bucket row's first two TextViews with a space, for example "Trip 2".
     */
    private fun row(list: RecyclerView, i: Int) = (list.getChildAt(i) as ViewGroup).let {
        "${(it.getChildAt(0) as TextView).text} ${(it.getChildAt(1) as TextView).text}"
    }

    /** Taps the photo at position in the album grid and waits for the edit screen's pages. */
    private fun openEdit(album: AlbumActivity, position: Int): RecyclerView {
        val grid = album.findViewById<RecyclerView>(R.id.recyclerView_photo)
        waitFor("cell") { grid.layoutManager!!.findViewByPosition(position) != null }
        grid.layoutManager!!.findViewByPosition(position)!!.findViewById<View>(R.id.imageView_album_item).performClick()
        waitFor("edit") { (album.findViewById<RecyclerView>(R.id.recyclerView_edit)?.childCount ?: 0) > 0 }
        return album.findViewById(R.id.recyclerView_edit)
    }

    /** Opens the camera (taking one photo if asked), taps its album button and starts the album. */
    private fun openAlbumFromCamera(takePhoto: Boolean): AlbumActivity {
        val camera = Robolectric.buildActivity(CameraActivity::class.java).setup()
        if (takePhoto) {
            camera.get().findViewById<View>(R.id.button_capture).performClick()
            // The capture counts as done once the media scan broadcast for the written file has
            // been sent.
            waitFor("photo") { shadowOf(app).broadcastIntents.any { it.action == Intent.ACTION_MEDIA_SCANNER_SCAN_FILE } }
        }
        camera.get().findViewById<View>(R.id.button_album).performClick()
        // Runs the click's posted work so the album's start intent is recorded.
        shadowOf(Looper.getMainLooper()).idle()
        val cameraShadow = shadowOf(camera.get())
        val intent = cameraShadow.nextStartedActivity
        assertEquals(AlbumActivity::class.java.name, intent.component!!.className)
        assertEquals(R.anim.nav_slide_up, cameraShadow.pendingTransitionEnterAnimationResourceId)
        // The camera is torn down before the album starts, so the album runs without a live camera
        // activity beside it.
        camera.pause().stop().destroy()
        // The intent the camera sent is replayed as the album's start intent.
        return Robolectric.buildActivity(AlbumActivity::class.java, intent).setup().get()
    }

    /** A width x 3/4 width JPEG, last modified age ms ago, with the given EXIF orientation. */
    private fun jpeg(dir: File, name: String, age: Long, width: Int = 64, orientation: Int = ExifInterface.ORIENTATION_NORMAL) =
        File(dir.apply { mkdirs() }, name).apply {
            // The height is three quarters of the width: the default 64 gives 64 x 48.
            outputStream().use { Bitmap.createBitmap(width, width * 3 / 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
            ExifInterface(path).apply { setAttribute(ExifInterface.TAG_ORIENTATION, "$orientation"); saveAttributes() }
            // Set last, because saveAttributes rewrites the file and would otherwise reset its
            // modification time.
            setLastModified(System.currentTimeMillis() - age)
        }
}

/** The media-store stand-in, keeping each cursor it hands out so a test can see that the app closes them. */
class CursorKeepingMediaStore : ContentProvider() {
    /**
     * This MediaStoreProvider is built here rather than registered, so its onCreate is called by
     * hand.
     */
    private val store = MediaStoreProvider().apply { onCreate() }
    /**
     * Every cursor query has returned, kept so allClosed can check each one.
     */
    private val cursors = mutableListOf<Cursor>()

    override fun onCreate() = true

    /**
     * Synchronized with allClosed, since app queries and the test's check may run on different
     * threads.
     */
    @Synchronized
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?) =
        store.query(uri, projection, selection, selectionArgs, sortOrder).also { cursors += it }

    @Synchronized
    fun allClosed() = cursors.all { it.isClosed }

    /**
     * Deletions go through to the wrapped store, so deleted rows really disappear.
     */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = store.delete(uri, selection, selectionArgs)

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
}
