/*
 * Writes a filtered copy of an album photo, shares a photo through a chooser, and removes an
 * image's MediaStore entry. saveFilteredPhoto decodes the photo and runs it through GPUImage with
 * a lookup filter. Only after GPUImage reports that its save is done does it copy the orientation
 * and show a toast. shareBitmap hands other apps a FileProvider URI, and deleteImage finds the
 * image's MediaStore row by its path. Each call takes a Context and keeps no state between calls.
 */
package com.talvalio.sovs.helper

import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.talvalio.sovs.R
import com.talvalio.sovs.data.FilterItem
import com.talvalio.sovs.data.getGPUImageLookupFilter
import com.talvalio.sovs.view.album.AlbumItem
import java.io.File
import java.io.IOException
import jp.co.cyberagent.android.gpuimage.GPUImage

object EditHelper {
    /**
     * Returns at once on a null item; otherwise part of the work runs after this method returns,
     * inside the save listener.
     */
    fun saveFilteredPhoto(
        context: Context,
        albumItem: AlbumItem?,
        filterItem: FilterItem,
        filterIntensity: Float,
        name: String = System.currentTimeMillis().toString()
    ) {
        if (albumItem == null) return
        val bitmap = BitmapFactory.decodeFile(albumItem.path)

        val creator = GPUImage(context)
        creator.setFilter(filterItem.getGPUImageLookupFilter(context, filterIntensity))
        creator.setImage(bitmap)

        val file = CameraHelper.getSavedFileInstance()
        creator.saveToPictures("SOVS", file.name, object : GPUImage.OnPictureSavedListener{
            // Runs after GPUImage has written the image; when no rotation is read from the source
            // file, ORIENTATION_NORMAL is used.
            override fun onPictureSaved(uri: Uri?) {
                // Copy the source photo's orientation onto the saved file
                file.path.setExifInformation(albumItem.path.getExifRotation() ?: ExifInterface.ORIENTATION_NORMAL)
                context.toast(context.getString(R.string.save_complete))
            }
        })
    }

    fun shareBitmap(context: Context, albumItem: AlbumItem?) {
        if (albumItem == null) return
        try {
            // The authority string must match the provider authority declared for the app, or
            // getUriForFile fails.
            val photoURI: Uri = FileProvider.getUriForFile(
                context,
                "com.talvalio.sovs.provider", File(albumItem.path)
            )
            val share = Intent()
            share.action = Intent.ACTION_SEND
            share.type = "image/jpeg"
            share.putExtra(Intent.EXTRA_STREAM, photoURI)
            ContextCompat.startActivity(
                context,
                Intent.createChooser(share, "Share Image"),
                null
            )
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun deleteImage(context: Context, file: File) {
        try {
            val filePath = file.absolutePath
            // Looks up the row whose DATA column equals the absolute path; only the first matching
            // row is deleted, and no match leaves everything unchanged.
            val projection = arrayOf(MediaStore.Images.ImageColumns._ID)
            var cursor =
                context.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection, MediaStore.Images.ImageColumns.DATA + " = ?",
                    arrayOf(filePath), null)
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        val id = cursor.getLong(
                            cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID))
                        val deleteUri = ContentUris.withAppendedId(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
                        context.contentResolver.delete(deleteUri, null, null)
                    }
                } finally {
                    // The cursor is closed whether or not a row matched or the delete threw.
                    cursor.close()
                }
            }
        } catch (e: Exception) {
            // Any failure in the query or the delete is printed and swallowed, so callers get no
            // signal when nothing was removed.
            e.printStackTrace()
        }
    }


}
