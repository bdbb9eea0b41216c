/*
 * Groups one media bucket's name with its images; AlbumActivity builds these while grouping query
 * rows, and AlbumFragment reads their image lists to fill the grid.
 */
package com.talvalio.sovs.album;

import android.util.Log;

import java.io.Serializable;
import java.util.ArrayList;

public class AlbumNameData implements Serializable {
    public String aulbumName;
    public ArrayList<AlbumImageData> imageDatas;

    public AlbumNameData(String aulbumName, ArrayList<AlbumImageData> imageDatas) {
        this.aulbumName = aulbumName;
        this.imageDatas = imageDatas;
    }

    @Override
    public void finalize() throws Throwable{//소멸자
        super.finalize();
        Log.d("ash3734",aulbumName+"소멸");
    }
}
