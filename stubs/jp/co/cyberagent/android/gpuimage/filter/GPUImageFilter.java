/*
 * Plain stand-in for GPUImage (the GL renderer), written from this app's calls; not the library's code.
 * Base of the filters. Filters only keep their parameters; nothing is rendered.
 */
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageFilter {
    public GPUImageFilter() {
    }
}
