/*
 * Binds the filter list: each row shows a Glide-loaded thumbnail and label, and shows selection
 * from FilterData.isClick with a shadow plus a check. Row 0 uses the original_check view while
 * every other row uses the common check view. The listener passed in is attached to each row's
 * root view, so it receives the row view, not a position. Selection is only displayed here;
 * whoever handles the click must update isClick and notify the adapter.
 */
package com.talvalio.sovs.camera;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.talvalio.sovs.R;

import java.util.ArrayList;

//! filter layout 생성해주는 adapter class
public class FilterAdapter extends RecyclerView.Adapter<FilterViewHolder> {
    Context context;
    ArrayList<FilterData> datas;

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.filter_list_layout,parent,false);
        // The same listener goes on every row; it must work out which filter was tapped from the
        // view it receives.
        view.setOnClickListener(clickListener);
        return new FilterViewHolder(view);
    }

    View.OnClickListener clickListener;

    //! filter layout 에 보여질 filter type 들 넘겨 주기
    public FilterAdapter(ArrayList<FilterData> datas, Context context, View.OnClickListener clickListener) {
        this.context = context;
        this.datas = datas;
        this.clickListener = clickListener;
    }

    @Override
    //! layout 생성시 요기로 들어와 생성
    public void onBindViewHolder(FilterViewHolder holder, int position) {
        //! 1.보여질 thumbnail 결정
        Glide
                .with(context)
                .load(datas.get(position).image)
                .into(holder.imageView);


        //! 2.thumbnail 밑에 보여질 text 결정
        holder.textView.setText(datas.get(position).text);

        Log.d("ash3734",position+" "+datas.get(position).isClick+"in filter");
        //! 3.click 여부에 따라 음영/check 표시 처리
        if(position ==0){
            holder.imageViewCheck.setVisibility(View.GONE);
            if(datas.get(position).isClick){
                holder.imageViewOriginalCheck.setVisibility(View.VISIBLE);
                holder.imageViewShadow.setVisibility(View.VISIBLE);
            }else{
                holder.imageViewOriginalCheck.setVisibility(View.GONE);
                holder.imageViewShadow.setVisibility(View.GONE);
            }

        }else{
            // Hides the row-0 check in case this holder last showed row 0.
            holder.imageViewOriginalCheck.setVisibility(View.GONE);
            if(datas.get(position).isClick){
                holder.imageViewCheck.setVisibility(View.VISIBLE);
                holder.imageViewShadow.setVisibility(View.VISIBLE);
            }else{
                holder.imageViewCheck.setVisibility(View.GONE);
                holder.imageViewShadow.setVisibility(View.GONE);
            }
        }

    }

    //! filter 갯수 리턴해주는 함수
    @Override
    public int getItemCount() {
        return datas.size();
    }
}
