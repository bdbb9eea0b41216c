/*
 * Plain stand-in for GPUImage (the GL renderer), written from this app's calls; not the library's code.
 * Keeps its lookup bitmap and intensity (0..1); nothing is rendered.
 */
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.Bitmap;

public class GPUImageLookupFilter extends GPUImageFilter {
    private Bitmap bitmap;
    private float intensity = 1f;

    public GPUImageLookupFilter() {
    }

    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
