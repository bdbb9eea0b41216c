/*
 * Browses device images grouped by media bucket. Each time the screen resumes, it queries
 * MediaStore for all external images sorted by bucket name. It groups runs of rows with the same
 * bucket into AlbumNameData lists, each sorted by descending ID, and publishes them in the static
 * albumNameDataArrayList. It then swaps in a fresh AlbumFragment, which reads that list and static
 * curIndex (-1 for all images) to fill its grid. Tapping the album header toggles an
 * AlbumNameFragment overlay in the same container, tracked by inNameList. The cursor stays open
 * until onDestroy.
 */
package com.talvalio.sovs.album;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.talvalio.sovs.R;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.Collections;

public class AlbumActivity extends AppCompatActivity {
    /**
     * Static fields are shared with AlbumFragment and AlbumNameFragment, which read and update
     * them directly instead of receiving arguments.
     */
    public static TextView textViewAlbumName;
    public static ArrayList<AlbumNameData> albumNameDataArrayList;
    public static FragmentManager fragmentManager;
    /**
     * Index into albumNameDataArrayList of the album to show, or -1 for images from every album;
     * reset only in onCreate, so a choice survives a resume.
     */
    public static int curIndex;

    Fragment albumNameFragment;
    Fragment albumFragment;
    Cursor imageCursor;
    private ArrayList<String> thumbsDataList;
    private ArrayList<String> thumbsIDList;
    private ArrayList<String> bucketList;

    public RelativeLayout layoutAlbumName;
    ImageView imageViewUPDOWN;
    ImageView imageViewCansle;
    /**
     * True while the album-name overlay is added; it decides whether a header tap adds or removes
     * that overlay.
     */
    static boolean inNameList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_album);
        curIndex = -1;
        textViewAlbumName = (TextView) findViewById(R.id.select_album_text);
        layoutAlbumName = (RelativeLayout) findViewById(R.id.select_album);
        imageViewUPDOWN = (ImageView) findViewById(R.id.up_down);
        imageViewCansle = (ImageView) findViewById(R.id.cansle_btn);

        imageViewCansle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        layoutAlbumName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the overlay is showing, remove the fragment created by the previous tap and
                // switch the arrow to up; otherwise create a new overlay, add it above the grid,
                // and switch the arrow to down.
                if (inNameList) {
                    fragmentManager = getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.setCustomAnimations(R.anim.layout_downin, R.anim.layout_upout);
                    fragmentTransaction.remove(albumNameFragment);
                    fragmentTransaction.commit();
                    inNameList = false;
                    imageViewUPDOWN.setImageResource(R.drawable.up);

                } else {
                    albumNameFragment = new AlbumNameFragment();
                    fragmentManager = getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    // The four-argument form also sets pop animations, which the remove branch
                    // above does not need.
                    fragmentTransaction.setCustomAnimations(R.anim.layout_downin, R.anim.layout_upout, R.anim.layout_downin, R.anim.layout_upout);
                    fragmentTransaction.add(R.id.album_container, albumNameFragment);
                    fragmentTransaction.commit();
                    inNameList = true;
                    imageViewUPDOWN.setImageResource(R.drawable.down);
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

        Log.d("ash3734", "In AlbumActivity onResumt");
        // Any overlay from before the pause is treated as gone, so the next header tap adds a new
        // one.
        inNameList = false;

        // The list is rebuilt on every resume, so images added while the app was paused appear. It
        // must be filled before AlbumFragment's onResume reads it.
        albumNameDataArrayList = new ArrayList<>();
        thumbsDataList = new ArrayList<>();
        thumbsIDList = new ArrayList<>();

        // A failed query is only logged; the screen then shows no new grid.
        try {
            getThumbInfo(thumbsIDList, thumbsDataList);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Walks the cursor once and starts a new group whenever the bucket name changes, which works
     * only because the query sorts rows by bucket. For example, buckets A, A, B give group A with
     * 2 images, added when B is reached, and then group B, added after the loop. With no cursor or
     * no rows, nothing is added and no fragment is shown.
     */
    private void getThumbInfo(ArrayList<String> thumbsIDs, ArrayList<String> thumbsDatas) {
        ArrayList<String> bucketList = new ArrayList<>();
        //set columns to retrieve
        String[] proj = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};

        // Sorting by bucket keeps each bucket's rows together, which the grouping below needs.
        final String orderBy = MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " asc";

        //fetch pictures
        imageCursor = managedQuery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, proj, null, null, orderBy);

        // The first row is read apart from the loop to seed curBuckeck and the first group.
        if (imageCursor != null && imageCursor.moveToFirst()) {

            int thumbsBucketNameCol = imageCursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            int thumbsDataCol = imageCursor.getColumnIndex(MediaStore.Images.Media.DATA);

            // Despite the name, this is the _ID column; the ID decides the newest-first order
            // inside each group.
            int thumbsDataDate = imageCursor.getColumnIndex(MediaStore.Images.Media._ID);
            String thumbsData = imageCursor.getString(thumbsDataCol);
            String buckeck = imageCursor.getString(thumbsBucketNameCol);

            int ID = imageCursor.getInt(thumbsDataDate);
            boolean hasNext = imageCursor.moveToNext();

            Log.d("mamalbum", "getThumbInfo fir: " + ID + " " + buckeck);

            ArrayList<AlbumImageData> albumImageDatas = new ArrayList<>();
            albumImageDatas.add(new AlbumImageData(thumbsData, ID));

            String curBuckeck = buckeck;
            // with a single image there is no further row to read
            if (hasNext) {
                do {
                    thumbsData = imageCursor.getString(thumbsDataCol);
                    buckeck = imageCursor.getString(thumbsBucketNameCol);
                    ID = imageCursor.getInt(thumbsDataDate);

                    // TextUtils.equals also matches two null bucket names, which sort first.
                    if (TextUtils.equals(buckeck, curBuckeck)) {
                        albumImageDatas.add(new AlbumImageData(thumbsData, ID));
                        Log.d("mamalbum", "getThumbInfo A: " + ID + " " + buckeck);
                    } else {
                        // The finished group is sorted by descending ID before being stored, and
                        // then a new group starts with the current row.
                        Collections.sort(albumImageDatas);
                        albumNameDataArrayList.add(new AlbumNameData(curBuckeck, albumImageDatas));
                        albumImageDatas = new ArrayList<>();
                        albumImageDatas.add(new AlbumImageData(thumbsData, ID));
                        curBuckeck = buckeck;
                        Log.d("mamalbum", "getThumbInfo B: " + ID + " " + buckeck);
                    }
                } while (imageCursor.moveToNext());
            }

            // The last group is never stored inside the loop, so it is added here; it always holds
            // at least one image, and a single image needs no sort.
            if (albumImageDatas.size() == 1) {
                albumNameDataArrayList.add(new AlbumNameData(curBuckeck, albumImageDatas));
            } else if (albumImageDatas.size() > 0) {

                Collections.sort(albumImageDatas);
                albumNameDataArrayList.add(new AlbumNameData(curBuckeck, albumImageDatas));
            }

            // A new fragment replaces any earlier one, so each resume shows a grid built from the
            // fresh list.
            albumFragment = new AlbumFragment();
            fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.album_container, albumFragment);
            fragmentTransaction.commit();
        }


    }//getThumbInfo()

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the cursor from the last query; earlier cursors from earlier resumes are not kept
        // in this field.
        if (imageCursor != null) imageCursor.close();
    }
}
