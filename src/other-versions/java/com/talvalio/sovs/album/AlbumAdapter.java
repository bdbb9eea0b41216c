/*
 * Feeds a RecyclerView grid of image thumbnails from a list of AlbumImageData. Each row view is
 * inflated with the shared click listener attached. When bound, the row loads the image file at
 * the item's path through the Glide RequestManager given by the owning fragment. The loaded bitmap
 * is center-cropped into the holder's ImageView.
 */
package com.talvalio.sovs.album;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.talvalio.sovs.R;

import java.io.File;
import java.util.ArrayList;

public class AlbumAdapter extends RecyclerView.Adapter<AlbumViewHolder> {
    /**
     * Item list owned by AlbumFragment; positions here match the grid positions that the click
     * handler reads.
     */
    ArrayList<AlbumImageData> datas;
    View.OnClickListener clickListener;
    RequestManager mGlideRequestManager;
    int widthAlbum;
    int hegihtAlbum;

    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.album_list_layout, parent, false);
        // The listener goes on the whole row view, so the handler can find the tapped item from
        // the view's layout position.
        v.setOnClickListener(clickListener);
        return new AlbumViewHolder(v);
    }

    public AlbumAdapter(ArrayList<AlbumImageData> datas,
                        View.OnClickListener clickListener,
                        RequestManager mGlideRequestManager) {
        this.datas = datas;
        this.clickListener = clickListener;
        this.mGlideRequestManager = mGlideRequestManager;
    }

    @Override
    public void onBindViewHolder(AlbumViewHolder holder, int position) {
        // The item name holds a file path taken from the MediaStore DATA column.
        File file = new File(datas.get(position).name);
        // RGB_565 uses 2 bytes per pixel instead of 4, which halves thumbnail memory, and SOURCE
        // caches the original file's data on disk.
        mGlideRequestManager
                .load(file)
                .asBitmap()
                .centerCrop()
                .format(DecodeFormat.PREFER_RGB_565)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(holder.imageView);


    }

    @Override
    public void onViewRecycled(AlbumViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty grid instead of throwing.
        return datas != null ? datas.size() : 0;
    }


}
