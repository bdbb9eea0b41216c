// Stand-in for the Fotoapparat camera library, written from this app's calls.
package io.fotoapparat.preview

import io.fotoapparat.parameter.Resolution

/**
 * Receives the preview frames while the camera runs, on a background thread.
 */
typealias FrameProcessor = (Frame) -> Unit

/**
 * One preview frame.
 *
 * @param size size of the frame
 * @param image the frame in NV21, width * height * 3 / 2 bytes
 * @param rotation clockwise degrees the frame must turn to stand upright
 */
class Frame(val size: Resolution, val image: ByteArray, val rotation: Int)
