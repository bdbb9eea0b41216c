/*
 * Plain stand-in for GPUImage (the GL renderer), written from this app's calls; not the library's code.
 * The real library renders its filters with OpenGL, which cannot run on this host. Here filters only
 * keep their parameters and "rendering" returns the image as given (turned by the rotation, if one is
 * set); saveToPictures writes that image as a JPEG and then calls the listener.
 */
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.util.Rotation;

public class GPUImage {

    public enum ScaleType { CENTER_INSIDE, CENTER_CROP }

    public interface OnPictureSavedListener {
        void onPictureSaved(Uri uri);
    }

    private GPUImageFilter filter = new GPUImageFilter();
    private Bitmap image;

    Rotation rotation = Rotation.NORMAL;
    boolean flipHorizontal;
    boolean flipVertical;

    public GPUImage(Context context) {
    }

    public void setImage(Bitmap bitmap) {
        image = bitmap;
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    /** The flips apply to the source image, before it is turned clockwise by rotation. */
    public void setRotation(Rotation rotation, boolean flipHorizontal, boolean flipVertical) {
        this.rotation = rotation;
        this.flipHorizontal = flipHorizontal;
        this.flipVertical = flipVertical;
    }

    /** A new bitmap of the current image (no filter is drawn), or null when there is no image. */
    public Bitmap getBitmapWithFilterApplied() {
        Bitmap source = image;
        return source == null ? null : transformed(source);
    }

    /** Forgets the image; the bitmap itself stays with the caller. */
    public void deleteImage() {
        image = null;
    }

    /**
     * Writes the current image as a JPEG to Pictures/folderName/fileName on external storage, then
     * posts listener.onPictureSaved(uri of the file) to the main thread. Nothing is called back when
     * there is no image or the write fails.
     */
    public void saveToPictures(String folderName, String fileName, final OnPictureSavedListener listener) {
        Bitmap bitmap = getBitmapWithFilterApplied();
        if (bitmap == null) {
            return;
        }
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folderName);
        final File file = new File(folder, fileName);
        try {
            folder.mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        } finally {
            bitmap.recycle();
        }
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onPictureSaved(Uri.fromFile(file));
                }
            });
        }
    }

    /** A new mutable ARGB_8888 bitmap of source, flipped and turned as set by setRotation. */
    Bitmap transformed(Bitmap source) {
        int degrees;
        switch (rotation == null ? Rotation.NORMAL : rotation) {
            case ROTATION_90: degrees = 90; break;
            case ROTATION_180: degrees = 180; break;
            case ROTATION_270: degrees = 270; break;
            default: degrees = 0; break;
        }
        if (degrees == 0 && !flipHorizontal && !flipVertical) {
            return source.copy(Bitmap.Config.ARGB_8888, true);
        }
        Matrix matrix = new Matrix();
        matrix.setScale(flipHorizontal ? -1f : 1f, flipVertical ? -1f : 1f);
        matrix.postRotate(degrees);
        Bitmap turned = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, false);
        if (turned.isMutable() && turned.getConfig() == Bitmap.Config.ARGB_8888 && turned != source) {
            return turned;
        }
        Bitmap copy = turned.copy(Bitmap.Config.ARGB_8888, true);
        if (turned != source) {
            turned.recycle();
        }
        return copy;
    }
}
