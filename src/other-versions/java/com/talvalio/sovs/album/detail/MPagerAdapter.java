/*
 * Supplies one PageFragment per AlbumImageData, built from its name. Because getItemPosition
 * always returns POSITION_NONE, each notifyDataSetChanged from resetAdapter makes the pager drop
 * and rebuild all pages, so a removed image disappears; getCount reads the current list size.
 */
package com.talvalio.sovs.album.detail;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.talvalio.sovs.album.AlbumImageData;

import java.util.ArrayList;

//! viewpager 에 해당 이미지 넣어주기 위한 Adapter
public class MPagerAdapter extends FragmentStatePagerAdapter {
    ArrayList<AlbumImageData> datas;

    public void resetAdapter(ArrayList<AlbumImageData>albumImageDatas, ViewGroup pager,int position){
        this.datas = albumImageDatas;
        this.notifyDataSetChanged();
    }

    public MPagerAdapter(FragmentManager fm, ArrayList<AlbumImageData> albumImageDatas){
        super(fm);
        this.datas = albumImageDatas;
    }
    @Override
    public Fragment getItem(int position) {
        return PageFragment.create(datas.get(position).name);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return datas.size();
    }
}
