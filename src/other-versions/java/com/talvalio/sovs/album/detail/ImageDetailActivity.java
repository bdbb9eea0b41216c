/*
 * Full-screen viewer that pages through album images held in AlbumActivity's static lists.
 * onCreate builds the list: when curIndex is -1 it merges every album's images into one sorted
 * list, otherwise it uses the selected album's list object itself. It then calls finalize on each
 * album entry, gives the list to MPagerAdapter and opens the page from the "detail_position"
 * extra. Buttons finish, return to CameraActivity, share, open FilterActivity for the shown image,
 * or delete it after confirmation, removing it from MediaStore and from the list the pager reads.
 */
package com.talvalio.sovs.album.detail;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.talvalio.sovs.R;
import com.talvalio.sovs.album.AlbumActivity;
import com.talvalio.sovs.album.AlbumImageData;
import com.talvalio.sovs.camera.CameraActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

//! 상세 정보 보여주는 activity
public class ImageDetailActivity extends AppCompatActivity implements View.OnClickListener{
    CustomViewPager viewPager;
    MPagerAdapter mPagerAdapter;
    Button buttonFilter,buttonTrash,buttonShare,buttonBack;
    ImageView buttonHome;
    /**
     * Opening position from the intent; it is not updated as the user pages.
     */
    int imagePosition;
    ArrayList<AlbumImageData> albumImageDatas;
    File file;

    @Override
    //! viwpager 리스터를 세팅 해주어 back home share filter trash 버튼 클릭시 해당작업 진행
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);


        setContentView(R.layout.activity_image_detail);
        viewPager = (CustomViewPager) findViewById(R.id.detail_viwPager);
        buttonBack = (Button) findViewById(R.id.back);
        buttonBack.setOnClickListener(this);
        buttonHome = (ImageView) findViewById(R.id.go_main);
        buttonHome.setOnClickListener(this);
        buttonShare = (Button) findViewById(R.id.share);
        buttonShare.setOnClickListener(this);
        buttonFilter = (Button) findViewById(R.id.filter);
        buttonFilter.setOnClickListener(this);
        buttonTrash = (Button) findViewById(R.id.trash);
        buttonTrash.setOnClickListener(this);

        Intent intent =  getIntent();
        try {
            // Defaults to page 0 when the extra is absent.
            imagePosition = intent.getIntExtra("detail_position",0);
            // curIndex -1 selects the merged view of all albums.
            if(AlbumActivity.curIndex==-1){
                albumImageDatas = new ArrayList<>();

                boolean flag = false;
                int size = 0;
                for(int i=0; i<AlbumActivity.albumNameDataArrayList.size(); i++){
                    // An album whose image list cannot be read is skipped via flag instead of
                    // aborting the merge; a failing image is logged and left out.
                    try {
                        size = AlbumActivity.albumNameDataArrayList.get(i).imageDatas.size();
                        flag = false;
                    }catch (Exception e){
                        e.printStackTrace();
                        flag = true;
                    }

                    if(flag){
                        continue;
                    }


                    for(int j=0; j<size; j++){
                        try{
                            albumImageDatas.add(AlbumActivity.albumNameDataArrayList.get(i).imageDatas.get(j));
                        }catch (Exception e){
                            e.printStackTrace();
                        }


                    }
                }

                // Orders the merged images by AlbumImageData's own compareTo, so images from
                // different albums interleave by that order.
                Collections.sort(albumImageDatas);

            }else{
                try {
                    // The field refers to the album's own list, not a copy, so later removals also
                    // shrink that album's list.
                    albumImageDatas = AlbumActivity.albumNameDataArrayList.get(AlbumActivity.curIndex).imageDatas;
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            int albumSize = AlbumActivity.albumNameDataArrayList.size();

            for(int i=0;i<albumSize;i++){
                try {
                    // finalize is called directly as an ordinary method; each entry's Throwable is
                    // caught so one failure does not stop the rest.
                    AlbumActivity.albumNameDataArrayList.get(i).finalize();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }


            //Load real data items and apply pager.
            mPagerAdapter = new MPagerAdapter(getSupportFragmentManager(),albumImageDatas);
            // The adapter must be set before setCurrentItem, which ViewPager clamps to the
            // available page range.
            viewPager.setAdapter(mPagerAdapter);
            viewPager.setPageTransformer(true,new DepthPageTransformer());
            viewPager.setCurrentItem(imagePosition);
        } catch (Exception e) {
            // Any failure while building the list is only logged, leaving the pager as far as it
            // was set up.
            e.printStackTrace();
        }




    }


    @Override
    //! 버튼 클릭시 해당작업 진행
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                //! 1.back 버튼 클릭시 activity finish 시켜줌
                Log.d("ash3734","in back button");
                finish();
                break;
            case R.id.go_main:
                //! 2.home 버튼 클릭시 CameraActivity 위의 activity 모두 닫음
                Intent intent = new Intent(getApplicationContext(),CameraActivity.class);
                // CLEAR_TOP closes the activities above an existing CameraActivity in the task and
                // brings it forward.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case R.id.share:
                //! 3.share 시켜줌
                try {
                    shareImage();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.filter:
                //! 4.filter 버튼 클릭시 현재 thumbnail 정보 intent 에 실어서 넘겨줌
                // After the last photo is deleted there is no page to filter or delete.
                if (albumImageDatas.isEmpty()) break;
                // Uses the current page rather than imagePosition, since the user may have swiped
                // away from the opening page.
                Log.d("mamst", "onCreate: "+albumImageDatas.get(viewPager.getCurrentItem()));
                Intent intent2  = new Intent(getApplicationContext(),FilterActivity.class);
                intent2.putExtra("image",albumImageDatas.get(viewPager.getCurrentItem()).name);
                // Passes the opening position, not the current page.
                intent2.putExtra("detail_positioned",imagePosition);
                startActivity(intent2);
                // Zero animation ids turn off the transition so FilterActivity appears at once.
                overridePendingTransition(0,0);
                break;
            case R.id.trash:
                //! 5.trash 버튼 클릭시 삭제 확인 대화상자 띄움
                if (albumImageDatas.isEmpty()) break;
                // The empty check before this call keeps the dialog from indexing an empty list.
                deleteFil();
                break;
        }
    }


    //! 1-3.1.trash 버튼 클릭시 딜리트 버튼 클릭해야 진행
    private void deleteFil() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(ImageDetailActivity.this);

        alertDialog.setTitle(getString(R.string.photo_delete_title));
        alertDialog.setMessage(getString(R.string.photo_delete_message));
        alertDialog.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
            //! 1-1.딜리트 버튼 클릭시 해당 thumbnail 제거
            public void onClick(DialogInterface dialog, int which) {
                Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

                // Read when Yes is pressed, so it is the page shown at that moment.
                int curItem = viewPager.getCurrentItem();

                // Matches the MediaStore row whose DATA column equals name, which here and in
                // shareImage is treated as the file path.
                String selection = MediaStore.Images.ImageColumns.DATA + " = ?";

                // Specify the argument value
                String[] selectionArgs = { albumImageDatas.get(curItem).name };

                // The returned row count is ignored; the list entry below is removed whether or
                // not a row matched.
                getApplicationContext().getContentResolver().delete(
                        uri,
                        selection,
                        selectionArgs
                );


                // Removal comes before resetAdapter so getCount already sees the smaller list when
                // the pager rebuilds.
                albumImageDatas.remove(curItem);

                mPagerAdapter.resetAdapter(albumImageDatas,viewPager,curItem);
                // Deleting the first page stays on page 0, which now holds the next photo;
                // otherwise the page before the deleted one is shown, e.g. deleting page 3 shows
                // page 2.
                if (curItem == 0) {
                    viewPager.setCurrentItem(0);
                } else {
                    viewPager.setCurrentItem(curItem-1);
                }

            }
        });

        // The listener does nothing; the dialog dismisses itself when either button is pressed.
        alertDialog.setNegativeButton(getString(R.string.no),new DialogInterface.OnClickListener() {
            //! 1-2.취소 버튼 클릭시 대화상자 close
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.show();


    }

    //! 2.share 버튼 클릭시 이미지 share 해주기
    public void shareImage() throws Exception {

        // With an empty list this throws, and onClick catches and logs it.
        File file = new File(albumImageDatas.get(viewPager.getCurrentItem()).name);


        // The authority string must match a FileProvider declared for the app, otherwise
        // getUriForFile throws.
        Uri mSaveImageUri = FileProvider.getUriForFile(ImageDetailActivity.this,
                getString(R.string.file_provider_authority),
                file);
        Log.d("mamsh", "shareImage: o");
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("image/jpg");
        sendIntent.putExtra(Intent.EXTRA_STREAM, mSaveImageUri);
        // Lets the app chosen from the chooser read the content URI without storage permission.
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(sendIntent, "Choose"));
    }
}
