/*
 * Pairs an image file path with its media ID, and orders images so that sorting a list puts higher
 * IDs first.
 */
package com.talvalio.sovs.album;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class AlbumImageData implements Comparable<AlbumImageData>, Serializable {
    public int ID;
    public String name;

    public AlbumImageData(String name, int ID) {
        this.name = name;
        this.ID = ID;
    }

    @Override
    public int compareTo(@NonNull AlbumImageData albumImageData) {
        // Returns -1 when this ID is larger and 1 otherwise, so IDs 7 and 3 sort as 7, 3.
        if (ID > albumImageData.ID) {
            return -1;
        }
        return 1;
    }
}
