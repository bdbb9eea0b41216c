/*
 * Holds one album-list row's name and count text views, looked up once when the row is created, so
 * binding does not search the view tree again.
 */
package com.talvalio.sovs.album;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talvalio.sovs.R;

public class AlbumKindViewHolder extends RecyclerView.ViewHolder {
    public  TextView textViewName;
    public  TextView textViewCount;
    public AlbumKindViewHolder(View itemView) {
        super(itemView);
        textViewName = (TextView)itemView.findViewById(R.id.album_name);
        textViewCount = (TextView)itemView.findViewById(R.id.album_count);

    }
}
