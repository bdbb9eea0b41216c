/*
 * Looks up the five views of one filter row once, at creation, so FilterAdapter can set the
 * thumbnail, label and the three selection overlays on each bind without searching the layout
 * again.
 */
package com.talvalio.sovs.camera;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvalio.sovs.R;

//! filter layout 의 view 생성 관련 클래스
public class FilterViewHolder extends RecyclerView.ViewHolder {

    public ImageView imageView,imageViewCheck,imageViewShadow,imageViewOriginalCheck;
    public TextView textView;

    //! view 생성 및 set 해주기
    public FilterViewHolder(View itemView) {
        super(itemView);

        imageView = (ImageView) itemView.findViewById(R.id.filter_img);
        textView = (TextView) itemView.findViewById(R.id.filter_text);
        imageViewCheck = (ImageView) itemView.findViewById(R.id.filter_list_check);
        imageViewShadow =(ImageView)itemView.findViewById(R.id.filter_list_shadow);
        imageViewOriginalCheck =(ImageView)itemView.findViewById(R.id.original_check);
    }
}
