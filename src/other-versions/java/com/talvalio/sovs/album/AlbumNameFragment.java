/*
 * Shows a vertical list of album names with their photo counts, built from AlbumActivity's static
 * album list with an "All Photos" row put first, and lets the user pick one. Picking a row sets
 * AlbumActivity.curIndex to the row minus one, so -1 means all photos, updates the title text and
 * swaps in a new AlbumFragment. Tapping the bottom area only removes this fragment. Both paths
 * clear AlbumActivity.inNameList, which the animation listener reads to decide whether to hide or
 * show the bottom area.
 */
package com.talvalio.sovs.album;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.talvalio.sovs.R;

import java.util.ArrayList;

public class AlbumNameFragment extends Fragment {

    ArrayList<AlbumKindData> albumKindDatas;    //앨범 종류 담는 데이터
    AlbumKindAdapter albumKindAdapter;
    RecyclerView recyclerView;
    LinearLayoutManager linearLayoutManager;
    View bottomLayout;

    //클릭 이벤트
    public View.OnClickListener clickEvent = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //선택한 Position 값으로 변경하기
            int itemPosition = recyclerView.getChildLayoutPosition(v); //눌린 아이템의 포지션을 가져옴
            // Row 0 is the "All Photos" entry, so subtracting one maps a row to its index in
            // albumNameDataArrayList; e.g. row 3 becomes album index 2, and row 0 becomes -1.
            AlbumActivity.curIndex = itemPosition - 1;

            Fragment fragment = new AlbumFragment();
            if(AlbumActivity.curIndex == -1){
                AlbumActivity.textViewAlbumName.setText("All photos");
            }else{
                AlbumActivity.textViewAlbumName.setText(AlbumActivity.albumNameDataArrayList.get(AlbumActivity.curIndex).aulbumName);
            }



            FragmentTransaction transaction = AlbumActivity.fragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.layout_downin, R.anim.layout_upout);
            // The removal of this fragment and the replacement of the container's content are
            // committed together under the same down-in/up-out animation.
            transaction.remove(AlbumNameFragment.this);
            transaction.replace(R.id.album_container, fragment);
            transaction.commit();

            // The commit is applied later, so this flag is already false when the exit animation
            // starts, and onAnimationStart then hides the bottom area.
            AlbumActivity.inNameList = false;

        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.album_name_fragment, container, false);

        recyclerView = (RecyclerView) v.findViewById(R.id.album_kind_list);
        bottomLayout = v.findViewById(R.id.album_name_list_bottom);
        // Tapping the area below the list closes the name list without changing curIndex or the
        // shown album.
        bottomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentTransaction transaction = AlbumActivity.fragmentManager.beginTransaction();
                transaction.setCustomAnimations(R.anim.layout_downin, R.anim.layout_upout);
                transaction.remove(AlbumNameFragment.this);
                transaction.commit();

                AlbumActivity.inNameList = false;
            }
        });

        albumKindDatas = new ArrayList<AlbumKindData>();

        int count = 0;

        // The image counts of all albums are summed for the "All Photos" row; e.g. albums of 3 and
        // 5 images give 8.
        for(int i = 0; i < AlbumActivity.albumNameDataArrayList.size(); i++){
            count += AlbumActivity.albumNameDataArrayList.get(i).imageDatas.size();
            albumKindDatas.add(new AlbumKindData(AlbumActivity.albumNameDataArrayList.get(i).aulbumName, AlbumActivity.albumNameDataArrayList.get(i).imageDatas.size()));
        }

        // This row is inserted at index 0 after the loop, so every album row shifts down by one,
        // which the click handler undoes with its minus one.
        albumKindDatas.add(0, new AlbumKindData("All Photos", count));

        recyclerView.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        albumKindAdapter = new AlbumKindAdapter(albumKindDatas, clickEvent);

        recyclerView.setAdapter(albumKindAdapter);




        return v;
    }

    /**
     * Loads the custom animation here so that a listener can toggle bottomLayout. It is hidden
     * when an animation starts while inNameList is false (leaving) and shown when one ends while
     * inNameList is true (entering).
     */
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // 0 means the transaction set no custom animation, and there is no resource to load.
        if (nextAnim == 0) return super.onCreateAnimation(transit, enter, nextAnim);
        Animation anim = AnimationUtils.loadAnimation(getActivity(), nextAnim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if(!AlbumActivity.inNameList)
                    bottomLayout.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if(AlbumActivity.inNameList)
                    bottomLayout.setVisibility(View.VISIBLE);
            }
        });
        return anim;
    }

    @Override
    public void onStart() {
        super.onStart();

    }
}
