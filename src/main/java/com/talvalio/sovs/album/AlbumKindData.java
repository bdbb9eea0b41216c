/*
 * Serializable pair of an album name and the image count that AlbumKindAdapter shows in each row.
 */
package com.talvalio.sovs.album;

import java.io.Serializable;

public class AlbumKindData implements Serializable {
    public int count;
    public  String name;

    public AlbumKindData(String name,int count) {
        this.name = name;
        this.count = count;
    }
}
