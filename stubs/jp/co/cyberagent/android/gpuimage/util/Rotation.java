/*
 * Plain stand-in for GPUImage (the GL renderer), written from this app's calls; not the library's code.
 * The rotation a GPUImage or GPUImageView applies to its image, clockwise.
 */
package jp.co.cyberagent.android.gpuimage.util;

public enum Rotation {
    NORMAL, ROTATION_90, ROTATION_180, ROTATION_270
}
