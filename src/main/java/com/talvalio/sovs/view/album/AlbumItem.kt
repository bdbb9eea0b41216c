/*
 * One album entry, an integer id and a path string, compared by value.
 */
package com.talvalio.sovs.view.album

data class AlbumItem(
    val id: Int,
    val path: String
)
