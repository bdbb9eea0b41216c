/*
 * Shows images in a three-column grid. On each resume, it copies the images of every album, or
 * only of AlbumActivity.curIndex's album, from AlbumActivity's static list into thumbsDataList. It
 * sorts them newest ID first and attaches a new AlbumAdapter with spacing. A tap sends the tapped
 * grid position to ImageDetailActivity. onCreateView must run before onResume, because it creates
 * the list, the RecyclerView reference and the Glide manager used there.
 */
package com.talvalio.sovs.album;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.talvalio.sovs.R;
import com.talvalio.sovs.album.detail.ImageDetailActivity;

import java.util.ArrayList;
import java.util.Collections;

public class AlbumFragment extends Fragment {
    ArrayList<AlbumImageData> thumbsDataList;
    LinearLayout linearLayout;
    RecyclerView recyclerView;
    ArrayList<AlbumImageData> albumImage;
    AlbumAdapter albumAdapter;
    GridLayoutManager gridLayoutManager;
    public RequestManager mGlideRequestManager;
    int height = 0;
    int width = 0;
    private GridSpacingItemDecoration spacingDecoration;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();

        // -1 merges all albums; any other value must be a valid index into the static album list.
        int index = AlbumActivity.curIndex;
        if (index == -1) {
            for (int i = 0; i < AlbumActivity.albumNameDataArrayList.size(); i++) {
                int size = AlbumActivity.albumNameDataArrayList.get(i).imageDatas.size();

                for (int j = 0; j < size; j++) {
                    thumbsDataList.add(AlbumActivity.albumNameDataArrayList.get(i).imageDatas.get(j));
                }
            }
        } else {
            int size = AlbumActivity.albumNameDataArrayList.get(index).imageDatas.size();

            for (int j = 0; j < size; j++) {
                thumbsDataList.add(AlbumActivity.albumNameDataArrayList.get(index).imageDatas.get(j));
            }
        }

        // Merged albums are re-sorted so the combined grid is ordered by descending ID, not album
        // by album.
        Collections.sort(thumbsDataList);
        Log.d("ash3734", String.valueOf(thumbsDataList.size()));
        recyclerView.setHasFixedSize(true);

        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Removes the decoration from an earlier resume before adding a new one, so spacing does
        // not pile up.
        recyclerView.removeItemDecoration(spacingDecoration);


        // With ydpi 480, pxToDp(3) gives 3 × 480 / 160 = 9 pixels of spacing.
        spacingDecoration  = new GridSpacingItemDecoration(3, pxToDp(3,getContext()), true);
        recyclerView.addItemDecoration(spacingDecoration);
        albumAdapter = new AlbumAdapter(thumbsDataList, clickEvent, mGlideRequestManager);

        recyclerView.setAdapter(albumAdapter);
    }

    public View.OnClickListener clickEvent = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The adapter position matches the index in the sorted thumbsDataList; only that
            // position is sent to the detail screen.
            int itemPosition = recyclerView.getChildLayoutPosition(v);
            Intent intent = new Intent(v.getContext(), ImageDetailActivity.class);
            intent.putExtra("detail_position", itemPosition);
            startActivity(intent);
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View frag = inflater.inflate(R.layout.album_fragment, container, false);

        linearLayout = (LinearLayout) frag.findViewById(R.id.album_framme_layout);
        recyclerView = (RecyclerView) frag.findViewById(R.id.album_list);
        thumbsDataList = new ArrayList<>();
        // Glide requests tied to this fragment follow its lifecycle.
        mGlideRequestManager = Glide.with(this);
        return frag;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the adapter releases row views and their image loads when the view goes away.
        recyclerView.setAdapter(null);
    }
    /**
     * Scales px by vertical density over the 160 dpi baseline and rounds the result; at 160 dpi
     * the value is unchanged.
     */
    private int pxToDp(int px,Context c) {
        DisplayMetrics displayMetrics = c.getResources().getDisplayMetrics();
        int dp = Math.round(px * (displayMetrics.ydpi / DisplayMetrics.DENSITY_DEFAULT));
        return dp;
    }
}
