/*
 * Runs a full-screen camera screen built on a GL preview, with colour lookup filters, a movable
 * silhouette sticker, a frozen translucent background frame, a square-crop mode, a self-timer and
 * a mute capture path. onCreate builds the silhouette and filter lists before the camera, layout
 * and sticker controls, then restores saved settings, because those later steps index into the
 * lists and views. Touches on the preview either swipe to the next or previous filter or tap to
 * focus and reveal the zoom and brightness sliders. Each capture path hands the frame to
 * DrawBitmap with the crop mode, bar heights and orientation, saves the result and asks the media
 * scanner to index it. Dozens of boolean fields form state shared by the listeners, and part of it
 * is written to the "sovsSettings" preferences on back, pause and destroy.
 */
package com.talvalio.sovs.camera;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.crashlytics.android.Crashlytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.talvalio.sovs.LoginActivity;
import com.talvalio.sovs.R;
import com.talvalio.sovs.album.AlbumActivity;
import com.talvalio.sovs.setting.SettingActivity;

import io.fabric.sdk.android.Fabric;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.wysaid.myUtils.MsgUtil;
import org.wysaid.nativePort.CGENativeLibrary;

public class CameraActivity extends AppCompatActivity {
    public static final String LOG_TAG = "libCGE_java";
    /**
     * Static reference to the latest instance, set first in onCreate because initLayout and
     * initSticker use it as the context for animations and Glide loads.
     */
    public static Context mCont;
    /**
     * Height-band part of silhouette resource names, chosen in initUserDefault from the saved
     * "Key" string and read by findResId.
     */
    public static String mKey = "140_150cm";
    /**
     * True while the silhouette list is the open bottom panel; opening and closing the panel only
     * flips it once the slide animation has ended.
     */
    public static boolean silhouetteState = false;
    /**
     * True while the sticker is locked with its rotate, scale, flip and exit buttons hidden;
     * setStickerFixed only acts when the request differs from this value.
     */
    public static boolean fixedState = false;
    /**
     * True while the sticker overlay is visible, set only by setStickerView.
     */
    public static boolean stickerState = false;
    /**
     * True when the silhouette index saved in preferences should be restored at start and saved
     * again by saveStickerNum.
     */
    public static boolean beforeState = false;

    public static FirebaseAuth mFirebaseAuth;
    public static FirebaseUser mFirebaseUser;
    /**
     * Time of the last silhouette tap that loaded a sticker; a second tap on the same item within
     * 800 ms re-centres the sticker instead of loading it again.
     */
    private long touchPressedTime = 0;

    /**
     * Top band, camera view and bottom band heights measured when square mode is entered; the
     * bottom band is what is left of the camera height once the top band and a square as wide as
     * the view are taken out.
     */
    int topHeght = 0;
    int bottomHegit = 0;
    int cameraHegit = 0;

    String mObject = "h_";
    /**
     * Finger distance from the sticker centre at press, divided by the scale at press, so a move's
     * distance ratio gives the new scale directly.
     */
    private float oldDistance = 0;
    /**
     * Current sticker rotation in degrees, applied to guidview on every rotate-button touch event;
     * reset restores it to 1.
     */
    private float rotateValue = 1;
    private float oldRotation = 0;

    boolean ratefirst = true;

    /**
     * Filter config string last applied to the preview, passed to takePicture so the saved photo
     * gets the same filter.
     */
    private String mCurrentConfig;

    /**
     * Filter config strings passed to setFilterWithConfig, indexed by filterNum; index 0 pairs
     * with the Original item, and the order must match the items added in initFilterRecyclerView
     * because the same index reaches both.
     */
    public static final String[] EFFECT_CONFIGS =
            {
                    "",
                    "@adjust lut lookup_SOME_01.png",
                    "@adjust lut lookup_SOME_02.png",
                    "@adjust lut lookup_SOME_03.png",
                    "@adjust lut lookup_SOME_04.png",
                    "@adjust lut lookup_ONE_01.png",
                    "@adjust lut lookup_ONE_02.png",
                    "@adjust lut lookup_ONE_03.png",
                    "@adjust lut lookup_ONE_04.png",
                    "@adjust lut lookup_VERY_01.png",
                    "@adjust lut lookup_VERY_02.png",
                    "@adjust lut lookup_VERY_03.png",
                    "@adjust lut lookup_VERY_04.png",
                    "@adjust lut lookup_SPECIAL_01.png",
                    "@adjust lut lookup_SPECIAL_02.png",
                    "@adjust lut lookup_SPECIAL_04.png",
                    "@adjust lut lookup_SPECIAL_05.png",
            };

    /**
     * Picture size chosen in setPictureS, kept in public static fields.
     */
    public static int cameraPictureWidth;
    public static int cameraPictureHeight;

    private ZoomLayout zl;
    private CameraRecordGLSurfaceView mCameraView;

    /**
     * mRunnable hides the zoom and brightness sliders and mRunnableFilter hides the intensity
     * slider; each is re-posted with a delay after every change, so the sliders vanish only after
     * the user stops touching them.
     */
    private Runnable mRunnable;
    private Runnable mRunnableFilter;
    private Handler mHandler;
    private Handler mHandlerFilter;

    /**
     * Empty shutter callback handed to takePicture.
     */
    Camera.ShutterCallback mShutterCallback;

    Button buttonCamera;
    ImageView buttonFilter;
    ImageView buttonSilhouette;
    ImageView buttonAlbum;
    ImageButton imageButtonDot;
    ImageButton rotate;
    ImageButton scaled;
    ImageButton flip;
    ImageButton exit;
    TextView textViewFilterName;
    LinearLayout linearLayoutBottom;
    RelativeLayout relativeLayoutTop;
    RelativeLayout relativeLayoutAnimationTop;
    RelativeLayout relativeLayoutAnimationBottom;
    public RelativeLayout guideLayout;

    ImageView cameraShutterAnimation;

    /**
     * Shows the frozen frame taken in background mode, half see-through, over the preview.
     */
    ImageView translucsenseView;

    float valuew;
    float valueh;
    /**
     * Sticker centre in parent coordinates, recomputed from guideLayout's translation plus half
     * its size on each rotate, scale or flip touch.
     */
    float midPointX;
    float midPointY;

    float watermarkx;
    float watermarky;

    /**
     * Set once the intensity slider has been shown, so switching panels knows to hide it again.
     */
    boolean filterSeekbarState = false;
    /**
     * When true, the frozen frame stays on screen after a capture; when false a capture clears it.
     */
    boolean bookmarkstate = false;
    boolean filterState = false;
    /**
     * True while a frozen frame is shown; transCaptured sets it before the shot arrives.
     */
    boolean translucsenseState = false;
    /**
     * True while the capture button freezes a background frame instead of taking a photo.
     */
    boolean transModeState = false;
    boolean firstSetCamera = false;
    boolean gridState = false;
    boolean watermarkState = false;
    /**
     * When true, captures go through takeShot and imageCapturedMute instead of takePicture.
     */
    boolean muteState = false;
    boolean flipState = false;
    /**
     * Restored from the "selfie" preference and passed inverted to presetCameraForward; the selfie
     * button flips it before each switchCamera.
     */
    boolean selfiState = false;
    /**
     * Ensures the zoom and brightness slider ranges are read from the camera only on the first tap
     * after it is ready.
     */
    boolean initFlag = false;
    /**
     * Set when the auto-floating preference is on; onResume and the first layout then show the
     * sticker locked.
     */
    boolean autoState = false;
    /**
     * Whether the last ACTION_DOWN landed inside the sticker image, read by the long-press and tap
     * handling that follows it.
     */
    boolean inner = false;
    /**
     * False from the start of a capture until its callback returns, so a second press, timer or
     * volume key cannot start an overlapping capture.
     */
    boolean captureEnable = true;

    private float downY;
    private float downX;
    private float scale = 1;

    /**
     * stickerIndex is the silhouette list position in use, 0 meaning none; timerIndex points into
     * timerModes; filterNum indexes EFFECT_CONFIGS, filterDatas and filterIntensity alike.
     */
    int stickerIndex = 1;
    int timerIndex = 0;
    int filterNum = 0;
    /**
     * X of the last ACTION_DOWN on the preview, compared with the ACTION_UP x to tell a swipe from
     * a tap.
     */
    private Float cameraDownX;

    Animation fadein;
    Animation fadeout;
    Animation circleScale;

    ImageUtil imageUtil;

    private TextView timerTextView;
    private Timer timer;

    ImageView watermarkImage;
    RelativeLayout watermarkLayout;

    public ImageView guidview;

    /**
     * Value the countdown shows next; the timer handler decrements it once per message.
     */
    private int num = 1;

    Button backTrans;
    String mUsername;

    Button bookmark;
    SeekBar cameraZoom;
    /**
     * Per-filter strength from 0 to 1, indexed by filterNum, filled with 1 here and then from
     * preferences, and saved back one key per filter.
     */
    public float[] filterIntensity;
    RelativeLayout seekbarLayout;
    SeekBar filterSeekbar;
    VerticalSeekBar cameraBrightness;
    ImageView imageViewZoomIn;
    ImageView imageViewZoomOut;
    RelativeLayout filterSeekbarLayout;
    int currentZoomLevel;

    /**
     * Set when the GL view reports successful creation; the first tap only reads camera ranges
     * after this.
     */
    boolean mSuccess = false;

    ImageView touchCircle;

    RelativeLayout layoutForSize;
    ImageView buttonTransMode;
    Button buttonSelfi;
    Button buttonFlash;
    Button buttonGrid;
    Button buttonRate;
    Button buttonTimer;
    Button buttonSetting;
    RelativeLayout relativeLayoutBGView;

    RelativeLayout relativeLayoutBGView_1;
    RelativeLayout relativeLayoutBGView_1_bottom;
    RelativeLayout relativeLayoutBGView_1_right;
    RelativeLayout relativeLayoutBGView_1_left;
    RelativeLayout relativeLayoutGrid34;
    RelativeLayout relativeLayoutGrid11;

    View viewGrid11Top;
    View viewGrid11Bottom;

    /**
     * Set once the camera is created with a filter applied; volume keys only capture after that.
     */
    boolean cameraSuccess = false;
    boolean flashState = false;
    /**
     * topState is true while the top menu is expanded; rateState is true in square mode, where the
     * _b icon variants are used.
     */
    boolean topState = false;
    boolean rateState = false;

    int guideLayoutWidth = 0;
    int guideLayoutHeight = 0;

    /**
     * Screen size in pixels, recorded at the first global layout and used by reset to place the
     * sticker.
     */
    float displayForWidth = 0;
    float displayForHeight = 0;
    /**
     * Guards the one-time margin changes made the first time square mode is laid out, since those
     * changes add to the existing margins.
     */
    boolean firstLayoutSet = false;
    /**
     * Last orientation code from the orientation listener, passed to DrawBitmap with each capture.
     */
    private int Aorientation;

    ArrayList<FilterData> filterDatas;
    FilterAdapter filterAdapter;
    RecyclerView filterRecyclerView;

    ArrayList<SilhouetteData> silhouetteDatas;
    SilhouetteAdapter silhouetteAdapter;
    RecyclerView silhouetteRecyclerView;
    /**
     * Shared field that ends up holding the filter list's manager, since initFilterRecyclerView
     * runs after initSilhouetteRecyclerView and reassigns it.
     */
    CenterLayoutManager linearLayoutManager;

    private CustomOrientationEventListener customOrientationEventListener;
    private ProgressBar progressBar;
    private ProgressDialog progressDialog;

    /**
     * Thumbnails for silhouette list positions 1 to 17; position 0 is the preview image that
     * stands for no sticker.
     */
    int[] drawalbeSilhouette = {R.drawable.silhouette_basic_01, R.drawable.silhouette_basic_02,
            R.drawable.silhouette_basic_03, R.drawable.silhouette_basic_04, R.drawable.silhouette_basic_05,
            R.drawable.silhouette_basic_06, R.drawable.silhouette_basic_07, R.drawable.silhouette_basic_08,
            R.drawable.silhouette_basic_09, R.drawable.silhouette_basic_10, R.drawable.silhouette_basic_11,
            R.drawable.silhouette_basic_12, R.drawable.silhouette_basic_13, R.drawable.silhouette_basic_14,
            R.drawable.silhouette_basic_15, R.drawable.silhouette_basic_16, R.drawable.silhouette_basic_17};

    /**
     * Self-timer lengths in seconds, cycled by the timer button; 0 means capture at once.
     */
    int[] timerModes = {0, 3, 5, 10};

    // Counts the self-timer down once per second and captures when it runs out
    private Handler mHandlerTimer = new Handler() {
        // With a 3 second timer the messages show 3, 2, 1 and 0 a second apart, and the fourth
        // message drives num to -1 and captures, about three seconds after the press.
        @Override
        public void handleMessage(Message msg) {
            timerTextView.setVisibility(View.VISIBLE);
            timerTextView.setText(String.valueOf(num));
            num--;
            if (num < 0) {
                if (muteState) {
                    if (captureEnable) imageCapturedMute();
                }
                else {
                    if (captureEnable) imageCaptured();
                }
                timerTextView.setVisibility(View.GONE);
                // If capture was pressed again during a countdown, two chains of messages run;
                // whichever reaches the end first removes the other's pending message.
                mHandlerTimer.removeMessages(0);
            }
            else {
                mHandlerTimer.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };

    /**
     * Supplies images the native filter library asks for by name, opening them from the app's
     * assets; a missing asset yields null instead of an exception.
     */
    public CGENativeLibrary.LoadImageCallback mLoadImageCallback = new CGENativeLibrary.LoadImageCallback() {
        @Override
        public Bitmap loadImage(String name, Object arg) {
            AssetManager am = getAssets();
            InputStream is;
            try {
                is = am.open(name);
            } catch (IOException e) {
                return null;
            }
            Bitmap bmp = BitmapFactory.decodeStream(is);
            // A failed close is ignored because the bitmap has already been decoded.
            try {
                is.close();
            } catch (IOException e) {
            }
            return bmp;
        }

        @Override
        public void loadImageOK(Bitmap bmp, Object arg) {
            // Recycles the bitmap handed back, so the decoded copy is not kept in Java memory.
            bmp.recycle();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts Crashlytics crash reporting before any view work.
        Fabric.with(this, new Crashlytics());
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_camera);

        mCont = this;
        // The lists come first because the orientation listener and initUserDefault use their
        // adapters; initSticker must precede initUserDefault, which shows or hides the sticker
        // views it finds.
        initSilhouetteRecyclerView();
        initFilterRecyclerView();
        initCamera();
        initLayout();
        initSticker();
        initUserDefault();
        initOther();
        // Registers the asset loader before any filter config is applied by the camera's create
        // callback.
        CGENativeLibrary.setLoadImageCallback(mLoadImageCallback, null);
        // Runs last because it may finish this activity and open the login screen.
        firebaseInit();
    }
    @Override
    public void onBackPressed () {
        // Saves sticker, filter, grid, ratio and selfie settings before leaving.
        saveStickerNum();
        super.onBackPressed();
    }
    private void showText(final String s) {
        // Posts through the camera view so the toast is shown on the UI thread even when called
        // from a picture callback.
        mCameraView.post(new Runnable() {
            @Override
            public void run() {
                MsgUtil.toastMsg(mCont, s);
            }
        });
    }

    /**
     * Unless the boolean "signInAnonymously" in "sovsSettings" is true, a signed-in Firebase user
     * is required; with none, LoginActivity opens and this screen finishes, otherwise the display
     * name is kept.
     */
    public void firebaseInit(){
        if (!getPreferences("sovsSettings", "signInAnonymously")) {
            mFirebaseAuth = FirebaseAuth.getInstance();
            mFirebaseUser = mFirebaseAuth.getCurrentUser();
            if (mFirebaseUser == null) {
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                finish();
            } else {
                mUsername = mFirebaseUser.getDisplayName();
            }
        }
    }

    /**
     * Finds every control, builds the orientation listener and wires all buttons and sliders; it
     * reads silhouetteAdapter, guideLayout and mCameraView in listeners, so those must exist
     * before the listeners fire.
     */
    public void initLayout() {
        captureEnable = true;
        cameraShutterAnimation = (ImageView) findViewById(R.id.camera_shutter_animation);

        relativeLayoutTop = (RelativeLayout) findViewById(R.id.top_layout);

        float width = relativeLayoutTop.getWidth()/6f;

        relativeLayoutAnimationTop = (RelativeLayout) findViewById(R.id.top_layout_animation);
        relativeLayoutAnimationBottom = (RelativeLayout) findViewById(R.id.bottom_layout_animation);

        timerTextView = (TextView) findViewById(R.id.timer_text);
        fadeout = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.capture_white);
        fadein = AnimationUtils.loadAnimation(mCont, R.anim.captrue_white_fadein);
        circleScale = AnimationUtils.loadAnimation(mCont, R.anim.camera_circle_scale);

        touchCircle = (ImageView) findViewById(R.id.camera_touch_circle);

        textViewFilterName = (TextView)findViewById(R.id.filter_name);

        imageButtonDot = (ImageButton) findViewById(R.id.dot);
        // Both widths are 0 until the first layout pass, so the centring waits for it.
        imageButtonDot.post(new Runnable() {
            @Override
            public void run() {
                imageButtonDot.setX((relativeLayoutTop.getWidth()/6f - imageButtonDot.getWidth())/2);
            }
        });
        buttonCamera = (Button) findViewById(R.id.capture_btn);
        buttonFilter = (ImageView) findViewById(R.id.filter_btn);
        buttonSilhouette = (ImageView) findViewById(R.id.silhouette_btn);
        buttonAlbum = (ImageView) findViewById(R.id.album_btn);
        backTrans = (Button) findViewById(R.id.tran_back);
        linearLayoutBottom = (LinearLayout) findViewById(R.id.main_bottom_layout);

        buttonTransMode = (ImageView) findViewById(R.id.bag_btn);
        translucsenseView = (ImageView) findViewById(R.id.translucsenseView);
        relativeLayoutGrid34 = (RelativeLayout)findViewById(R.id.grid_view);
        relativeLayoutGrid11 = (RelativeLayout)findViewById(R.id.grid_view1);
        viewGrid11Bottom = (View)findViewById(R.id.grid_view_1_bottom);
        viewGrid11Top = (View)findViewById(R.id.grid_view_1_top);

        buttonSelfi = (Button)findViewById(R.id.selfi_btn);
        buttonFlash = (Button)findViewById(R.id.flash_btn);
        buttonGrid = (Button)findViewById(R.id.grid_btn);
        buttonRate = (Button)findViewById(R.id.rate_btn);
        buttonTimer = (Button)findViewById(R.id.timer_btn);
        buttonSetting = (Button)findViewById(R.id.setting_btn);
        relativeLayoutBGView = (RelativeLayout)findViewById(R.id.bg_view);
        relativeLayoutBGView_1 = (RelativeLayout)findViewById(R.id.bg_view_1);
        relativeLayoutBGView_1_bottom = (RelativeLayout)findViewById(R.id.bg_view_bottom_1);
        relativeLayoutBGView_1_right = (RelativeLayout)findViewById(R.id.bg_view_right_1);
        relativeLayoutBGView_1_left = (RelativeLayout)findViewById(R.id.bg_view_left_1);

        bookmark = (Button) findViewById(R.id.bookmark);

        watermarkLayout = (RelativeLayout) findViewById(R.id.watermark_layout);
        watermarkImage = (ImageView) findViewById(R.id.watermark_image);

        // Non-cancellable spinner dialog with a 0 to 100 range.
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.setMax(100);
        progressBar = (ProgressBar) findViewById(R.id.pBar);

        seekbarLayout = (RelativeLayout)findViewById(R.id.seekbar_layout);
        cameraZoom = (SeekBar)findViewById(R.id.zoom_seekbar);
        imageViewZoomIn = (ImageView)findViewById(R.id.zoom_in_image);
        imageViewZoomOut = (ImageView)findViewById(R.id.zoom_out_image);
        cameraBrightness = (VerticalSeekBar) findViewById(R.id.brightness_seekbar);
        // Context.getDrawable(int) needs API 21, so older devices go through ContextCompat.
        if (Build.VERSION.SDK_INT >= 21){
            cameraBrightness .setThumb(this.getDrawable(R.drawable.thumb_seek_bar_sun));
        } else {
            cameraBrightness.setThumb(ContextCompat.getDrawable(getApplicationContext(), R.drawable.thumb_seek_bar_sun));
        }

        filterSeekbarLayout = (RelativeLayout)findViewById(R.id.filter_seekbar_layout);
        filterSeekbar = (SeekBar)findViewById(R.id.filter_seekbar);
        // Maps orientation codes to icon rotations: 1 gives -90 degrees, 3 gives 90, and 2 or
        // anything else gives 0; the code is also stored in silhouetteAdapter.rotation and the
        // list redrawn.
        customOrientationEventListener = new CustomOrientationEventListener(getApplicationContext()) {

            @Override
            public void onSimpleOrientationChanged(int orientation) {
                // Kept for DrawBitmap, which receives it with every capture.
                Aorientation = orientation;
                if (orientation == 1) {
                    buttonAlbum.animate().rotation(-90).withLayer();
                    buttonTransMode.animate().rotation(-90).withLayer();
                    buttonSilhouette.animate().rotation(-90).withLayer();
                    buttonFilter.animate().rotation(-90).withLayer();
                    guideLayout.animate().rotation(-90).withLayer();
                    silhouetteAdapter.rotation = 1;
                    silhouetteAdapter.notifyDataSetChanged();
                } else if (orientation == 2) {
                    buttonAlbum.animate().rotation(0).withLayer();
                    buttonTransMode.animate().rotation(0).withLayer();
                    buttonSilhouette.animate().rotation(0).withLayer();
                    buttonFilter.animate().rotation(0).withLayer();
                    guideLayout.animate().rotation(0).withLayer();
                    silhouetteAdapter.rotation = 2;
                    silhouetteAdapter.notifyDataSetChanged();
                } else if (orientation == 3) {
                    buttonAlbum.animate().rotation(90).withLayer();
                    buttonTransMode.animate().rotation(90).withLayer();
                    buttonSilhouette.animate().rotation(90).withLayer();
                    buttonFilter.animate().rotation(90).withLayer();
                    guideLayout.animate().rotation(90).withLayer();
                    silhouetteAdapter.rotation = 3;
                    silhouetteAdapter.notifyDataSetChanged();
                } else
                {
                    buttonAlbum.animate().rotation(0).withLayer();
                    buttonTransMode.animate().rotation(0).withLayer();
                    buttonSilhouette.animate().rotation(0).withLayer();
                    buttonFilter.animate().rotation(0).withLayer();
                    guideLayout.animate().rotation(0).withLayer();
                    silhouetteAdapter.rotation = 0;
                    silhouetteAdapter.notifyDataSetChanged();
                }
            }
        };
        customOrientationEventListener.enable();

        buttonTimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Cycles through the four modes; from index 3 (10 seconds) it goes to 4 % 4 = 0,
                // the off mode.
                timerIndex++;
                timerIndex %= timerModes.length;
                // Both icon sets are loaded on every click; the _b variant is chosen when square
                // mode is on.
                Drawable timerOffImage = getResources().getDrawable(R.drawable.top_timer_off);
                Drawable timerOffImageB = getResources().getDrawable(R.drawable.top_timer_off_b);
                Drawable timer3Image = getResources().getDrawable(R.drawable.top_timer3);
                Drawable timer3ImageB = getResources().getDrawable(R.drawable.top_timer3_b);
                Drawable timer5Image = getResources().getDrawable(R.drawable.top_timer5);
                Drawable timer5ImageB = getResources().getDrawable(R.drawable.top_timer5_b);
                Drawable timer10Image = getResources().getDrawable(R.drawable.top_timer10);
                Drawable timer10ImageB = getResources().getDrawable(R.drawable.top_timer10_b);

                switch (timerModes[timerIndex]) {
                    case 0:
                        if (rateState) buttonTimer.setBackground(timerOffImageB);
                        else buttonTimer.setBackground(timerOffImage);
                        break;
                    case 3:
                        if (rateState) buttonTimer.setBackground(timer3ImageB);
                        else buttonTimer.setBackground(timer3Image);
                        break;
                    case 5:
                        if (rateState) buttonTimer.setBackground(timer5ImageB);
                        else buttonTimer.setBackground(timer5Image);
                        break;
                    case 10:
                        if (rateState) buttonTimer.setBackground(timer10ImageB);
                        else buttonTimer.setBackground(timer10Image);
                        break;
                }
            }
        });

        // Every filter starts at full strength; initUserDefault later overwrites the first entries
        // from preferences.
        filterIntensity = new float[21];
        for (int i = 0; i < filterIntensity.length; ++i) {
            filterIntensity[i] = 1.0f;
        }
        filterSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Slider progress 40 becomes strength 0.4, stored for the current filter and sent
                // to the preview at once.
                float progreesF = progress/100f;
                filterIntensity[filterNum] = progreesF;
                mCameraView.setFilterIntensity(progreesF);
                // Restarts the two-second delay after which the intensity slider fades out.
                mHandlerFilter.removeCallbacks(mRunnableFilter);
                mHandlerFilter.postDelayed(mRunnableFilter, 2000);
            }
        });

        cameraZoom.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                try
                {
                    // Reads fresh parameters each time; any camera error is printed and the slider
                    // change is dropped.
                    Camera.Parameters params = CameraInstance.getInstance().getCameraDevice().getParameters();
                    if (params.isZoomSupported()) {
                        int MAX_ZOOM = params.getMaxZoom();
                        // Values up to the maximum zoom index are applied. The slider range 0..max
                        // is set on the first tap.
                        if(progress <= MAX_ZOOM)
                        {
                            // The level goes both to a smooth zoom and into the parameters that
                            // are written back.
                            currentZoomLevel = progress;
                            CameraInstance.getInstance().getCameraDevice().startSmoothZoom(currentZoomLevel);
                            params.setZoom(progress);
                            CameraInstance.getInstance().getCameraDevice().setParameters(params);
                        }
                    }

                    // Keeps the sliders visible for two more seconds after each change.
                    mHandler.removeCallbacks(mRunnable);
                    mHandler.postDelayed(mRunnable, 2000);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        cameraBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                try
                {
                    Camera.Parameters params = CameraInstance.getInstance().getCameraDevice().getParameters();
                    int minValueExp = params.getMinExposureCompensation();
                    int maxValueExp = params.getMaxExposureCompensation();
                    // The slider runs from 0 to max minus min, so half that range is subtracted to
                    // centre it; with min -12 and max 12, progress 12 gives compensation 0 and
                    // progress 0 gives -12.
                    int minateExp = (maxValueExp - minValueExp)/2;

                    params.setExposureCompensation(progress - minateExp);
                    CameraInstance.getInstance().getCameraDevice().setParameters(params);
                    mHandler.removeCallbacks(mRunnable);
                    mHandler.postDelayed(mRunnable, 2000);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        buttonSetting.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), SettingActivity.class);
                startActivity(intent);
            }
        });

        // Expands or collapses the row of top-menu buttons.
        imageButtonDot.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                animatTopView();
            }
        });
        buttonAlbum.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), AlbumActivity.class);
                startActivity(intent);

            }
        });



        buttonCamera.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Outside background mode a press captures at once or starts the countdown; in
                // background mode it freezes a frame instead.
                if(!transModeState)
                {
                    if(timerModes[timerIndex] == 0) {
                        if(muteState)
                        {
                            // The mute path grabs the GL frame itself; the other path asks the
                            // camera for a full picture.
                            if(captureEnable) imageCapturedMute();
                        }
                        else {
                            if(captureEnable) imageCaptured();
                        }
                    }
                    else {
                        // Loads the countdown length and sends the first message immediately, so
                        // the first number shows at once.
                        num = timerModes[timerIndex];
                        mHandlerTimer.sendEmptyMessage(0);
                    }
                }
                else
                {
                    transCaptured();
                }
            }
        });


        // Toggles whether the frozen frame survives the next capture, with matching icons.
        bookmark.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (bookmarkstate) {
                    bookmarkstate = false;
                    bookmark.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.bookmark));
                } else {
                    bookmarkstate = true;
                    bookmark.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.bookmark_on));
                }


            }
        });
        buttonFilter.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setFilterRecyclerView();
            }
        });
        buttonSilhouette.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setSilhouetteRecyclerView();

            }
        });
        buttonTransMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The background tutorial opens only on the first use; the flag is saved right
                // after starting it.
                if (!getPreferencesFirstTutorial()) {
                    Intent intent = new Intent(getApplicationContext(), BGTutorialActivity.class);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                    savePreferencesBGTutorial();
                }
                // With a frozen frame shown, a press clears it, leaves background mode and
                // recycles the bitmap; otherwise the press toggles background mode.
                if (translucsenseState) {
                    transSet(false);
                    transformMode(false);

                    if(transbitmap != null){
                        transbitmap.recycle();
                    }
                    return;
                } else {
                    if (!transModeState) {
                        transformMode(true);
                        return;
                    } else {
                        transformMode(false);
                        return;
                    }
                }
            }
        });
        buttonSelfi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaving selfie re-enables flash and background mode; entering selfie turns the
                // torch off, disables both, drops background mode and any frozen frame. Each case
                // ends with switchCamera.
                if (selfiState)
                {
                    buttonSelfi.animate().rotation(180).withLayer();
                    flashTranbackButtonOnOff(true);
                    selfiState = false;
                }
                else
                {
                    buttonSelfi.animate().rotation(0).withLayer();
                    flashTranbackButtonOnOff(false);
                    mCameraView.setFlashLightMode("off");
                    if(transModeState)
                    {
                        transformMode(false);
                    }
                    if (translucsenseState)
                    {
                        transSet(false);
                        if(transbitmap != null){
                            transbitmap.recycle();
                        }
                    }
                    selfiState = true;
                    flashState = false;
                }
                mCameraView.switchCamera();
            }
        });
        // Toggles the torch and updates the icon, using the _b variant in square mode.
        buttonFlash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!flashState)
                {
                    mCameraView.setFlashLightMode("torch");
                    if(rateState) buttonFlash.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.top_flash_on_b));
                    else buttonFlash.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.top_flash_on));
                    flashState = true;
                }
                else
                {
                    mCameraView.setFlashLightMode("off");
                    if(rateState) buttonFlash.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.top_flash_off_b));
                    else buttonFlash.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.top_flash_off));
                    flashState = false;
                }
            }
        });
        buttonGrid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Turning the grid on shows the 1:1 grid in square mode and the 3x4 grid
                // otherwise; turning it off hides both.
                if (!gridState) {
                    relativeLayoutGrid34.setVisibility(View.VISIBLE);
                    if(rateState)
                    {

                        buttonGrid.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.top_grid_on_b));
                        relativeLayoutGrid11.setVisibility(View.VISIBLE);
                        relativeLayoutGrid34.setVisibility(View.GONE);
                    }
                    else
                    {
                        buttonGrid.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.top_grid_on));
                        relativeLayoutGrid11.setVisibility(View.GONE);
                        relativeLayoutGrid34.setVisibility(View.VISIBLE);
                    }
                    gridState = true;
                } else {
                    relativeLayoutGrid11.setVisibility(View.GONE);
                    relativeLayoutGrid34.setVisibility(View.GONE);
                    if(rateState)
                    {
                        buttonGrid.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.top_grid_off_b));
                    }
                    else {
                        buttonGrid.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.top_grid_off));
                    }

                    gridState = false;
                }
            }
        });
        buttonRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When leaving square mode with the grid on, the 3x4 grid replaces the 1:1 grid
                // before the change begins.
                if(rateState & gridState)
                {
                    relativeLayoutGrid11.setVisibility(View.GONE);
                    relativeLayoutGrid34.setVisibility(View.VISIBLE);
                }
                changeRage();

            }
        });
        // Discards the frozen frame and returns to background mode so a new frame can be frozen.
        backTrans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                transSet(false);
                if(transbitmap != null){
                    transbitmap.recycle();
                }
                transformMode(true);

            }
        });
    }

    /**
     * Toggles square mode. Entering slides top and bottom bands in, measures the bottom band, then
     * lifts the controls and swaps icons to their _b variants. Leaving slides the bands out,
     * restores icons, and moves the same controls back down by the same bottomHegit.
     */
    private void changeRage() {
        if(!rateState) {
            rateState = true;
            Animation animationTop = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.layout_top_in);
            Animation animationBottom = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.layout_bottom_in);
            animationTop.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Brings the top bar above the band that has just slid in, then swaps each top
                    // icon to its square-mode variant according to its current state.
                    if(relativeLayoutTop!=null) relativeLayoutTop.bringToFront();
                    imageButtonDot.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.top_menu_b));
                    if(gridState) buttonGrid.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.top_grid_on_b));
                    else buttonGrid.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.top_grid_off_b));
                    if(flashState) buttonFlash.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.top_flash_on_b));
                    else buttonFlash.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.top_flash_off_b));
                    if(selfiState)
                    {
                        flashTranbackButtonOnOff(false);
                    }
                    if(timerModes[timerIndex] == 0)
                        buttonTimer.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.top_timer_off_b));
                    else if(timerModes[timerIndex] == 3)
                        buttonTimer.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.top_timer3_b));
                    else if(timerModes[timerIndex] == 5)
                        buttonTimer.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.top_timer5_b));
                    else if(timerModes[timerIndex] == 10)
                        buttonTimer.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.top_timer10_b));
                    buttonRate.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.top_ratio_34_b));
                    buttonSetting.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.top_setup_b));
                    buttonSelfi.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.top_selfie_b_22));
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            relativeLayoutAnimationTop.startAnimation(animationTop);

            animationBottom.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                    // Both bands become visible as the bottom animation starts, so the top band
                    // can be measured at the next layout.
                    relativeLayoutAnimationTop.setVisibility(View.VISIBLE);
                    relativeLayoutAnimationBottom.setVisibility(View.VISIBLE);

                    relativeLayoutAnimationTop.getViewTreeObserver().addOnGlobalLayoutListener(
                            new ViewTreeObserver.OnGlobalLayoutListener() {

                                @Override
                                public void onGlobalLayout() {
                                    // Removed first so the measurement runs once per entry into
                                    // square mode.
                                    relativeLayoutAnimationTop.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    topHeght = relativeLayoutAnimationTop.getHeight();
                                    cameraHegit = mCameraView.getHeight();
                                    int width = mCameraView.getWidth();
                                    // Example: camera height 1440, top band 120 and width 1080
                                    // give a bottom band of 1440 - 120 - 1080 = 240, leaving a
                                    // 1080 by 1080 square.
                                    bottomHegit = cameraHegit - topHeght - width;
                                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, bottomHegit);
                                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                                    relativeLayoutAnimationBottom.setLayoutParams(params);
                                    relativeLayoutAnimationBottom.setVisibility(View.VISIBLE);
                                    // Raises the bands, then the top bar, so the bar stays over
                                    // both bands.
                                    if(relativeLayoutAnimationTop!=null) relativeLayoutAnimationTop.bringToFront();
                                    if(relativeLayoutAnimationBottom!=null) relativeLayoutAnimationBottom.bringToFront();
                                    if(relativeLayoutTop!=null) relativeLayoutTop.bringToFront();

                                    // These margins are added with +=, so they are applied only
                                    // once; repeated toggles would otherwise push the frame pieces
                                    // higher each time.
                                    if(!firstLayoutSet)
                                    {
                                        RelativeLayout.LayoutParams paramsForBG = (RelativeLayout.LayoutParams) relativeLayoutBGView_1_bottom.getLayoutParams();
                                        paramsForBG.bottomMargin += bottomHegit;
                                        relativeLayoutBGView_1_bottom.setLayoutParams(paramsForBG);

                                        paramsForBG = (RelativeLayout.LayoutParams) relativeLayoutBGView_1_right.getLayoutParams();
                                        paramsForBG.bottomMargin += bottomHegit;
                                        relativeLayoutBGView_1_right.setLayoutParams(paramsForBG);

                                        paramsForBG = (RelativeLayout.LayoutParams) relativeLayoutBGView_1_left.getLayoutParams();
                                        paramsForBG.bottomMargin += bottomHegit;
                                        relativeLayoutBGView_1_left.setLayoutParams(paramsForBG);

                                        firstLayoutSet = true;

                                        // Divides the square into thirds for the 1:1 grid; with
                                        // the numbers above, (1440 - 240 - 120) / 3 = 360, so the
                                        // top line sits 120 + 360 down and the next line another
                                        // 360 below it.
                                        int temp = cameraHegit-bottomHegit-topHeght;
                                        temp/=3;

                                        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) viewGrid11Top.getLayoutParams();
                                        params2.topMargin = params2.topMargin +topHeght + temp;
                                        viewGrid11Top.setLayoutParams(params2);
                                        params2 = (LinearLayout.LayoutParams) viewGrid11Bottom.getLayoutParams();
                                        params2.topMargin = params2.topMargin + temp;
                                        viewGrid11Bottom.setLayoutParams(params2);
                                    }

                                }
                            });

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // In background mode the square frame replaces the full-height one.
                    if(transModeState)
                    {
                        relativeLayoutBGView.setVisibility(View.GONE);
                        relativeLayoutBGView_1.setVisibility(View.VISIBLE);
                    }
                    if(gridState)
                    {
                        relativeLayoutGrid34.setVisibility(View.GONE);
                        relativeLayoutGrid11.setVisibility(View.VISIBLE);
                    }
                    // With a frozen frame shown the bands and top bar are raised again so they
                    // cover it.
                    if(translucsenseState){
                        if(relativeLayoutAnimationTop!=null) relativeLayoutAnimationTop.bringToFront();
                        if(relativeLayoutTop!=null) relativeLayoutTop.bringToFront();
                        if(relativeLayoutAnimationBottom!=null) relativeLayoutAnimationBottom.bringToFront();
                    }

                    // Lifts the floating controls by the bottom band height so they sit above it;
                    // leaving square mode moves them back by the same amount.
                    backTrans.setY(backTrans.getY()-bottomHegit);
                    bookmark.setY(bookmark.getY()-bottomHegit);
                    cameraZoom.setY(cameraZoom.getY()-bottomHegit);
                    imageViewZoomIn.setY(imageViewZoomIn.getY()-bottomHegit);
                    imageViewZoomOut.setY(imageViewZoomOut.getY()-bottomHegit);
                    filterSeekbar.setY(filterSeekbar.getY()-bottomHegit);

                    zl.checkOutRate(true, topHeght, bottomHegit);
                    zl.applyScaleAndTranslation();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            relativeLayoutAnimationBottom.startAnimation(animationBottom);

        }
        else {
            // In background mode the full-height frame replaces the square one.
            if(transModeState)
            {
                relativeLayoutBGView.setVisibility(View.VISIBLE);
                relativeLayoutBGView_1.setVisibility(View.GONE);
            }
            rateState = false;
            Animation animationTop = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.layout_top_out);
            Animation animationBottom = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.layout_bottom_out);

            animationTop.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                    if(relativeLayoutTop!=null) relativeLayoutTop.bringToFront();
                    // Icons switch back as soon as the bands start to leave.
                    imageButtonDot.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.top_menu));
                    if(gridState) buttonGrid.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.top_grid_on));
                    else buttonGrid.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.top_grid_off));
                    if(flashState) buttonFlash.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.top_flash_on));
                    else buttonFlash.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.top_flash_off));
                    buttonSelfi.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.top_selfie_22));
                    if(selfiState)
                    {
                        flashTranbackButtonOnOff(false);
                    }
                    if(timerModes[timerIndex] == 0)
                        buttonTimer.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.top_timer_off));
                    else if(timerModes[timerIndex] == 3)
                        buttonTimer.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.top_timer3));
                    else if(timerModes[timerIndex] == 5)
                        buttonTimer.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.top_timer5));
                    else if(timerModes[timerIndex] == 10)
                        buttonTimer.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.top_timer10));
                    buttonRate.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.top_ratio_34));
                    buttonSetting.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.top_setup));


                    zl.checkOutRate(false, topHeght, bottomHegit);
                    zl.applyScaleAndTranslation();

                    backTrans.setY(backTrans.getY()+bottomHegit);
                    bookmark.setY(bookmark.getY()+bottomHegit);
                    cameraZoom.setY(cameraZoom.getY()+bottomHegit);
                    filterSeekbar.setY(filterSeekbar.getY()+bottomHegit);
                    imageViewZoomIn.setY(imageViewZoomIn.getY()+bottomHegit);
                    imageViewZoomOut.setY(imageViewZoomOut.getY()+bottomHegit);
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            relativeLayoutAnimationTop.startAnimation(animationTop);

            animationBottom.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Leaves the top band visible after its exit animation has ended.
                    relativeLayoutAnimationTop.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            relativeLayoutAnimationBottom.startAnimation(animationBottom);
        }
    }

    /**
     * Expanding slides five buttons right by one, two, three, four and five sixths of the top bar
     * width, each starting visible, with longer durations for farther buttons; on a 1080 wide bar
     * the rate button moves 720. Collapsing returns all to translation 0 and hides them at the
     * end.
     */
    private void animatTopView() {
        if (topState == false) {
            imageButtonDot.animate()
                    .setDuration(300)
                    .rotation(-90)
                    .withLayer();
            float width = relativeLayoutTop.getWidth()/6f;
            buttonGrid.animate()
                    .setDuration(100)
                    .translationXBy(width)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            buttonGrid.setVisibility(View.VISIBLE);
                        }
                    })
                    .withLayer();

            buttonFlash.animate()
                    .setDuration(200)
                    .translationXBy(2*width)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            buttonFlash.setVisibility(View.VISIBLE);
                        }
                    })
                    .withLayer();

            buttonTimer.animate()
                    .setDuration(300)
                    .translationXBy(3*width)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            buttonTimer.setVisibility(View.VISIBLE);
                        }
                    })
                    .withLayer();

            buttonRate.animate()
                    .setDuration(400)
                    .translationXBy(4*width)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            buttonRate.setVisibility(View.VISIBLE);
                        }
                    })
                    .withLayer();

            buttonSetting.animate()
                    .setDuration(500)
                    .translationXBy(5*width)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            buttonSetting.setVisibility(View.VISIBLE);
                            // The setting button takes the slot the selfie button uses, so the
                            // selfie button is hidden while the menu is open.
                            buttonSelfi.setVisibility(View.GONE);
                        }
                    })
                    .withLayer();
            topState = true;

        } else {
            imageButtonDot.animate()
                    .setDuration(300)
                    .rotation(0)
                    .withLayer();
            buttonGrid.animate()
                    .setDuration(100)
                    .translationX(0)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            buttonGrid.setVisibility(View.GONE);
                        }
                    })
                    .withLayer();

            buttonFlash.animate()
                    .setDuration(200)
                    .translationX(0)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            buttonFlash.setVisibility(View.GONE);
                        }
                    })
                    .withLayer();

            buttonTimer.animate()
                    .setDuration(300)
                    .translationX(0)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            buttonTimer.setVisibility(View.GONE);
                        }
                    })
                    .withLayer();

            buttonRate.animate()
                    .setDuration(400)
                    .translationX(0)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            buttonRate.setVisibility(View.GONE);
                        }
                    })
                    .withLayer();

            buttonSetting.animate()
                    .setDuration(500)
                    .translationX(0)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            buttonSetting.setVisibility(View.GONE);
                            // The selfie button returns only after the setting button has slid
                            // back.
                            buttonSelfi.setVisibility(View.VISIBLE);
                        }
                    })
                    .withLayer();
            topState = false;
        }
    }

    /**
     * Position 0 is the no-sticker item and positions 1 to 17 follow drawalbeSilhouette, so list
     * positions equal stickerIndex values.
     */
    public void initSilhouetteRecyclerView() {
        silhouetteState = false;

        silhouetteDatas = new ArrayList<SilhouetteData>();
        silhouetteDatas.add(new SilhouetteData(R.drawable.filter_preview, false));
        for (int i = 0; i < drawalbeSilhouette.length; i++) {
            silhouetteDatas.add(new SilhouetteData(drawalbeSilhouette[i], false));
        }
        silhouetteRecyclerView = (RecyclerView) findViewById(R.id.silhouette_list);
        silhouetteRecyclerView.setHasFixedSize(true);
        linearLayoutManager = new CenterLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayout.HORIZONTAL);
        silhouetteRecyclerView.setLayoutManager(linearLayoutManager);
        silhouetteAdapter = new SilhouetteAdapter(silhouetteDatas, this, silhoutteClickListener);
        silhouetteRecyclerView.setLayoutManager(linearLayoutManager);
        silhouetteRecyclerView.setAdapter(silhouetteAdapter);
    }


    public void initFilterRecyclerView() {
        filterState = false;

        // Seventeen items, one per EFFECT_CONFIGS entry in the same order, since a list position
        // is used as a config index.
        filterDatas = new ArrayList<FilterData>();
        filterDatas.add(new FilterData(R.drawable.filter_preview, "OR", "Original", false));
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
        filterDatas.add(new FilterData(R.drawable.preview_special_04, "SP 3", "SPECIAL 3", false));
        filterDatas.add(new FilterData(R.drawable.preview_special_05, "SP 4", "SPECIAL 4", false));
        filterRecyclerView = (RecyclerView) findViewById(R.id.filter_list);
        filterRecyclerView.setHasFixedSize(true);
        linearLayoutManager = new CenterLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayout.HORIZONTAL);
        filterRecyclerView.setLayoutManager(linearLayoutManager);
        filterAdapter = new FilterAdapter(filterDatas, this, clickListenerFilter);
        filterRecyclerView.setLayoutManager(linearLayoutManager);
        filterRecyclerView.setAdapter(filterAdapter);
    }

    public View.OnClickListener silhoutteClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Taps count only while the silhouette panel is fully open.
            if(silhouetteState) {
                long resetTime = 800;
                int p = silhouetteRecyclerView.getChildLayoutPosition(v);
                silhouetteRecyclerView.smoothScrollToPosition(p);
                for (int i = 0; i < silhouetteDatas.size(); i++) {
                    if (i == silhouetteRecyclerView.getChildLayoutPosition(v)) {
                        silhouetteDatas.get(i).select = true;
                    } else {
                        silhouetteDatas.get(i).select = false;
                    }

                }
                silhouetteAdapter.notifyDataSetChanged();
                // More than 800 ms since the last load loads the tapped sticker and records the
                // time; a quicker tap on the current sticker re-centres it through
                // onLongclickSillhouttes, and a quicker tap on another one loads it without
                // updating the time.
                if (System.currentTimeMillis() > touchPressedTime + resetTime) {
                    onclickSillhouttes(p);
                    touchPressedTime = System.currentTimeMillis();
                } else if (System.currentTimeMillis() <= touchPressedTime + resetTime) {
                    if (stickerIndex == p) onLongclickSillhouttes(p);
                    else onclickSillhouttes(p);
                }
            }
        }
    };
    public View.OnClickListener clickListenerFilter = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            // Taps count only while the filter panel is fully open.
            if(filterState) {
                filterNum = filterRecyclerView.getChildLayoutPosition(v);
                filterRecyclerView.scrollToPosition(filterNum);

                filterRecyclerView.smoothScrollToPosition(filterNum);

                // isClick is read before the loop below updates it, so tapping the filter already
                // selected (other than Original) opens the intensity slider.
                if (filterNum != 0 && filterDatas.get(filterNum).isClick) {
                    filterSeekbarLayout.setVisibility(View.VISIBLE);
                    filterSeekbarLayout.startAnimation(fadein);
                    filterSeekbar.setClickable(true);
                    filterSeekbarState = true;
                }
                // The Original filter has no strength to adjust, so its slider is hidden.
                if (filterNum == 0) {
                    filterSeekbarLayout.setVisibility(View.GONE);
                    filterSeekbar.setClickable(false);
                }
                for (int i = 0; i < filterDatas.size(); i++) {
                    if (i == filterRecyclerView.getChildLayoutPosition(v)) {
                        filterDatas.get(i).isClick = true;
                    } else {
                        filterDatas.get(i).isClick = false;
                    }

                }

                filterAdapter.notifyDataSetChanged();
                onclickFilter(filterRecyclerView.getChildLayoutPosition(v));

            }
        }
    };

    /**
     * Shows the filter name while it animates out, applies the config with its saved strength and
     * moves the slider to match; the strength is read with filterNum, which the click listener has
     * just set to the same position.
     */
    public void onclickFilter(int itemPosition) {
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

        mCameraView.setFilterWithConfig(EFFECT_CONFIGS[itemPosition]);
        mCurrentConfig = EFFECT_CONFIGS[itemPosition];
        mCameraView.setFilterIntensity(filterIntensity[filterNum]);
        // Strength 0.4 becomes slider position 40.
        int progressValue = (int)(filterIntensity[filterNum]*100);
        filterSeekbar.setProgress(progressValue);
    }

    /**
     * Sets up the camera view, its touch handling and its create callback; mHandler is created
     * here because the slider listeners and the touch handler post to it.
     */
    public void initCamera() {
        mHandler = new Handler();
        mShutterCallback = new Camera.ShutterCallback() {
            @Override
            public void onShutter() {
            }
        };
        layoutForSize = (RelativeLayout)findViewById(R.id.layout_for_size);
        mCameraView = (CameraRecordGLSurfaceView) findViewById(R.id.myGLSurfaceView);
        // Restores front or back camera before the preview is created.
        selfiState = getPreferences("selfie");
        mCameraView.presetCameraForward(!selfiState);
        Log.d("mamca", "initCamera: ");
        mCameraView.setZOrderOnTop(true);
        mCameraView.setZOrderMediaOverlay(true);
        mCameraView.setClickable(true);
        mCameraView.performClick();

        // A long press that began on the sticker opens the silhouette panel and unlocks the
        // sticker for editing.
        final GestureDetector gestureDetectorgestureDetector = new GestureDetector(new GestureDetector.SimpleOnGestureListener() {
            public void onLongPress(MotionEvent e) {
                if(inner) {
                    setSilhouetteRecyclerView();
                    setStickerFixed(false);
                }
                super.onLongPress(e);
            }
        });

        mCameraView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:{
                        // Records where the press started and whether it was on the sticker; the
                        // ACTION_UP branch and the long-press handler both read these values.
                        cameraDownX = event.getX();
                        inner = isStickerArea(event.getX(),event.getY());
                        break;}

                    case MotionEvent.ACTION_UP:
                    {
                        Float postcameraDownX = event.getX();
                        Float postcameraDownY = event.getY();
                        // A move of more than SWIPE_MIN_DISTANCE to the left selects the next
                        // filter; pressing at x 600 and releasing at 400 moves 200 pixels, which
                        // is past 120.
                        if((cameraDownX - postcameraDownX) > SWIPE_MIN_DISTANCE) {
                            filterNum++;
                            // Wraps from the last filter to Original.
                            if (filterNum == EFFECT_CONFIGS.length) filterNum = 0;
                            textViewFilterName.setText(filterDatas.get(filterNum).title);
                            // The filter name leaves in three chained animations, each started
                            // from the previous one's end, and is cleared after the last.
                            Animation animationFilterName = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.filter_name_out_right_1);
                            animationFilterName.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    Animation animationFilterName = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.filter_name_out_right_2);
                                    animationFilterName.setAnimationListener(new Animation.AnimationListener() {
                                        @Override
                                        public void onAnimationStart(Animation animation) {

                                        }

                                        @Override
                                        public void onAnimationEnd(Animation animation) {
                                            Animation animationFilterName = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.filter_name_out_right_3);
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
                                        }

                                        @Override
                                        public void onAnimationRepeat(Animation animation) {

                                        }
                                    });
                                    textViewFilterName.startAnimation(animationFilterName);
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                            textViewFilterName.startAnimation(animationFilterName);

                            mCameraView.setFilterWithConfig(EFFECT_CONFIGS[filterNum]);
                            mCurrentConfig = EFFECT_CONFIGS[filterNum];
                            mCameraView.setFilterIntensity(filterIntensity[filterNum]);

                            // Marks only the new filter as selected so the list highlight follows
                            // the swipe.
                            for (int i = 0; i < filterDatas.size(); i++) {
                                if (i == filterNum) {
                                    filterDatas.get(i).isClick = true;
                                } else {
                                    filterDatas.get(i).isClick = false;
                                }
                            }
                            filterAdapter.notifyDataSetChanged();
                            break;
                        }
                        else if((postcameraDownX - cameraDownX) > SWIPE_MIN_DISTANCE) {
                            filterNum--;
                            if(filterNum<0)
                            {
                                filterNum = EFFECT_CONFIGS.length-1;
                            }
                            textViewFilterName.setText(filterDatas.get(filterNum).title);
                            Animation animationFilterName = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.filter_name_out_left_1);
                            animationFilterName.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    Animation animationFilterName = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.filter_name_out_left_2);
                                    animationFilterName.setAnimationListener(new Animation.AnimationListener() {
                                        @Override
                                        public void onAnimationStart(Animation animation) {

                                        }

                                        @Override
                                        public void onAnimationEnd(Animation animation) {
                                            Animation animationFilterName = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.filter_name_out_left_3);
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
                                        }

                                        @Override
                                        public void onAnimationRepeat(Animation animation) {

                                        }
                                    });
                                    textViewFilterName.startAnimation(animationFilterName);
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                            textViewFilterName.startAnimation(animationFilterName);
                            mCameraView.setFilterWithConfig(EFFECT_CONFIGS[filterNum]);
                            mCurrentConfig = EFFECT_CONFIGS[filterNum];
                            mCameraView.setFilterIntensity(filterIntensity[filterNum]);
                            for (int i = 0; i < filterDatas.size(); i++) {
                                if (i == filterNum) {
                                    filterDatas.get(i).isClick = true;
                                } else {
                                    filterDatas.get(i).isClick = false;
                                }
                            }
                            filterAdapter.notifyDataSetChanged();
                            break;
                        }
                        else {
                            // Any release that is not a swipe counts as a tap: a circle is centred
                            // on the finger and shrinks from 4 to 2.6 times its size over 600 ms
                            // before hiding.
                            float locationX = postcameraDownX-touchCircle.getWidth()/2;
                            float locationY = postcameraDownY-touchCircle.getHeight()/2;
                            touchCircle.setX(locationX);
                            touchCircle.setY(locationY);
                            touchCircle.setVisibility(View.VISIBLE);
                            touchCircle.bringToFront();
                            Animation anim = new ScaleAnimation(4, (float) 2.6, 4, (float) 2.6, touchCircle.getTranslationX()+touchCircle.getWidth()/2, touchCircle.getTranslationY()+touchCircle.getHeight()/2);
                            anim.setDuration(600);
                            anim.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    touchCircle.setVisibility(View.GONE);
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                            touchCircle.startAnimation(anim);
                            // Shows and enables the zoom and brightness sliders, to be hidden 1.3
                            // seconds later unless a slider change restarts the delay.
                            cameraBrightness.setClickable(true);
                            cameraZoom.setClickable(true);
                            seekbarLayout.setVisibility(View.VISIBLE);
                            seekbarLayout.startAnimation(fadein);
                            mHandler.removeCallbacks(mRunnable);
                            mHandler.postDelayed(mRunnable, 1300);
                            // Tapping outside a shown sticker locks it and closes the silhouette
                            // panel.
                            if (stickerState && !inner) {
                                setStickerFixed(true);
                                if (silhouetteState) setSilhouetteRecyclerView();
                            }
                            if (mSuccess) {
                                try {
                                    // On the first tap after creation the zoom slider gets range 0
                                    // to the camera's maximum at the current level, and brightness
                                    // gets range max minus min, centred so it maps to compensation
                                    // 0.
                                    if (!initFlag) {
                                        initFlag = true;
                                        int max = CameraInstance.getInstance().getCameraDevice().getParameters().getMaxZoom();
                                        int cur = CameraInstance.getInstance().getCameraDevice().getParameters().getZoom();
                                        cameraZoom.setMax(max);
                                        cameraZoom.setProgress(cur);
                                        int minValueExp = CameraInstance.getInstance().getCameraDevice().getParameters().getMinExposureCompensation();
                                        int maxValueExp = CameraInstance.getInstance().getCameraDevice().getParameters().getMaxExposureCompensation();

                                        cameraBrightness.setMax(maxValueExp - minValueExp);
                                        cameraBrightness.setProgressAndThumb((maxValueExp - minValueExp)/2);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            float x = event.getX();
                            float y = event.getY();
                            // Focus coordinates are fractions of the view size; a tap at (540,
                            // 720) on a 1080 by 1440 view gives (0.5, 0.5).
                            float focusX = x / mCameraView.getWidth();
                            float focusY = y / mCameraView.getHeight();
                            mCameraView.focusAtPoint(focusX, focusY, new Camera.AutoFocusCallback() {

                                @Override
                                public void onAutoFocus(boolean success, Camera camera) {

                                    // If focusing at the point fails, the camera goes back to
                                    // continuous video focus.
                                    if (!success) {
                                        mCameraView.cameraInstance().setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                                    }
                                }

                            });
                        }
                        break;
                    }
                }
                // Runs after every event so the filter list stays scrolled to the filter chosen by
                // a swipe.
                filterRecyclerView.smoothScrollToPosition(filterNum);
                // The gesture detector sees every event so it can spot long presses; returning
                // true keeps the stream of events coming.
                gestureDetectorgestureDetector.onTouchEvent(event);
                return true;
            }
        });

        mCameraView.setOnCreateCallback(new CameraGLSurfaceView.OnCreateCallback() {
            @Override
            public void createOver(boolean success) {
                // On success a 4:3 picture and preview size is chosen when parameters exist;
                // otherwise, or if choosing throws, the fixed 2048 by 1536 size is set. The
                // current filter and strength are then applied and volume-key capture is enabled.
                if (success) {
                    mSuccess = success;
                    try {
                        if (CameraInstance.getInstance().getParams() != null)
                            setPictureS();
                        else
                            mCameraView.setPictureSize(2048, 1536, true);
                    } catch (Exception e) {
                        mCameraView.setPictureSize(2048, 1536, true);
                        e.printStackTrace();
                    }
                    mCameraView.setFilterWithConfig(EFFECT_CONFIGS[filterNum]);
                    mCurrentConfig = EFFECT_CONFIGS[filterNum];
                    mCameraView.setFilterIntensity(filterIntensity[filterNum]);
                    cameraSuccess = true;
                }
            }
        });
    }

    /**
     * Takes the first 4:3 entry of the picture list and of the preview list in the order the
     * camera reports them. If either list has no 4:3 entry, get(0) throws and the caller falls
     * back to its fixed size.
     */
    public void setPictureS() {
        Camera.Parameters params = CameraInstance.getInstance().getParams();


        List<Camera.Size> PictureSizes = this.getSupportedPictureSizes();
        params.setPictureSize(PictureSizes.get(0).width, PictureSizes.get(0).height);

        cameraPictureWidth = PictureSizes.get(0).width;
        cameraPictureHeight = PictureSizes.get(0).height;

        List<Camera.Size> PreviewSizes = this.getSupportedPreviewSizes();
        params.setPreviewSize(PreviewSizes.get(0).width, PreviewSizes.get(0).height);

        try {
            // A rejected setParameters is ignored; the sizes are only logged afterwards.
            CameraInstance.getInstance().getCameraDevice().setParameters(params);
        } catch (Exception e) {
        }

        List<Camera.Size> temp_A = params.getSupportedPreviewSizes();
        for (Camera.Size size : temp_A) {
            Log.d("mamca", "All enabled prev: " + size.width + " " + size.height);
        }
        for (Camera.Size size : PreviewSizes) {
            Log.d("mamca", "34 enabled prev: " + size.width + " " + size.height);
        }

        Log.d("mamca", "now prev: " + params.getPreviewSize().width + " " + params.getPreviewSize().height);
        Log.d("mamca", "now picture: " + params.getPictureSize().width + " " + params.getPictureSize().height);

    }

    /**
     * Returns the camera's picture sizes with every non-4:3 entry removed from that same list.
     */
    public List<Camera.Size> getSupportedPictureSizes() {
        Camera.Parameters params = CameraInstance.getInstance().getParams();
        List<Camera.Size> pictureSizes = params.getSupportedPictureSizes();

        if (pictureSizes != null) {
            checkSupportedPictureSizeAt34Size(pictureSizes);
        }

        return pictureSizes;
    }

    private void checkSupportedPictureSizeAt34Size(List<Camera.Size> pictureSizes) {
        CameraInstance.getInstance().getParams();

        // Walks backwards so each removal only shifts entries already checked.
        for (int indexOfPicture = pictureSizes.size() - 1; indexOfPicture >= 0; indexOfPicture--) {

            Camera.Size pictureSize = pictureSizes.get(indexOfPicture);
            boolean isUsablePicture = false;

            // Integer test: 4000 by 3000 passes since 3000 / 3 * 4 = 4000, while 1920 by 1080
            // fails since 1080 / 3 * 4 = 1440.
            if (pictureSize.height / 3 * 4 == pictureSize.width) {
                isUsablePicture = true;
            }
            if (!isUsablePicture) {
                pictureSizes.remove(indexOfPicture);
            }
        }
    }

    /**
     * Returns the camera's preview sizes filtered to 4:3 with the same integer test as picture
     * sizes.
     */
    public List<Camera.Size> getSupportedPreviewSizes() {
        Camera.Parameters params = CameraInstance.getInstance().getParams();
        List<Camera.Size> PreviewSizes = params.getSupportedPreviewSizes();

        if (PreviewSizes != null) {
            checkSupportedPictureSizeAt34RealSize(PreviewSizes);
        }

        return PreviewSizes;
    }

    private void checkSupportedPictureSizeAt34RealSize(List<Camera.Size> pictureSizes) {
        CameraInstance.getInstance().getParams();

        for (int indexOfPicture = pictureSizes.size() - 1; indexOfPicture >= 0; indexOfPicture--) {

            Camera.Size pictureSize = pictureSizes.get(indexOfPicture);
            boolean isUsablePicture = false;

            if (pictureSize.height / 3 * 4 == pictureSize.width) {
                isUsablePicture = true;
            }
            if (!isUsablePicture) {
                pictureSizes.remove(indexOfPicture);
            }
        }
    }

    /**
     * Keeps preview sizes whose height-to-width ratio is within 0.1 of the layout's
     * width-to-height ratio; a 1440 by 1080 preview (0.75) matches a 1080 by 1440 layout (0.75).
     */
    private void checkSupportedPreviewSizeAt34Size(List<Camera.Size> PreviewSizes) {
        CameraInstance.getInstance().getParams();

        for (int indexOfPreview = PreviewSizes.size() - 1; indexOfPreview >= 0; indexOfPreview--) {

            Camera.Size PreviewSize = PreviewSizes.get(indexOfPreview);
            double PreviewRatio = (double) PreviewSize.height / PreviewSize.width;
            boolean isUsablePicture = false;

            double layoutRatio = (double) layoutForSize.getWidth() / layoutForSize.getHeight();

            if (Math.abs(PreviewRatio - layoutRatio) < 0.1) {
                isUsablePicture = true;
            }
            if (!isUsablePicture) {
                PreviewSizes.remove(indexOfPreview);
            }
        }
    }

    /**
     * Builds the guide image's box from guideLayout's translation plus the gap that centres the
     * image in it; with a 600 wide layout, a 400 wide image and translation 200, the box spans x
     * 300 to 700. Edge points count as outside.
     */
    private boolean isStickerArea(float x, float y)
    {
        float difX = (guideLayout.getWidth() - guidview.getWidth())/2;
        float difY = (guideLayout.getHeight() - guidview.getHeight())/2;
        float l = guideLayout.getTranslationX() + difX;
        float t = guideLayout.getTranslationY() + difY;
        float r = guideLayout.getTranslationX() + difX + guidview.getWidth();
        float b = guideLayout.getTranslationY() + difY + guidview.getHeight();
        if(x>l && x< r && y>t && y<b) return true;
        else return false;
    }

    /**
     * Finds the sticker views, attaches the rotate, scale, flip and exit handlers, and loads the
     * four button icons through Glide as backgrounds once each is ready.
     */
    public void initSticker() {

        guidview = (ImageView) findViewById(R.id.guide_image_view);
        guideLayout = (RelativeLayout) findViewById(R.id.guide_layout);
        zl = (ZoomLayout) findViewById(R.id.zoomlayout);
        rotate = (ImageButton) findViewById(R.id.rotate);
        scaled = (ImageButton) findViewById(R.id.scale);
        flip = (ImageButton) findViewById(R.id.flip);
        exit = (ImageButton) findViewById(R.id.exit);
        rotateset();
        scaleset();
        flipset();
        exitset();

        Glide.with(mCont).load(R.drawable.icon_rotate).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable drawable, GlideAnimation anim) {
                rotate.setBackground(drawable);
            }
        });
        Glide.with(mCont).load(R.drawable.icon_zoom).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable drawable, GlideAnimation anim) {
                scaled.setBackground(drawable);
            }
        });
        Glide.with(mCont).load(R.drawable.icon_flip).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable drawable, GlideAnimation anim) {
                flip.setBackground(drawable);
            }
        });
        Glide.with(mCont).load(R.drawable.icon_delete).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable drawable, GlideAnimation anim) {
                exit.setBackground(drawable);
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void rotateset() {
        rotate.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {

                    case MotionEvent.ACTION_DOWN:
                        // Raw screen coordinates are used so the angle stays steady while the
                        // button itself rotates and moves with the sticker.
                        downY = event.getRawY();
                        downX = event.getRawX();
                        midPointX = guideLayout.getTranslationX() + guideLayout.getWidth() / 2;
                        midPointY = guideLayout.getTranslationY() + guideLayout.getHeight() / 2;

                        // The angle of the finger around the sticker centre at press time, less the
                        // sticker's current rotation, so moves add to that rotation.
                        oldRotation = calculateRotation(midPointX, midPointY, downX, downY) - rotateValue;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        Float postDownY = event.getRawY();
                        Float postDownX = event.getRawX();
                        midPointX = guideLayout.getTranslationX() + guideLayout.getWidth() / 2;
                        midPointY = guideLayout.getTranslationY() + guideLayout.getHeight() / 2;
                        float r = calculateRotation(midPointX, midPointY, postDownX, postDownY);
                        // The rotation is the rotation at press plus the change in angle since.
                        // Example: an image at 10 degrees, pressed at 30 degrees and dragged to 75
                        // degrees, is set to 55 degrees.
                        rotateValue = r - oldRotation;
                        break;
                }
                // Applied on every event, so a press without movement re-applies the current
                // rotation.
                guidview.setRotation(rotateValue);

                return true;
            }
        });
    }

    /**
     * Returns the angle of the vector from the second point to the first in degrees, from -180 to
     * 180; centre (100, 100) with finger (100, 200) gives atan2(-100, 0), which is -90.
     */
    protected float calculateRotation(float x1, float y1, float x2, float y2) {
        double x = x1 - x2;
        double y = y1 - y2;
        double radians = Math.atan2(y, x);
        return (float) Math.toDegrees(radians);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void scaleset() {
        scaled.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        downY = event.getRawY();
                        downX = event.getRawX();
                        scale = zl.getScale();
                        midPointX = guideLayout.getTranslationX() + guideLayout.getWidth() / 2;
                        midPointY = guideLayout.getTranslationY() + guideLayout.getHeight() / 2;
                        // Dividing by the scale at press means the move can use the raw new
                        // distance over this value and still continue from the scale the sticker
                        // already had.
                        oldDistance = calculateDistance(midPointX, midPointY, downX, downY) / scale;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        Float postDownY = event.getRawY();
                        Float postDownX = event.getRawX();
                        midPointX = guideLayout.getTranslationX() + guideLayout.getWidth() / 2;
                        midPointY = guideLayout.getTranslationY() + guideLayout.getHeight() / 2;
                        float newDistance = calculateDistance(midPointX, midPointY, postDownX, postDownY);
                        // The scale is the scale at press times the finger's distance from the
                        // sticker centre relative to its distance at press, clamped to 0.3..2.5.
                        // At scale 1, pressing 200 px away and dragging to 300 px gives 1.5.
                        scale = newDistance / oldDistance;
                        if (scale < 0.3f) scale = 0.3f;
                        if (scale > 2.5f) scale = 2.5f;
                        break;
                }
                // On a press this re-applies the scale read at press; after a move the clamp above
                // keeps it inside the range.
                if (scale >= 0.3f && scale <= 2.5f) applyScale();
                return true;
            }
        });
    }

    /**
     * Counter-scales the edit buttons by the inverse of the sticker scale so they keep their
     * on-screen size; at scale 2 the buttons are set to 0.5.
     */
    public void holdButtonSize(float sizeForValue) {
        scaled.setScaleX(1 / sizeForValue);
        scaled.setScaleY(1 / sizeForValue);

        rotate.setScaleX(1 / sizeForValue);
        rotate.setScaleY(1 / sizeForValue);

        exit.setScaleX(1 / sizeForValue);
        exit.setScaleY(1 / sizeForValue);

        flip.setScaleX(1 / sizeForValue);
        flip.setScaleY(1 / sizeForValue);
    }

    /**
     * Straight-line distance between the two points, in pixels.
     */
    protected float calculateDistance(float x1, float y1, float x2, float y2) {
        double x = x1 - x2;
        double y = y1 - y2;
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Scales the sticker layout, keeps its buttons at their normal size and passes the same scale
     * to zl.
     */
    private void applyScale() {
        guideLayout.setScaleX(scale);
        guideLayout.setScaleY(scale);
        holdButtonSize(scale);
        zl.setScale(scale);
    }

    private void flipset() {
        flip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                midPointX = guideLayout.getTranslationX() + guideLayout.getWidth() / 2;
                midPointY = guideLayout.getTranslationY() + guideLayout.getHeight() / 2;
                // Mirrors only the image horizontally by toggling its x scale between -1 and 1, so
                // the rotation set on it is kept.
                if(!flipState)
                {
                    guidview.setScaleX(-1f);
                    guidview.setScaleY(1);
                    flipState = true;
                }
                else
                {
                    guidview.setScaleX(1f);
                    guidview.setScaleY(1);
                    flipState = false;
                }
            }
        });
    }

    private void exitset() {
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the sticker and closes the silhouette panel if it is open.
                setStickerView(false);
                if (silhouetteState) setSilhouetteRecyclerView();
            }
        });
    }

    public void initUserDefault()
    {
        // On first run the default switches are written once, guarded by the "defalt" flag.
        if (!getPreferences("sovsSettings", "defalt")) {
            savePreferences("sovsSettings", "silhouetteAutoFloatingSwitch", true);
            savePreferences("sovsSettings", "silhouetteBeforeSwitch", false);
            savePreferences("sovsSettings", "waterMarkSwitch", false);
            savePreferences("sovsSettings", "muteMode", false);
            savePreferences("sovsSettings", "defalt", true);
        }

        String key = getPreferencesSillhoutte("Key");
        // Maps the saved height key to a band, e.g. "151" gives "151_160cm"; any unlisted value,
        // including the missing-key default, gives "161_170cm".
        if (key.equals("140")) mKey = "140_150cm";
        else if (key.equals("151")) mKey = "151_160cm";
        else if (key.equals("161")) mKey = "161_170cm";
        else if (key.equals("171")) mKey = "171_180cm";
        else if (key.equals("181")) mKey = "181_190cm";
        else if (key.equals("191")) mKey = "191_200cm";
        else mKey = "161_170cm";

        // With auto-floating on, the sticker starts at the saved index when the before switch is
        // set, otherwise at position 1, and is shown locked.
        if (getPreferences("silhouetteAutoFloatingSwitch")) {
            autoState = true;
            if (getPreferences("silhouetteBeforeSwitch")) {
                stickerIndex = getPreferencesStickerNum();
                // The saved index is used directly, so it must lie within the silhouette list.
                silhouetteDatas.get(stickerIndex).select = true;
                silhouetteAdapter.notifyDataSetChanged();
                beforeState = true;
            }
            else
            {
                stickerIndex = 1;
                silhouetteDatas.get(stickerIndex).select = true;
                silhouetteAdapter.notifyDataSetChanged();
                beforeState = false;
            }
            setStickerView(true);
            setStickerFixed(true);
        } else {

            // With auto-floating off no sticker is selected and the overlay is hidden.
            stickerIndex = 0;
            setStickerView(false);
        }
        // Starts at 1, so the no-sticker item is never marked here.
        for (int i = 1; i < silhouetteDatas.size(); i++) {
            if (i == stickerIndex) {
                silhouetteDatas.get(i).select = true;
            } else {
                silhouetteDatas.get(i).select = false;
            }
        }
        silhouetteAdapter.notifyDataSetChanged();

        if (getPreferences("waterMarkSwitch")) addWatermark();
        else deleteWatermark();

        // Square mode and grid are restored by simulated clicks so their animations and layout
        // steps run as for a user click; the rate click comes first so the grid click sees the
        // square state.
        if (getPreferences("rate")) {
            buttonRate.performClick();
            if(relativeLayoutTop!=null) relativeLayoutTop.bringToFront();
        }
        ratefirst = false;
        if (getPreferences("grid")) buttonGrid.performClick();
        if (getPreferences("sovsSettings", "muteMode")) muteState = true;
        else muteState = false;
        // Restores the last filter and marks its list item; the strengths are then loaded one key
        // per filter, defaulting to 1.
        filterNum = getPreferencesFilterNum();

        for (int i = 0; i < filterDatas.size(); i++) {
            if (i == filterNum) {
                filterDatas.get(i).isClick = true;
            } else {
                filterDatas.get(i).isClick = false;
            }
        }
        filterAdapter.notifyDataSetChanged();
        for(int i=0;i<EFFECT_CONFIGS.length;i++) filterIntensity[i] = getPreferencesFilterIntensity("filterIntensity"+i);

        final View content =  findViewById(android.R.id.content);
        // Sticker placement needs the screen size and measured views, so it waits for the first
        // layout and then removes itself.
        content.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        content.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        DisplayMetrics dm = getApplicationContext().getResources().getDisplayMetrics();
                        displayForWidth = dm.widthPixels;
                        displayForHeight = dm.heightPixels;
                        reset(stickerIndex);
                        if (autoState) {
                            setStickerFixed(true);
                            setStickerView(true);
                        }
                        // In selfie mode flash and background mode start disabled.
                        if(selfiState) flashTranbackButtonOnOff(false);
                    }
                });
    }
    public void initOther()
    {
        // Shared by the zoom, brightness and tap paths to fade out and disable the two camera
        // sliders and clear the tap circle.
        mRunnable = new Runnable() {
            @Override
            public void run() {
                seekbarLayout.startAnimation(fadeout);
                seekbarLayout.setVisibility(View.GONE);
                cameraBrightness.setClickable(false);
                cameraZoom.setClickable(false);
                touchCircle.clearAnimation();
            }
        };

        // Fades out and disables the intensity slider two seconds after its last change.
        mRunnableFilter = new Runnable() {
            @Override
            public void run() {
                filterSeekbarLayout.startAnimation(fadeout);
                filterSeekbarLayout.setVisibility(View.GONE);
                filterSeekbar.setClickable(false);
            }
        };
        mHandlerFilter = new Handler();
    }
    private void loadSticker(int stickerIndex) {
        try {
            // A non-zero index loads the sticker image for that position and shows it unlocked; 0
            // locks and hides the overlay.
            if (stickerIndex != 0) {
                Glide.with(mCont).load(findResId(stickerIndex)).into(guidview);
                setStickerFixed(false);
                setStickerView(true);

            } else {
                setStickerFixed(true);
                setStickerView(false);
            }


        } catch (Exception e) {
        }

    }

    /**
     * Loads the sticker and places its layout centred horizontally with its bottom at three
     * quarters of the screen height; on a 1080 by 1920 screen with a 600 by 900 layout, x is 540 -
     * 300 = 240 and y is 1440 - 900 = 540.
     */
    public void reset(int stickerIndex) {
        // Measuring with unspecified sizes gives the natural size even before a layout pass has
        // run.
        guideLayout.measure(0, 0);
        guideLayoutWidth = guideLayout.getMeasuredWidth();
        guideLayoutHeight = guideLayout.getMeasuredHeight();
        relativeLayoutAnimationTop.measure(0, 0);
        int relativeLayoutAnimationTopHeight = relativeLayoutAnimationTop.getMeasuredHeight();
        loadSticker(stickerIndex);
        float defaultX = displayForWidth / 2f - (guideLayoutWidth) / 2;
        float defaultY;
        if(rateState)
        {
            // In square mode the bottom band is computed from the screen, without overwriting
            // bottomHegit, and the sticker is raised by it. With a 120 px top band,
            // 1440 - 120 - 1080 = 240, so y becomes 400.
            int rateBottomHeight = (int)(displayForHeight*0.75f-relativeLayoutAnimationTopHeight-displayForWidth);
            defaultY = displayForHeight*0.75f - (guideLayoutHeight)-rateBottomHeight;
        }
        else {
            defaultY = displayForHeight*0.75f - (guideLayoutHeight);
        }
        // Button scales, sticker scale and image rotation all return to their defaults, with
        // matching values passed to zl.
        rotate.setScaleX(1);
        scaled.setScaleX(1);
        exit.setScaleX(1);
        flip.setScaleX(1);

        rotate.setScaleY(1);
        scaled.setScaleY(1);
        exit.setScaleY(1);
        flip.setScaleY(1);

        guideLayout.setX(defaultX);
        guideLayout.setY(defaultY);

        scale = 1;
        guideLayout.setScaleX(scale);
        guideLayout.setScaleY(scale);

        rotateValue = 1;
        guidview.setRotation(0);

        zl.setScale(scale);
        zl.setPrevDx(defaultX);
        zl.setPrevDy(defaultY);
        zl.setDx(defaultX);
        zl.setDy(defaultY);


    }


    /**
     * The sticker index is saved only when the before switch is on; filter choice and strengths,
     * grid, square mode and selfie are always saved.
     */
    public void saveStickerNum() {
        if(beforeState) {
            savePreferencesStickerNum(stickerIndex);
        }
        savePreferencesFilter();
        savePreferences("sovsSettings", "grid", gridState);
        savePreferences("sovsSettings", "rate", rateState);
        savePreferences("sovsSettings", "selfie", selfiState);
    }


    /**
     * A normal tap loads the chosen sticker where the overlay already is; position 0 hides it.
     */
    void onclickSillhouttes(int itemPosition) {
        stickerIndex = itemPosition;
        if (stickerIndex == 0) setStickerView(false);
        else loadSticker(stickerIndex);

    }

    /**
     * Reloads the chosen sticker and moves it back to the default place, size and angle; position
     * 0 hides it.
     */
    void onLongclickSillhouttes(int itemPosition) {
        stickerIndex = itemPosition;
        if (stickerIndex == 0) setStickerView(false);
        else reset(stickerIndex);

    }

    public void doSomethingMemoryIntensive() {
        // Before doing something that requires a lot of memory,
        // check to see whether the device is in a low memory state.
        ActivityManager.MemoryInfo memoryInfo = getAvailableMemory();

        if (!memoryInfo.lowMemory) {
        }
    }

    // Get a MemoryInfo object for the device's current memory status.
    private ActivityManager.MemoryInfo getAvailableMemory() {
        ActivityManager activityManager = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo;
    }

    private void imageCaptured() {

        // Blocks further captures until the callback below runs, then plays the shutter flash.
        captureEnable = false;

        CapturedAnimation();

        String flag;

        // The command string tells DrawBitmap whether to crop to the square and whether to add the
        // watermark.
        if(rateState) {
            if (watermarkState) {
                flag = "yes rate & watermark";
            }
            else {
                flag = "yes rate & no watermark";
            }
        }
        else
        {
            if (watermarkState) {
                flag = "no rate & watermark";
            }
            else {
                flag = "no rate & no watermark";
            }
        }
        DrawBitmap WDB = new DrawBitmap();
        // Passes the preview layout size, both band heights and the last orientation so the
        // picture can be cropped and turned to match the screen.
        WDB.setCommand(flag, layoutForSize.getWidth(), layoutForSize.getHeight(), topHeght, bottomHegit, Aorientation);
        WDB.setWatermark(watermarkx, watermarky);
        mCameraView.takePicture(WDB, new CameraGLSurfaceView.TakePictureCallback() {
            @Override
            public void takePictureOK(Bitmap bmp) {
                if(bmp!= null){
                    // Saves into the "SOVS" folder and asks the media scanner to index the new
                    // file.
                    ImageUtil.setDefaultFolder("SOVS");
                    String s = ImageUtil.saveBitmap(bmp);
                    CameraActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + s)));
                    bmp.recycle();
                    // Unless bookmarked, a shown frozen frame is cleared after the capture; the
                    // simulated click then re-enters background mode because translucsenseState is
                    // already false, ready to freeze a new frame.
                    if (translucsenseState) {
                        if (!bookmarkstate) {
                            translucsenseView.setVisibility(View.GONE);
                            backTrans.setVisibility(View.GONE);
                            bookmark.setBackground(getResources().getDrawable(R.drawable.bookmark));
                            bookmark.setVisibility(View.GONE);
                            bookmarkstate = false;
                            translucsenseState = false;
                            buttonTransMode.performClick();
                            if(transbitmap != null){
                                transbitmap.recycle();
                            }
                        }
                    }
                }
                // Re-enabled even when no bitmap arrived, so a failed capture does not lock the
                // button.
                captureEnable = true;
            }

        },mShutterCallback,mCurrentConfig,filterIntensity[filterNum],selfiState);
    }

    /**
     * Frozen frame from transCaptured, wrapped as the translucent view's background; recycled
     * whenever the frame is discarded.
     */
    Bitmap transbitmap;

    public void imageCapturedMute() {
        captureEnable = false;
        CapturedAnimation();
        // Grabs the current GL frame instead of asking the camera for a picture, then crops and
        // marks it with DrawBitmap.
        mCameraView.takeShot(new CameraGLSurfaceView.TakePictureCallback() {
            @Override
            public void takePictureOK(Bitmap bmp) {
                if(bmp!= null) {
                    DrawBitmap WDB;
                    Bitmap back;

                    // The four branches differ only in the command string; each starts DrawBitmap
                    // as a thread and joins it at once, so the result is ready before saving.
                    if (rateState) {
                        if (watermarkState) {
                            WDB = new DrawBitmap();
                            WDB.setCommand("yes rate & watermark", layoutForSize.getWidth(), layoutForSize.getHeight(), topHeght, bottomHegit, Aorientation);
                            WDB.setWatermark(watermarkx, watermarky);
                            WDB.setBitmap(bmp);
                            WDB.start();
                            try {
                                WDB.join();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            back = WDB.getBack();
                        } else {
                            WDB = new DrawBitmap();
                            WDB.setCommand("yes rate & no watermark", layoutForSize.getWidth(), layoutForSize.getHeight(), topHeght, bottomHegit, Aorientation);
                            WDB.setWatermark(watermarkx, watermarky);
                            WDB.setBitmap(bmp);
                            WDB.start();
                            try {
                                WDB.join();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            back = WDB.getBack();
                        }
                    } else {
                        if (watermarkState) {
                            WDB = new DrawBitmap();
                            WDB.setCommand("no rate & watermark", layoutForSize.getWidth(), layoutForSize.getHeight(), topHeght, bottomHegit, Aorientation);
                            WDB.setWatermark(watermarkx, watermarky);
                            WDB.setBitmap(bmp);
                            WDB.start();
                            try {
                                WDB.join();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            back = WDB.getBack();
                        } else {
                            WDB = new DrawBitmap();
                            WDB.setCommand("no rate & no watermark", layoutForSize.getWidth(), layoutForSize.getHeight(), topHeght, bottomHegit, Aorientation);
                            WDB.setWatermark(watermarkx, watermarky);
                            WDB.setBitmap(bmp);
                            WDB.start();
                            try {
                                WDB.join();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            back = WDB.getBack();
                        }
                    }
                    ImageUtil.setDefaultFolder("SOVS");
                    String s = ImageUtil.saveBitmap(back);
                    back.recycle();
                    CameraActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + s)));
                    // Frees DrawBitmap's buffers after its result has been saved and recycled.
                    WDB.memoryFree();
                    // UI changes go through handlerMute, which was created with the activity and
                    // so runs them on the main thread.
                    Message msg = handlerMute.obtainMessage();
                    handlerMute.sendMessage(msg);
                }
                captureEnable = true;

            }
        }, false);
    }

    public void transCaptured() {
        // Freezes the current GL frame; on success the bitmap is kept and the UI update is sent to
        // handler from a new thread, and on failure a toast is shown.
        mCameraView.takeShot(new CameraGLSurfaceView.TakePictureCallback() {

            @Override
            public void takePictureOK(Bitmap bmp) {
                if (bmp != null) {
                    transbitmap = bmp;
                    new Thread() {
                        public void run() {

                            //핸들러로 메시지를 보내는 부분
                            Message msg = handler.obtainMessage();
                            handler.sendMessage(msg);
                        }
                    }.start();

                } else {
                    showText("Take Shot failed!");
                }
            }
        }, false);
        // Set as soon as the shot is requested, before its callback has run.
        translucsenseState = true;

    }

    final Handler handler = new Handler() {
        public void handleMessage(Message msg) {

            // Alpha 85 out of 255 leaves the frozen frame mostly see-through over the live
            // preview.
            BitmapDrawable ob = new BitmapDrawable(getResources(), transbitmap);
            ob.setAlpha(85);
            translucsenseView.setBackgroundDrawable(ob);

            transSet(true);

            // A selected sticker is reloaded at its default place and shown over the frozen frame.
            if (stickerIndex != 0) {
                onLongclickSillhouttes(stickerIndex);
                setStickerView(true);

            }
            if(rateState) {
                if(relativeLayoutAnimationTop!=null) relativeLayoutAnimationTop.bringToFront();
                if(relativeLayoutTop!=null) relativeLayoutTop.bringToFront();
                if(relativeLayoutAnimationBottom!=null) relativeLayoutAnimationBottom.bringToFront();
            }
            // Leaves background mode, keeps the background button in its pressed look while the
            // frame is shown, and toggles the silhouette panel.
            transModeState = false;
            transformMode(false);
            transSet(true);
            buttonTransMode.setImageResource(R.drawable.bottom_bg_click);
            setSilhouetteRecyclerView();


        }
    };

    final Handler handlerMute = new Handler() {
        public void handleMessage(Message msg) {
            // Clears a frozen frame after a mute capture unless it is bookmarked, re-entering
            // background mode as the normal capture path does.
            if(translucsenseState)
            {
                if(!bookmarkstate)
                {
                    translucsenseView.setVisibility(View.GONE);
                    backTrans.setVisibility(View.GONE);
                    bookmark.setBackground(getResources().getDrawable(R.drawable.bookmark));
                    bookmark.setVisibility(View.GONE);
                    bookmarkstate = false;
                    translucsenseState = false;
                    buttonTransMode.performClick();
                    if(transbitmap != null){
                        transbitmap.recycle();
                    }
                }
            }
        }
    };

    public void setSilhouetteRecyclerView()
    {
        // Three cases: with the filter panel open the lists swap in place; with the silhouette
        // panel open the bottom bar slides back and the sticker locks; with neither open the bar
        // slides down, the buttons follow and the sticker unlocks.
        if (filterState) {
            if (stickerIndex != 0) setStickerView(true);
            silhouetteState = true;
            filterState = false;
            if (stickerState) setStickerFixed(false);
            silhouetteRecyclerView.setVisibility(View.VISIBLE);
            filterRecyclerView.setVisibility(View.GONE);
            if (filterSeekbarState) {
                filterSeekbarLayout.setVisibility(View.GONE);
                filterSeekbar.setClickable(false);
            }
        } else if (silhouetteState) {
            linearLayoutBottom.animate()
                    .setDuration(500)
                    .translationY(0)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // The flag changes only when the slide ends, so list taps are ignored
                            // during the 500 ms animation.
                            silhouetteState = false;
                        }
                    })
                    .withLayer();

            buttonAlbum.animate()
                    .setDuration(500)
                    .translationY(0)
                    .withLayer();

            buttonTransMode.animate()
                    .setDuration(500)
                    .translationY(0)
                    .withLayer();

            buttonCamera.animate()
                    .setDuration(500)
                    .translationY(0)
                    .scaleX(1f)
                    .scaleY(1f)
                    .withLayer();

            buttonSilhouette.animate()
                    .setDuration(500)
                    .translationY(0)
                    .withLayer();

            buttonFilter.animate()
                    .setDuration(500)
                    .translationY(0)
                    .withLayer();

            // Locks the sticker again when the panel closes if it was left unlocked.
            if (stickerState && !fixedState) setStickerFixed(true);

        } else {
            if (stickerIndex != 0) setStickerView(true);
            // The bar drops by 55% of its height and the buttons by half that, while the capture
            // button shrinks to 0.7; with a 400 pixel bar the bar moves 220 and the buttons 110.
            linearLayoutBottom.animate()
                    .setDuration(500)
                    .translationYBy((float) (linearLayoutBottom.getHeight() * 0.55))
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            silhouetteState = true;
                        }
                    })
                    .withLayer();

            buttonAlbum.animate()
                    .setDuration(500)
                    .translationYBy((float) (linearLayoutBottom.getHeight() * 0.275))
                    .withLayer();

            buttonTransMode.animate()
                    .setDuration(500)
                    .translationYBy((float) (linearLayoutBottom.getHeight() * 0.275))
                    .withLayer();

            buttonCamera.animate()
                    .setDuration(500)
                    .translationYBy((float) (linearLayoutBottom.getHeight() * 0.275))
                    .scaleX(0.7f)
                    .scaleY(0.7f)
                    .withLayer();

            buttonSilhouette.animate()
                    .setDuration(500)
                    .translationYBy((float) (linearLayoutBottom.getHeight() * 0.275))
                    .withLayer();

            buttonFilter.animate()
                    .setDuration(500)
                    .translationYBy((float) (linearLayoutBottom.getHeight() * 0.275))
                    .withLayer();

            if (stickerState && fixedState) setStickerFixed(false);
            silhouetteRecyclerView.setVisibility(View.VISIBLE);
            filterRecyclerView.setVisibility(View.GONE);
        }
    }

    public void setFilterRecyclerView()
    {
        // Same three cases as the silhouette panel, except the filter panel locks the sticker when
        // it opens and hides the intensity slider when it closes.
        if (silhouetteState) {
            filterState = true;
            silhouetteState = false;
            if (stickerState) setStickerFixed(true);
            silhouetteRecyclerView.setVisibility(View.GONE);
            filterRecyclerView.setVisibility(View.VISIBLE);
            if (filterSeekbarState) {
                filterSeekbarLayout.setVisibility(View.GONE);
                filterSeekbar.setClickable(false);
            }
        } else if (filterState) {
            linearLayoutBottom.animate()
                    .setDuration(500)
                    .translationY(0)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // The flag clears only when the slide ends.
                            filterState = false;
                        }
                    })
                    .withLayer();

            buttonAlbum.animate()
                    .setDuration(500)
                    .translationY(0)
                    .withLayer();

            buttonTransMode.animate()
                    .setDuration(500)
                    .translationY(0)
                    .withLayer();

            buttonCamera.animate()
                    .setDuration(500)
                    .translationY(0)
                    .scaleX(1f)
                    .scaleY(1f)
                    .withLayer();

            buttonSilhouette.animate()
                    .setDuration(500)
                    .translationY(0)
                    .withLayer();

            buttonFilter.animate()
                    .setDuration(500)
                    .translationY(0)
                    .withLayer();
            if (filterSeekbarState) {
                filterSeekbarLayout.setVisibility(View.GONE);
                filterSeekbar.setClickable(false);
            }
        } else {
            linearLayoutBottom.animate()
                    .setDuration(500)
                    .translationYBy((float) (linearLayoutBottom.getHeight() * 0.55))
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // The flag is set only when the slide ends, so filter taps are ignored
                            // until the panel is fully open.
                            filterState = true;
                        }
                    })
                    .withLayer();

            buttonAlbum.animate()
                    .setDuration(500)
                    .translationYBy((float) (linearLayoutBottom.getHeight() * 0.275))
                    .withLayer();

            buttonTransMode.animate()
                    .setDuration(500)
                    .translationYBy((float) (linearLayoutBottom.getHeight() * 0.275))
                    .withLayer();

            buttonCamera.animate()
                    .setDuration(500)
                    .translationYBy((float) (linearLayoutBottom.getHeight() * 0.275))
                    .scaleX(0.7f)
                    .scaleY(0.7f)
                    .withLayer();

            buttonSilhouette.animate()
                    .setDuration(500)
                    .translationYBy((float) (linearLayoutBottom.getHeight() * 0.275))
                    .withLayer();

            buttonFilter.animate()
                    .setDuration(500)
                    .translationYBy((float) (linearLayoutBottom.getHeight() * 0.275))
                    .withLayer();

            silhouetteRecyclerView.setVisibility(View.GONE);
            filterRecyclerView.setVisibility(View.VISIBLE);

        }
    }

    public void setStickerView(boolean set) {
        if (set) {
            // Raises the sticker layers, then, in square mode, the bands and top bar, so the
            // sticker stays beneath the bars.
            guideLayout.setVisibility(View.VISIBLE);
            zl.setVisibility(View.VISIBLE);
            zl.bringToFront();
            stickerState = true;
            if(rateState) {
                if(relativeLayoutAnimationTop!=null) relativeLayoutAnimationTop.bringToFront();
                if(relativeLayoutAnimationBottom!=null) relativeLayoutAnimationBottom.bringToFront();
                if(relativeLayoutTop!=null) relativeLayoutTop.bringToFront();
            }
            if(relativeLayoutTop!=null) relativeLayoutTop.bringToFront();

        } else {
            guideLayout.setVisibility(View.GONE);
            zl.setVisibility(View.GONE);
            stickerState = false;
        }
    }

    public void setStickerFixed(boolean set) {
        // Locking calls zl.setFixed(true) and hides the four edit buttons; unlocking reverses
        // both. Each branch runs only when the state actually changes.
        if (set) {
            if (!fixedState) {
                zl.setFixed(true);
                flip.setVisibility(View.GONE);
                rotate.setVisibility(View.GONE);
                scaled.setVisibility(View.GONE);
                exit.setVisibility(View.GONE);
                fixedState = true;
            }
        } else {
            if (fixedState) {
                zl.setFixed(false);
                flip.setVisibility(View.VISIBLE);
                rotate.setVisibility(View.VISIBLE);
                scaled.setVisibility(View.VISIBLE);
                exit.setVisibility(View.VISIBLE);
                fixedState = false;
            }
        }
    }

    public void transformMode(boolean set) {
        // Turning off hides both background frames and restores the normal icons; turning on shows
        // the square or full-height frame to match the current mode and closes the silhouette
        // panel along with the sticker.
        if (!set) {
            transModeState = false;
            relativeLayoutBGView.setVisibility(View.GONE);
            buttonTransMode.setImageResource(R.drawable.bottom_bg);
            if (rateState) relativeLayoutBGView_1.setVisibility(View.GONE);
            else relativeLayoutBGView.setVisibility(View.GONE);
            buttonCamera.setBackground(ContextCompat.getDrawable(this, R.drawable.capture_btn));
        } else {
            transModeState = true;
            if (rateState) relativeLayoutBGView_1.setVisibility(View.VISIBLE);
            else relativeLayoutBGView.setVisibility(View.VISIBLE);

            buttonTransMode.setImageResource(R.drawable.bottom_bg_click);
            buttonCamera.setBackground(ContextCompat.getDrawable(this, R.drawable.capture_bg_btn));
            if (silhouetteState) {
                setSilhouetteRecyclerView();
                setStickerView(false);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is re-enabled, the sticker re-shown locked in auto mode, and the camera
        // view resumed.
        customOrientationEventListener.enable();
        if (autoState) {
            setStickerFixed(true);
            setStickerView(true);
        }
        mCameraView.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops orientation updates and saves settings once more on destroy.
        customOrientationEventListener.disable();
        saveStickerNum();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the camera and releases the GL view on every pause; settings are saved here too.
        CameraInstance.getInstance().stopCamera();
        customOrientationEventListener.disable();
        saveStickerNum();
        mCameraView.release(null);
        mCameraView.onPause();
    }

    public static float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Scales by density over the 160 dpi baseline; at 480 dpi, 10 dp gives 30 pixels.
        float px = dp * (metrics.densityDpi / 160f);
        return px;
    }

    public int findResId(int position) {
        String resName;
        // Positions below 10 get a zero-padded suffix and 10 to 13 a plain one, both with the
        // height band; with mKey "161_170cm", 5 gives "h_161_170cm_05" and 12 gives
        // "h_161_170cm_12", while 15 gives "silhouette_basic_w_15".
        if (position < 10) {
            resName = "h_" + mKey + "_0" + position;
        } else if (position >= 10 && position <= 13) {
            resName = "h_" + mKey + "_" + position;
        } else {
            resName = "silhouette_basic_w_" + position;
        }
        // getIdentifier returns 0 when no drawable has that name.
        return getResources().getIdentifier(resName, "drawable", getPackageName());
    }

    public void addWatermark() {
        // Only sets the flag that both capture paths read when choosing the DrawBitmap command.
        watermarkState = true;
    }

    public void deleteWatermark() {
        watermarkState = false;
    }

    public void savePreferences(String fileName, String key, boolean value) {
        SharedPreferences pref = getSharedPreferences(fileName, MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(key, value);
        // apply writes the change in the background and returns at once.
        editor.apply();

    }

    private void savePreferencesStickerNum(int value) {
        SharedPreferences pref = getSharedPreferences("sovsSettings", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("stickerNum", value);
        editor.apply();
    }

    private void savePreferencesFilter() {
        SharedPreferences pref = getSharedPreferences("sovsSettings", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("filterNum", filterNum);
        for(int i=0;i<EFFECT_CONFIGS.length;i++) editor.putFloat("filterIntensity"+i, filterIntensity[i]);
        editor.apply();
    }

    /**
     * Reads a boolean from "sovsSettings", defaulting to false.
     */
    private boolean getPreferences(String key) {
        SharedPreferences pref = getSharedPreferences("sovsSettings", MODE_PRIVATE);
        return pref.getBoolean(key, false);
    }

    private String getPreferencesSillhoutte(String key) {
        SharedPreferences pref = getSharedPreferences("sovsSettings", MODE_PRIVATE);
        return pref.getString(key, "");
    }

    private int getPreferencesStickerNum() {
        SharedPreferences pref = getSharedPreferences("sovsSettings", MODE_PRIVATE);
        return pref.getInt("stickerNum", 0);
    }

    private int getPreferencesFilterNum() {
        SharedPreferences pref = getSharedPreferences("sovsSettings", MODE_PRIVATE);
        return pref.getInt("filterNum", 0);
    }
    private float getPreferencesFilterIntensity(String key) {
        SharedPreferences pref = getSharedPreferences("sovsSettings", MODE_PRIVATE);
        return pref.getFloat(key, 1.0f);
    }
    /**
     * Reads a boolean from the named preference file, defaulting to false.
     */
    public boolean getPreferences(String fileName, String key) {
        boolean value = false;
        SharedPreferences pref = getSharedPreferences(fileName, MODE_PRIVATE);
        return pref.getBoolean(key, value);
    }

    /**
     * The tutorial flag lives in its own "isFirst" file and is false until
     * savePreferencesBGTutorial runs.
     */
    private boolean getPreferencesFirstTutorial() {
        SharedPreferences pref = getSharedPreferences("isFirst", MODE_PRIVATE);
        boolean first = pref.getBoolean("isFirst", false);
        return first;
    }


    private void savePreferencesBGTutorial() {
        SharedPreferences pref = getSharedPreferences("isFirst", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("isFirst", true);
        // commit writes synchronously, so the flag is stored before the tutorial is shown again.
        editor.commit();

    }

    /**
     * Minimum horizontal travel in pixels for a release on the preview to count as a filter swipe.
     */
    private final static int SWIPE_MIN_DISTANCE = 120;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean t = true;
        int action = event.getAction();
        int keyCode = event.getKeyCode();
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                // Either volume key presses the capture button on key down once the camera is
                // ready; both keys' down and up events are consumed, so they never reach the
                // default handler.
                if (action == KeyEvent.ACTION_DOWN && cameraSuccess) buttonCamera.performClick();
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (action == KeyEvent.ACTION_DOWN && cameraSuccess) buttonCamera.performClick();
                break;
            default:
                t = super.dispatchKeyEvent(event);
        }
        return t;

    }

    public float[] getbound() {
        // Order is left, width, top, height of the guide image in its parent.
        float[] bound = {guidview.getLeft(), guidview.getWidth(), guidview.getTop(), guidview.getHeight()};
        return bound;
    }

    public void transSet(boolean set) {
        // Showing raises the frozen frame, back button and bookmark and resets the bookmark;
        // hiding clears them and both flags.
        if (set) {
            translucsenseView.setVisibility(View.VISIBLE);
            translucsenseView.bringToFront();
            backTrans.setVisibility(View.VISIBLE);
            backTrans.bringToFront();
            bookmark.setVisibility(View.VISIBLE);
            bookmark.setBackground(getResources().getDrawable(R.drawable.bookmark));
            bookmark.bringToFront();
            bookmarkstate = false;
            translucsenseState = true;
        } else {
            translucsenseView.setVisibility(View.GONE);
            backTrans.setVisibility(View.GONE);
            bookmark.setBackground(getResources().getDrawable(R.drawable.bookmark));
            bookmark.setVisibility(View.GONE);
            bookmarkstate = false;
            translucsenseState = false;
        }
    }

    /**
     * These getters expose the layout size, square-mode flag and band heights measured in
     * changeRage.
     */
    public int getLayoutSizeWidth() {
        return layoutForSize.getWidth();
    }

    public int getLayoutSizeHeight() {
        return layoutForSize.getHeight();
    }

    public boolean getRateState() {
        return rateState;
    }

    public int gettopHeght() {
        return topHeght;
    }

    public int getbottomHegit() {
        return bottomHegit;
    }

    private void flashTranbackButtonOnOff(boolean on) {
        // On restores flash and background buttons with normal icons; off disables them and shows
        // gray icons.
        if(on) {
            buttonFlash.setClickable(true);
            buttonTransMode.setClickable(true);
            if(rateState)
            buttonFlash.setBackground(getResources().getDrawable(R.drawable.top_flash_off_b));
            else buttonFlash.setBackground(getResources().getDrawable(R.drawable.top_flash_off));
            buttonTransMode.setImageResource(R.drawable.bottom_bg);
        }
        else {
            buttonFlash.setClickable(false);
            buttonTransMode.setClickable(false);
            if(rateState) buttonFlash.setBackground(getResources().getDrawable(R.drawable.top_flash_off_gray));
            else buttonFlash.setBackground(getResources().getDrawable(R.drawable.top_flash_off_gray));
            buttonTransMode.setImageResource(R.drawable.bottom_bg_gray);
        }
    }
    public void setMute(boolean set){
        muteState = set;
    }

    /**
     * Reuses the filter-name exit animation only for its timing, showing the shutter image above
     * everything while it runs.
     */
    public void CapturedAnimation(){
        Animation animationFilterName = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.filter_name_out);
        animationFilterName.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                cameraShutterAnimation.setVisibility(View.VISIBLE);
                cameraShutterAnimation.bringToFront();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                cameraShutterAnimation.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        cameraShutterAnimation.startAnimation(animationFilterName);
    }
}
