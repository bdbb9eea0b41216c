/*
 * Shows each FilterData as an inflated row, with its image loaded by Glide from the resource id
 * and its text as the label; each new row view gets the adapter's clickListener field.
 */
package com.talvalio.sovs.album.detail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.talvalio.sovs.R;
import com.talvalio.sovs.camera.FilterData;

import java.util.ArrayList;

public class FilterAdapter extends RecyclerView.Adapter<FilterViewHolderAlbum> {
    Context context;
    ArrayList<FilterData> datas;

    public FilterViewHolderAlbum onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.filter_list_layout, parent, false);
        view.setOnClickListener(this.clickListener);
        return new FilterViewHolderAlbum(view);
    }

    View.OnClickListener clickListener;

    public FilterAdapter(ArrayList<FilterData> datas, Context context) {
        this.context = context;
        this.datas = datas;
        this.clickListener = clickListener;
    }

    public void onBindViewHolder(FilterViewHolderAlbum holder, int position) {
        // The cast hands Glide a boxed Integer, which it loads as a drawable resource id.
        Glide.with(this.context).load((Integer) datas.get(position).image).into(holder.imageView);
        holder.textView.setText(datas.get(position).text);
    }

    public int getItemCount() {
        return datas.size();
    }
}
