/*
 * Plain stand-in for GPUImage (the GL renderer), written from this app's calls; not the library's code.
 * The real view draws camera frames through its filter with OpenGL, which cannot run on this host.
 * Here it is a FrameLayout holding an ImageView that shows the last preview frame (NV21 converted
 * to a bitmap, turned by the rotation; no filter is drawn).
 */
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.util.Rotation;

public class GPUImageView extends FrameLayout {
    private final GPUImage gpuImage;
    private final ImageView imageView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final Object frameLock = new Object();
    /** The last preview frame, already turned; read by the main thread, written by the camera's. */
    private Bitmap frame;
    private boolean showPosted;

    private GPUImageFilter filter;
    private float ratio;
    private volatile int renderMode = GLSurfaceView.RENDERMODE_CONTINUOUSLY;

    private final Runnable showFrame = new Runnable() {
        @Override
        public void run() {
            Bitmap current;
            synchronized (frameLock) {
                showPosted = false;
                current = frame;
            }
            if (current != null) {
                imageView.setImageBitmap(current);
            }
        }
    };

    public GPUImageView(Context context) {
        super(context);
        gpuImage = new GPUImage(context);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public GPUImage getGPUImage() {
        return gpuImage;
    }

    /** Keeps the flips set on getGPUImage(). Applies from the next preview frame. */
    public void setRotation(Rotation rotation) {
        gpuImage.setRotation(rotation, gpuImage.flipHorizontal, gpuImage.flipVertical);
        requestRender();
    }

    /** GLSurfaceView.RENDERMODE_WHEN_DIRTY shows a frame on requestRender only; CONTINUOUSLY on each frame. */
    public void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
    }

    /** Width / height of the view; 0 lets the layout decide. */
    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    public void setScaleType(GPUImage.ScaleType scaleType) {
        imageView.setScaleType(scaleType == GPUImage.ScaleType.CENTER_CROP
                ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
    }

    public GPUImageFilter getFilter() {
        return filter;
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
        gpuImage.setFilter(filter);
        requestRender();
    }

    /** Takes one NV21 camera frame; may be called from any thread. */
    public void updatePreviewFrame(byte[] data, int width, int height) {
        Bitmap converted = nv21ToBitmap(data, width, height);
        if (converted == null) {
            return;
        }
        Bitmap turned = gpuImage.transformed(converted);
        converted.recycle();
        synchronized (frameLock) {
            frame = turned;
        }
        if (renderMode == GLSurfaceView.RENDERMODE_CONTINUOUSLY) {
            requestRender();
        }
    }

    /** Shows the last frame on the main thread; may be called from any thread. */
    public void requestRender() {
        synchronized (frameLock) {
            if (showPosted) {
                return;
            }
            showPosted = true;
        }
        mainHandler.post(showFrame);
    }

    /** A new bitmap of the last frame, or a blank one of the view's size when no frame came yet. */
    public Bitmap capture() {
        Bitmap current;
        synchronized (frameLock) {
            current = frame;
        }
        if (current != null) {
            return current.copy(Bitmap.Config.ARGB_8888, true);
        }
        return Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio > 0f) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            int newWidth;
            int newHeight;
            if (width / ratio < height) {
                newWidth = width;
                newHeight = Math.round(width / ratio);
            } else {
                newHeight = height;
                newWidth = Math.round(height * ratio);
            }
            super.onMeasure(MeasureSpec.makeMeasureSpec(newWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /** NV21: a full-size Y plane, then interleaved V,U at half resolution (BT.601 ranges). */
    private static Bitmap nv21ToBitmap(byte[] data, int width, int height) {
        if (data == null || width <= 0 || height <= 0) {
            return null;
        }
        int chromaStride = (width + 1) / 2 * 2;
        int frameSize = width * height;
        if (data.length < frameSize + chromaStride * ((height + 1) / 2)) {
            return null;
        }
        int[] colors = new int[frameSize];
        for (int y = 0; y < height; y++) {
            int chromaRow = frameSize + (y >> 1) * chromaStride;
            for (int x = 0; x < width; x++) {
                int luma = Math.max(0, (data[y * width + x] & 0xff) - 16) * 1192;
                int chroma = chromaRow + (x & ~1);
                int v = (data[chroma] & 0xff) - 128;
                int u = (data[chroma + 1] & 0xff) - 128;
                int r = clamp(luma + 1634 * v);
                int g = clamp(luma - 833 * v - 400 * u);
                int b = clamp(luma + 2066 * u);
                colors[y * width + x] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        }
        return Bitmap.createBitmap(colors, width, height, Bitmap.Config.ARGB_8888);
    }

    private static int clamp(int value) {
        return Math.min(255, Math.max(0, value >> 10));
    }
}
