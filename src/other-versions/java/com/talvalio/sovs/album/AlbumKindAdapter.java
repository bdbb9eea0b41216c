/*
 * Binds a list of album kinds to RecyclerView rows, showing each album's name and image count.
 * Every inflated row gets the shared click listener.
 */
package com.talvalio.sovs.album;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvalio.sovs.R;

import java.util.ArrayList;

public class AlbumKindAdapter extends RecyclerView.Adapter<AlbumKindViewHolder> {
    ArrayList<AlbumKindData> datas;
    View.OnClickListener clickListener;

    @Override
    public AlbumKindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.album_name_list_layout, parent, false);
        // Attached per row view, so the handler can find the tapped album from the view's
        // position.
        v.setOnClickListener(clickListener);
        return new AlbumKindViewHolder(v);
    }

    public AlbumKindAdapter(ArrayList<AlbumKindData> datas, View.OnClickListener clickListener) {
        this.datas = datas;
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(AlbumKindViewHolder holder, int position) {

        // The count is converted to text, because setText with an int would be read as a resource
        // ID.
        holder.textViewCount.setText(String.valueOf(datas.get(position).count));
        holder.textViewName.setText(datas.get(position).name);

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
