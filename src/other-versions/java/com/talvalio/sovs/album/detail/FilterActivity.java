/*
 * Full-screen editor that previews one image file, given in the "image" extra, on a GL view and
 * lets the user step through a fixed list of filters before saving the result. filterNum is the
 * shared current-filter index: horizontal swipes on the image, taps in the horizontal filter strip
 * and the surface callback all read or move it and apply CameraActivity.EFFECT_CONFIGS at that
 * index. filterDatas supplies the names shown and the isClick flags the adapter reads. The seek
 * bar sets filter intensity and hides two seconds after its last change. Saving reads the rendered
 * bitmap back from the GL view, writes it to an external folder, asks the media scanner to index
 * it and closes the activity.
 */
package com.talvalio.sovs.album.detail;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.talvalio.sovs.R;
import com.talvalio.sovs.camera.CameraActivity;
import com.talvalio.sovs.camera.CenterLayoutManager;
import com.talvalio.sovs.camera.FilterData;

import io.fabric.sdk.android.Fabric;

import java.io.File;
import java.util.ArrayList;

import org.wysaid.myUtils.ImageUtil;
import org.wysaid.view.ImageGLSurfaceView;

public class FilterActivity extends AppCompatActivity {

    /**
     * Minimum horizontal travel in pixels between ACTION_DOWN and ACTION_UP that counts as a
     * swipe; shorter drags leave the filter unchanged.
     */
    private static final int SWIPE_MIN_DISTANCE = 120;

    static Context mFcont;

    /**
     * filterNum indexes both filterDatas and CameraActivity.EFFECT_CONFIGS for the filter
     * currently applied. imagePosition comes from the "detail_positioned" extra.
     */
    int imagePosition, filterNum;
    /**
     * Static, so its value carries over to later instances of this activity; switchDisplayMode
     * pre-increments it before taking the modulo.
     */
    static int displayIndex;
    ImageGLSurfaceView mImageView;
    String imagepath;

    /**
     * Touch-down coordinates kept from ACTION_DOWN until ACTION_UP; only X is compared when
     * judging a swipe.
     */
    float cameraDownX, cameraDownY;

    /**
     * The runnable is posted with a delay on this handler to hide the seek bar after it stops
     * changing.
     */
    Handler mHandlerFilter;
    Runnable mRunnableFilter;
    Button saveBtn, cancelBtn;
    SeekBar filterSeekbar;
    ImageView saveComlt;
    TextView textViewFilterName;


    RecyclerView filterRecyclerView;
    CenterLayoutManager linearLayoutManager;
    ArrayList<FilterData> filterDatas;
    com.talvalio.sovs.camera.FilterAdapter filterAdapter;

    View viewTop, viewBottom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());

        //상태바 삭제
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_filter);

        viewTop = findViewById(R.id.top);
        viewBottom = findViewById(R.id.bottom);

        filterRecyclerView = (RecyclerView)findViewById(R.id.filter_recyclerview_detail);

        mImageView = (ImageGLSurfaceView)findViewById(R.id.image_filter);

        filterDatas = new ArrayList<FilterData>();

        saveComlt = (ImageView)findViewById(R.id.save_complt);

        //이름 넣고
        filterDatas.add(new FilterData(R.drawable.filter_preview, "OR", "Original", false));
        // Entries are read by the same index as CameraActivity.EFFECT_CONFIGS, so position n here
        // names the effect at position n there, and the original entry above is index 0.
        filterDatas.add(new FilterData(R.drawable.preview_some_01, "SO 1", "SOME 01", false));
        filterDatas.add(new FilterData(R.drawable.preview_some_02, "SO 2", "SOME 02", false));
        filterDatas.add(new FilterData(R.drawable.preview_some_03, "SO 3", "SOME 03", false));
        filterDatas.add(new FilterData(R.drawable.preview_some_04, "SO 4", "SOME 04", false));
        filterDatas.add(new FilterData(R.drawable.preview_one_01, "ON 1", "ONE 01", false));
        filterDatas.add(new FilterData(R.drawable.preview_one_02, "ON 2", "ONE 02", false));
        filterDatas.add(new FilterData(R.drawable.preview_one_03, "ON 3", "ONE 03", false));
        filterDatas.add(new FilterData(R.drawable.preview_one_04, "ON 4", "ONE 04", false));
        filterDatas.add(new FilterData(R.drawable.preview_very_01, "VE 1", "VERY 1", false));
        filterDatas.add(new FilterData(R.drawable.preview_very_02, "VE 2", "VERY 2", false));
        filterDatas.add(new FilterData(R.drawable.preview_very_03, "VE 3", "VERY 3", false));
        filterDatas.add(new FilterData(R.drawable.preview_very_04, "VE 4", "VERY 4", false));
        filterDatas.add(new FilterData(R.drawable.preview_special_01, "SP 1", "SPECIAL 1", false));
        filterDatas.add(new FilterData(R.drawable.preview_special_02, "SP 2", "SPECIAL 2", false));
        filterDatas.add(new FilterData(R.drawable.preview_special_03, "SP 3", "SPECIAL 3", false));
        filterDatas.add(new FilterData(R.drawable.preview_special_04, "SP 4", "SPECIAL 4", false));

        filterRecyclerView.setHasFixedSize(true);
        // Horizontal strip; smoothScrollToPosition(filterNum) is called on it after filter changes
        // so the current filter is scrolled into view.
        linearLayoutManager = new CenterLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        filterRecyclerView.setLayoutManager(linearLayoutManager);

        // clickListener is a field with an initializer, so it already exists here even though it
        // is declared further down the class.
        filterAdapter = new com.talvalio.sovs.camera.FilterAdapter(filterDatas, this, clickListener);

        filterRecyclerView.setAdapter(filterAdapter);

        mFcont = this;
        filterNum = 0;

        Intent intent = getIntent();
        imagepath = intent.getStringExtra("image");   //선택한 메인이미지
        // Falls back to 0 when the extra is missing.
        imagePosition = intent.getIntExtra("detail_positioned",0);

        //핸들러 초기화
        mHandlerFilter = new Handler();

        textViewFilterName = (TextView)findViewById(R.id.filter_name2);
        filterSeekbar = (SeekBar)findViewById(R.id.filter_seekbar2);
        filterSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Maps seek bar progress to an intensity of 1 plus progress/100; e.g. progress 50
                // gives 1.5, and progress 0 gives 1.0.
                float proress = (float)i/100 + 1;

                mImageView.setFilterIntensity(proress);
                // Removing the pending hide before posting it again restarts the two-second
                // countdown on each change, so the bar disappears only two seconds after the last
                // movement.
                mHandlerFilter.removeCallbacks(mRunnableFilter);
                mHandlerFilter.postDelayed(mRunnableFilter,2000);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        //저장 버튼
        saveBtn = (Button)findViewById(R.id.save_flter_btn);
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //alertDialog 저장하기
                saveImage();
            }
        });

        cancelBtn = (Button)findViewById(R.id.cansle_filter_btn);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog has only a positive button; confirming leaves through onBackPressed,
                // which also turns off the transition animation.
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(FilterActivity.this);

                alertDialog.setMessage(getString(R.string.filter_cansle_title))
                        .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                onBackPressed();
                            }
                        }).show();
            }
        });


        // Hides the seek bar and stops it taking clicks; posted from onProgressChanged.
        mRunnableFilter = new Runnable() {
            @Override
            public void run() {
                filterSeekbar.setVisibility(View.GONE);
                filterSeekbar.setClickable(false);
            }
        };

        ImageViewTouched();

        // The image is decoded only once the GL surface exists. It is requested at half the view's
        // width and height, and calculateInSampleSize then picks the downsampling. The chosen
        // filter is set again with it, because a pause releases the view's handler. Any exception
        // is only logged, leaving the preview without an image.
        mImageView.setSurfaceCreatedCallback(new ImageGLSurfaceView.OnSurfaceCreatedCallback() {

            @Override
            public void surfaceCreated() {
                try{
                    File Imgfile = new File(imagepath);
                    // For a 1080 by 1920 view the request is 540 by 960; a 4000 by 3000 photo then
                    // decodes with inSampleSize 2 to 2000 by 1500.
                    mImageView.setImageBitmap(decodeSampledBitmapFromResource(Imgfile, mImageView.getWidth()/2, mImageView.getHeight()/2));
                    mImageView.setFilterWithConfig(CameraActivity.EFFECT_CONFIGS[filterNum]);
                }catch(Exception e){
                    Log.d("dev0001", String.valueOf(e.getMessage()));
                    e.printStackTrace();
                }
            }
        });


        mImageView.setDisplayMode(ImageGLSurfaceView.DisplayMode.DISPLAY_ASPECT_FIT);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Passing 0 for both enter and exit animations disables the transition when this activity
        // closes.
        overridePendingTransition( 0, 0);
    }

    private void ImageViewTouched(){
        //드래그 알고리즘
        mImageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Only down and up are handled and moves are ignored, so a swipe is judged purely
                // from its two end points.
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        cameraDownX = event.getX();
                        cameraDownY = event.getY();
                        break;

                    case MotionEvent.ACTION_UP:
                        Float upX = event.getX();

                        Float upY = event.getY();

                        // A leftward swipe advances to the next filter; e.g. down at x 500 and up
                        // at x 300 is 200 px, more than 120, so filterNum goes up by one.
                        if (cameraDownX - upX > SWIPE_MIN_DISTANCE) {
                            // Comparing with the last index of EFFECT_CONFIGS stops filterNum from
                            // passing the end of that array.
                            if(filterNum != CameraActivity.EFFECT_CONFIGS.length - 1) {      //마지막 이펙트가 아닐 경우만 실행
                                filterNum++;

                                // The name is shown and then animated out in three chained stages.
                                // Each stage is started from the previous stage's end callback,
                                // and the text is cleared after the third.
                                textViewFilterName.setText(filterDatas.get(filterNum).title);
                                Animation animationFilterName = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.filter_name_out_right_1);
                                animationFilterName.setAnimationListener(new Animation.AnimationListener() {
                                    @Override
                                    public void onAnimationStart(Animation animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animation animation) {

                                        Animation animationFilterName2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.filter_name_out_right_2);
                                        animationFilterName2.setAnimationListener(new Animation.AnimationListener() {
                                            @Override
                                            public void onAnimationStart(Animation animation) {

                                            }

                                            @Override
                                            public void onAnimationEnd(Animation animation) {
                                                Animation animationFilterName3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.filter_name_out_right_3);
                                                animationFilterName3.setAnimationListener(new Animation.AnimationListener() {
                                                    @Override
                                                    public void onAnimationStart(Animation animation) {

                                                    }

                                                    @Override
                                                    public void onAnimationEnd(Animation animation) {
                                                        textViewFilterName.setText("");
                                                    }

                                                    @Override
                                                    public void onAnimationRepeat(Animation animation) {

                                                    }
                                                });
                                                textViewFilterName.startAnimation(animationFilterName3);
                                            }

                                            @Override
                                            public void onAnimationRepeat(Animation animation) {

                                            }
                                        });
                                        textViewFilterName.startAnimation(animationFilterName2);
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animation animation) {

                                    }
                                });
                                textViewFilterName.startAnimation(animationFilterName);

                                mImageView.setFilterWithConfig(CameraActivity.EFFECT_CONFIGS[filterNum]);

                                // The loop starts at 1, so the original entry's isClick is never
                                // changed here; among the rest, only the current filter's flag
                                // ends up true.
                                for (int i = 1; i < filterDatas.size(); i++) {
                                    if (i == filterNum) {
                                        filterDatas.get(i).isClick = true;
                                    } else
                                        filterDatas.get(i).isClick = false;
                                }

                                // Rebinds the whole strip so the highlight follows the updated
                                // flags.
                                filterAdapter.notifyDataSetChanged();
                            }
                        } else if (upX - cameraDownX > SWIPE_MIN_DISTANCE) {
                            if(filterNum != 0) {      //Normal filter 0번 이펙트가 아닐 경우만 실행
                                filterNum--;

                                mImageView.setFilterWithConfig(CameraActivity.EFFECT_CONFIGS[filterNum]);
                                textViewFilterName.setText(filterDatas.get(filterNum).title);
                                // Left-direction variant of the same three-stage name animation
                                // used for forward swipes.
                                Animation animationFilterName = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.filter_name_out_left_1);
                                animationFilterName.setAnimationListener(new Animation.AnimationListener() {
                                    @Override
                                    public void onAnimationStart(Animation animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animation animation) {
                                        Animation animationFilterName2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.filter_name_out_left_2);
                                        animationFilterName2.setAnimationListener(new Animation.AnimationListener() {
                                            @Override
                                            public void onAnimationStart(Animation animation) {

                                            }

                                            @Override
                                            public void onAnimationEnd(Animation animation) {
                                                Animation animationFilterName3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.filter_name_out_left_3);
                                                animationFilterName3.setAnimationListener(new Animation.AnimationListener() {
                                                    @Override
                                                    public void onAnimationStart(Animation animation) {

                                                    }

                                                    @Override
                                                    public void onAnimationEnd(Animation animation) {
                                                        textViewFilterName.setText("");
                                                    }

                                                    @Override
                                                    public void onAnimationRepeat(Animation animation) {

                                                    }
                                                });
                                                textViewFilterName.startAnimation(animationFilterName3);
                                            }

                                            @Override
                                            public void onAnimationRepeat(Animation animation) {

                                            }
                                        });
                                        textViewFilterName.startAnimation(animationFilterName2);
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animation animation) {

                                    }
                                });
                                textViewFilterName.startAnimation(animationFilterName);

                                for (int i = 1; i < filterDatas.size(); i++) {
                                    if (i == filterNum) {
                                        filterDatas.get(i).isClick = true;
                                    } else
                                        filterDatas.get(i).isClick = false;
                                }

                                filterAdapter.notifyDataSetChanged();
                            }
                        }


                        break;
                }
                // Runs for every down and up event, not only completed swipes, scrolling the strip
                // to the current filter each time.
                filterRecyclerView.smoothScrollToPosition(filterNum);

                // Returning true consumes ACTION_DOWN, which is what lets the later ACTION_UP of
                // the same gesture reach this listener.
                return true;
            }

        });
    }

    /**
     * Flashes the name of the filter at itemPosition with a single fade animation, then makes it
     * current, scrolls the strip to it and applies its effect. Its steps are the same as
     * onLongclickFilter2.
     */
    public void onclickFilter2(int itemPosition) {
        textViewFilterName.setText(filterDatas.get(itemPosition).title);
        Animation animationFilterName = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.filter_name_out);
        animationFilterName.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                textViewFilterName.setText("");
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        textViewFilterName.startAnimation(animationFilterName);

        if(itemPosition < filterDatas.size()+1)
        {
            filterNum = itemPosition;
            filterRecyclerView.smoothScrollToPosition(filterNum);
            mImageView.setFilterWithConfig(CameraActivity.EFFECT_CONFIGS[itemPosition]);
        }
    }

    /**
     * Called by clickListener with the tapped row's position. Setting filterNum here means later
     * swipes continue from the tapped filter.
     */
    public void onLongclickFilter2(int itemPosition) {
        textViewFilterName.setText(filterDatas.get(itemPosition).title);
        Animation animationFilterName = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.filter_name_out);
        animationFilterName.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                textViewFilterName.setText("");
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        textViewFilterName.startAnimation(animationFilterName);

        if(itemPosition < filterDatas.size()+1)
        {
            filterNum = itemPosition;
            filterRecyclerView.smoothScrollToPosition(filterNum);
            mImageView.setFilterWithConfig(CameraActivity.EFFECT_CONFIGS[itemPosition]);
        }
    }

    /**
     * Tap handler given to the adapter. It marks only the tapped row as clicked, with row 0, the
     * original, skipped by the loop, refreshes the strip and then applies the filter through
     * onLongclickFilter2.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            for(int i = 1; i < filterDatas.size(); i++){
                if(i == filterRecyclerView.getChildLayoutPosition(view))
                    filterDatas.get(i).isClick = true;
                else
                    filterDatas.get(i).isClick = false;
            }

            filterAdapter.notifyDataSetChanged();

            onLongclickFilter2(filterRecyclerView.getChildLayoutPosition(view));

        }
    };

    /**
     * Returning true reports the long press as handled, and no other action is taken.
     */
    public View.OnLongClickListener clickListenerLogFilter = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
            return true;
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // release() is called before the view pauses. The image and filter are set again only in
        // the surface-created callback registered in onCreate.
        mImageView.release();
        mImageView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mImageView.onResume();
    }

    /**
     * Cycles through scale-to-fill, aspect-fill and aspect-fit. displayIndex is pre-incremented,
     * so with it at 0 the first call picks aspect-fill (index 1), then aspect-fit, then
     * scale-to-fill.
     */
    public void switchDisplayMode(View view){
        ImageGLSurfaceView.DisplayMode[] modes = {
                ImageGLSurfaceView.DisplayMode.DISPLAY_SCALE_TO_FILL,
                ImageGLSurfaceView.DisplayMode.DISPLAY_ASPECT_FILL,
                ImageGLSurfaceView.DisplayMode.DISPLAY_ASPECT_FIT,
        };
        mImageView.setDisplayMode(modes[(++displayIndex) % modes.length]);
    }

    /**
     * Asks for confirmation before saving; only the positive button does anything beyond closing
     * the dialog.
     */
    public void saveImage(){

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // 제목셋팅
        builder.setTitle(getString(R.string.set_filter_title));

        // AlertDialog 셋팅
        builder
                .setMessage(getString(R.string.set_filter_message))
                .setPositiveButton(getString(R.string.yes),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                // The bitmap arrives through the callback, while finish() is
                                // called right after the request is made, not from inside the
                                // callback.
                                mImageView.getResultBitmap(new ImageGLSurfaceView.QueryResultBitmapCallback() {
                                    @Override
                                    public void get(Bitmap bmp) {
                                        // Sets the folder that ImageUtil.saveBitmap writes into;
                                        // saveBitmap returns the path of the written file.
                                        ImageUtil.setDefaultFolder("SOVS");         //외부 폴더
                                        String filepath =  ImageUtil.saveBitmap(bmp);
                                        // The bitmap is recycled once written, so it must not be
                                        // used after this point.
                                        bmp.recycle();

                                        // A scan request for the new file's URI lets gallery apps
                                        // find the saved image.
                                        FilterActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"+ filepath)));
                                    }
                                });
                                finish();

                            }
                        }).setNegativeButton(R.string.no,
                new DialogInterface.OnClickListener() {
                    // Empty handler; choosing no just closes the dialog.
                    public void onClick(DialogInterface dialog, int id) {
                        // 다이얼로그를 취소한다

                    }
                });


        // 다이얼로그 보여주기
        builder.show();
    }

    /**
     * Two-pass decode. The first pass, with inJustDecodeBounds set, only fills options with the
     * image size without allocating pixels. The sample size is then computed from that size, and
     * the second pass decodes the downsampled bitmap, which is null if the file cannot be decoded.
     */
    public static Bitmap decodeSampledBitmapFromResource(File file, int reqWidth, int reqHeight) {

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();

        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(file.getPath(), options);
    }

    /**
     * Returns 1 when the image already fits the request. Otherwise it doubles the size while both
     * halved sides, divided by it, still exceed the request; e.g. 2000 by 2000 against 500 by 500
     * stops at 2. With a 0 by 0 request the loop runs until one halved side divides to zero, so
     * 4000 by 3000 gives 2048.
     */
    public static int calculateInSampleSize(
            BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }



        return inSampleSize;
    }

}
