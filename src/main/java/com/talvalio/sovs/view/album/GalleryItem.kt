/*
 * Holds one gallery row's bucket id, name and image count.
 */
package com.talvalio.sovs.view.album

data class GalleryItem(val galleryId: Int, val galleryName: String, val photoCount: Int)
