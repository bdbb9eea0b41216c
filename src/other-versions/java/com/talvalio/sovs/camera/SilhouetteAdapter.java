/*
 * Binds a list of SilhouetteData into RecyclerView rows built from silhouette_list_layout and held
 * by SilhouetteViewHolder. Row 0 is drawn differently from the others: its image is set as a plain
 * drawable background. Later rows load the image through Glide with center crop. The select flag
 * toggles a tinted overlay on each row, plus an extra check mark on row 0 only. The public
 * rotation field turns each row's image and overlay by -90, 90 or 0 degrees as rows are bound.
 */
package com.talvalio.sovs.camera;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.talvalio.sovs.R;

import java.util.ArrayList;

public class SilhouetteAdapter extends RecyclerView.Adapter<SilhouetteViewHolder>{

    ArrayList<SilhouetteData> datas;
    Context context;
    View.OnClickListener clickListener;
    /**
     * Only read in onBindViewHolder, so a new value reaches visible rows only when they are
     * rebound. The value 1 gives -90 degrees, 3 gives 90, and any other value gives 0.
     */
    public int rotation = 0;

    /**
     * The list is kept by reference, so changes to it reach the rows only through the adapter's
     * notify calls.
     */
    public SilhouetteAdapter(ArrayList<SilhouetteData> datas, Context context, View.OnClickListener clickListener){
        this.context = context;
        this.datas = datas;
        this.clickListener = clickListener;
    }

    @Override
    public SilhouetteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(context).inflate(R.layout.silhouette_list_layout, parent, false);
        // One listener instance is shared by every row and receives the clicked row view.
        v.setOnClickListener(clickListener);
        return new SilhouetteViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SilhouetteViewHolder holder, final int position) {
        Log.d("ash3734",position+"silhouettePosition");
        // Holders are recycled, so each branch clears the backgrounds, the Glide image and the
        // check marks that the other branch sets.
        if(position == 0){
            holder.imageViewNon.setBackground(ContextCompat.getDrawable(context, datas.get(position).image));
            holder.imageView.setBackgroundResource(0);
            Glide.clear(holder.imageView);
            holder.relativeLayoutParent.setBackgroundResource(0);
            if(datas.get(position).select){
                holder.imageViewSelect.setVisibility(View.VISIBLE);
                holder.imageViewOriginalSelect.setVisibility(View.VISIBLE);
                // The hex string is parsed into an ARGB int for the overlay; row 0 uses a
                // different value from the other rows.
                holder.imageViewSelect.setBackgroundColor(Long.valueOf("70000000", 16).intValue() );
            }else{
                holder.imageViewSelect.setVisibility(View.GONE);
                holder.imageViewOriginalSelect.setVisibility(View.GONE);
            }
        }else{
            holder.imageViewNon.setBackgroundResource(0);

            // Each call replaces any earlier Glide request on this recycled ImageView.
            Glide.with(context).load(datas.get(position).image).centerCrop().into(holder.imageView);
            if(datas.get(position).select){
                holder.imageViewSelect.setVisibility(View.VISIBLE);
                holder.imageViewSelect.setBackgroundColor(Long.valueOf("30000000", 16).intValue() );
            }else{
                holder.imageViewSelect.setVisibility(View.GONE);
            }
            holder.imageViewOriginalSelect.setVisibility(View.GONE);
        }
        if(rotation == 1){
            holder.imageView.animate().rotation(-90).withLayer();
            holder.imageViewSelect.animate().rotation(-90).withLayer();

        }else if(rotation == 3){
            holder.imageView.animate().rotation(90).withLayer();
            holder.imageViewSelect.animate().rotation(90).withLayer();

        }else{
            holder.imageView.animate().rotation(0).withLayer();
            holder.imageViewSelect.animate().rotation(0).withLayer();

        }
    }

    @Override
    public int getItemCount() {
        // datas must not be null; an empty list shows no rows.
        return datas.size();
    }
}
