/*
 * Plain stand-in for GPUImage (the GL renderer), written from this app's calls; not the library's code.
 * Keeps its brightness (-1..1, 0 = unchanged); nothing is rendered.
 */
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageBrightnessFilter extends GPUImageFilter {
    private float brightness;

    public GPUImageBrightnessFilter() {
        this(0f);
    }

    public GPUImageBrightnessFilter(float brightness) {
        this.brightness = brightness;
    }

    public void setBrightness(float brightness) {
        this.brightness = brightness;
    }
}
