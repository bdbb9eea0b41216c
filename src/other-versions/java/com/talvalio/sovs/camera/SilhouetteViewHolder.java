/*
 * Looks up the five views of one silhouette row once, when the holder is created, so binding can
 * set them without repeated findViewById calls. The fields stay public because SilhouetteAdapter
 * writes to them directly. Each cast assumes the layout ids name views of these types.
 */
package com.talvalio.sovs.camera;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.talvalio.sovs.R;

public class SilhouetteViewHolder extends RecyclerView.ViewHolder{

    public ImageView imageView;
    public ImageView imageViewNon;
    public ImageView imageViewSelect;
    public ImageView imageViewOriginalSelect;
    public RelativeLayout relativeLayoutParent;

    public SilhouetteViewHolder(View itemView) {
        super(itemView);

        imageView = (ImageView) itemView.findViewById(R.id.silhouette_img);
        imageViewNon = (ImageView) itemView.findViewById(R.id.silhouette_none_img);
        imageViewSelect = (ImageView) itemView.findViewById(R.id.silhouette_selet_img);
        imageViewOriginalSelect = (ImageView) itemView.findViewById(R.id.original_check);
        relativeLayoutParent =(RelativeLayout)itemView.findViewById(R.id.silhouette_list_parent);
    }
}
