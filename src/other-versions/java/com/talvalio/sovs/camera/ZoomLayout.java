/*
 * Drags and pinch-scales the first child of a FrameLayout, tracking its position as translation
 * offsets dx and dy. Those offsets are committed to prevDx and prevDy when the finger lifts. One
 * touch listener sets the gesture mode, feeds each event to a long-press detector and to this
 * scale listener, and then pushes scale and translation onto the child. Vertical limits and the
 * fixed-sticker bounds come from CameraActivity through its static mCont. The layout therefore
 * only works inside that activity. A gesture moves or scales the child only if its ACTION_DOWN
 * passed isStickerArea, which the is flag records. While fixed is true, movement is blocked, and a
 * long press calls back into the activity.
 */
package com.talvalio.sovs.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A layout that lets its single child be dragged and pinch-scaled,
 * keeping the child's midpoint inside the allowed area.
 */
public class ZoomLayout extends FrameLayout implements ScaleGestureDetector.OnScaleGestureListener {

    private static final String TAG = "ZoomLayout";
    public static final float MIN_ZOOM = 0.3f;
    public static final float MAX_ZOOM = 2.5f;
    /**
     * DRAG is set by one finger, ZOOM by a second finger, and NONE by any finger lifting.
     */
    private Mode mode = Mode.NONE;
    boolean fixed = false;

    private float scale = 1.0f;
    /**
     * Zero means there is no previous factor to compare signs with.
     */
    private float lastScaleFactor = 0f;
    boolean rateState = false;

    // Where the finger first  touches the screen
    private float startX = 0f;
    private float startY = 0f;

    // How much to translate the child
    private float dx = 0f;
    private float dy = 0f;
    /**
     * The offsets saved at the last ACTION_UP. A new drag continues from them instead of jumping
     * back to zero.
     */
    private float prevDx = 0f;
    private float prevDy = 0f;
    /**
     * The child's centre in layout coordinates, taken as its offset plus half its unscaled size.
     */
    float midpointX;
    float midpointY;

    private float imageLeft;
    private float imageWidth;
    private float imageTop;
    private float imageHeight;

    /**
     * The vertical band the midpoint must stay in. It is the full height, or the height minus the
     * activity's top and bottom bars.
     */
    float pMaxHeight;
    float pMinHeight;

    /**
     * True when the current gesture began on the sticker. It gates dragging, scaling and applying
     * the transform.
     */
    private boolean is =false;

    public ZoomLayout(Context context) {
        super(context);
        init(context);
    }

    public ZoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZoomLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(final Context context) {
        final ScaleGestureDetector scaleDetector = new ScaleGestureDetector(
                context,
                this);
        final GestureDetector gestureDetectorgestureDetector = new GestureDetector(new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                // With fixed false, a long press does nothing beyond the default handler.
                if(fixed){
                    ((CameraActivity) CameraActivity.mCont).setSilhouetteRecyclerView();
                    ((CameraActivity) CameraActivity.mCont).setStickerFixed(false);
                }
                super.onLongPress(e);
            }
        });

        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN: {
                        if(fixed) return false;
                        midpointX = dx + child().getWidth() / 2;
                        midpointY =dy + child().getHeight() / 2;
                        Log.d("mamchc", "onTouch: "+midpointX +" "+midpointY);
                        // The bounds array is read in the order left, width, top, height.
                        float[] bound = ((CameraActivity) CameraActivity.mCont).getbound();
                        imageLeft = bound[0];
                        imageWidth = bound[1];
                        imageTop = bound[2];
                        imageHeight = bound[3];
                        Log.i(TAG, "DOWN");
                        Log.e("DOWN", "Drag");;
                        mode = Mode.DRAG;
                        // Subtracting the saved offset means the move delta is added to it later.
                        // For example, with prevDx 50 and a down at x 300, startX is 250. A move
                        // to x 320 then gives tx 70.
                        startX = motionEvent.getX() - prevDx;
                        startY = motionEvent.getY() - prevDy;
                        is = isStickerArea(startX,startY);
                        // Returning false leaves the down event unconsumed, so this gesture does
                        // not move the sticker.
                        if(!is) return false;
                        break;
                    }
                    case MotionEvent.ACTION_UP:{
                        Log.i(TAG, "UP");
                        Log.e("ACTION_UP", "None");
                        mode = Mode.NONE;
                        prevDx = dx;
                        prevDy = dy;
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        if (mode == Mode.DRAG) {
                            Log.e("MOVE", "Drag");
                            if(fixed) break;
                            if(is) innerArea(motionEvent);
                        }
                        break;
                    }

                    case MotionEvent.ACTION_POINTER_DOWN:{
                        mode = Mode.ZOOM;
                        break;
                    }

                    case MotionEvent.ACTION_POINTER_UP:{
                        // Lifting any one finger ends both zoom and drag until the next
                        // ACTION_DOWN.
                        mode = Mode.NONE;
                        Log.e("ACTION_POINTER_UP","Drag");
                        break;
                    }
                }

                // Both detectors see every event that reaches this point, including moves in NONE
                // mode.
                gestureDetectorgestureDetector.onTouchEvent(motionEvent);
                scaleDetector.onTouchEvent(motionEvent);

                if ((mode == Mode.DRAG && scale >= MIN_ZOOM) || mode == Mode.ZOOM) {
                    // Stops a scrolling parent from taking over the gesture while the child is
                    // being moved.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    float maxDx = (child().getWidth() - (child().getWidth() / scale)) / 2 * scale;
                    float maxDy = (child().getHeight() - (child().getHeight() / scale)) / 2 * scale;
                    Log.i(TAG, "Width: " + child().getWidth() + ", scale " + scale + ", dx " + dx
                            + ", max " + maxDx);
                    // 움직이는 부분
                    if(fixed) return true;
                    if(is) applyScaleAndTranslation();
                }
                return true;
            }
        });
    }

    /**
     * Turns the finger position into new offsets and clamps the child's midpoint to the layout
     * width and to the vertical band. The band is re-read from the activity on every move.
     */
    private void innerArea(MotionEvent motionEvent){
        float tx = motionEvent.getX() - startX;
        float ty = motionEvent.getY() - startY;

        rateState = ((CameraActivity) CameraActivity.mCont).getRateState();
        if(!rateState){
            pMinHeight = 0;
            pMaxHeight = getHeight();
        }else{
            // For example, with a top bar of 120, a bottom bar of 200, a layout height of 1600 and
            // a child height of 300, pMaxHeight is 1400. dy then stays within -30..1250.
            pMinHeight = ((CameraActivity) CameraActivity.mCont).gettopHeght();
            pMaxHeight = getHeight() - ((CameraActivity) CameraActivity.mCont).getbottomHegit();
        }

        dx = tx;
        dy = ty;

        midpointX = dx + child().getWidth()/2;
        midpointY = dy + child().getHeight()/2;

        // Keeps the midpoint within 0..getWidth(). For a 200-wide child in a 1080-wide layout, dx
        // stays within -100..980. midpointX and midpointY are then set from the clamped offsets.
        if (midpointX < 0) {
            dx = -child().getWidth() / 2;
        }
        if(midpointX > getWidth()){
            dx = getWidth() - child().getWidth()/2;
        }
        if (midpointY < pMinHeight) {
            dy = pMinHeight - child().getHeight() /2;
        }
        if (midpointY > pMaxHeight){
            dy = pMaxHeight - child().getHeight() / 2;
        }
        midpointX = dx + child().getWidth()/2;
        midpointY = dy + child().getHeight()/2;
        // dx dy 갱신
    }

    /**
     * Restores dy from prevDy and, if the child crosses a bar, shifts it vertically and commits
     * the result to prevDy. The return value is {old dy, new dy}. It sets no translation on the
     * child, and dx is untouched.
     */
    public float[] checkOutRate(boolean set, int rateTopHeight, int rateBottomHeight){
        dy = prevDy;

        if(set){
            if(dy < rateTopHeight){
                // For example, with a top bar of 120 and prevDy 50, dy becomes 171 and the method
                // returns {50, 171}.
                dy += rateTopHeight + 1;
                float[] temp = new float[]{prevDy,dy};
                prevDy = dy;
                return temp;
            }else if(dy + child().getHeight() > getHeight() - rateBottomHeight){
                dy -= rateBottomHeight + 1;
                float[] temp = new float[]{prevDy,dy};
                prevDy = dy;
                return temp;
            }else{
                // If neither bar is crossed, both entries equal prevDy and nothing changes.
                return new float[]{prevDy,prevDy};
            }
        }else{
            if(dy < rateTopHeight){
                // With set false the shift runs the other way. For example, prevDy 50 and a top
                // bar of 120 give dy -69.
                dy = dy - rateTopHeight + 1;
                float[] temp = new float[]{prevDy,dy};
                prevDy = dy;
                return temp;
            }else if(dy + child().getHeight() > getHeight() - rateBottomHeight){
                dy = dy + rateBottomHeight - 1;
                float[] temp = new float[]{prevDy,dy};
                prevDy = dy;
                return temp;
            }else{
                return new float[]{prevDy,prevDy};
            }
        }
    }

    /**
     * Uses the bar band whatever getRateState returns. If the midpoint is outside in any
     * direction, only dy is moved, snapping to whichever band edge is nearer. The translation is
     * then applied and committed, and the method returns true.
     */
    public boolean checkOutRateView(){
        boolean is = false;
        midpointX = dx + child().getWidth()/2;
        midpointY = dy + child().getHeight()/2;

        pMinHeight = ((CameraActivity) CameraActivity.mCont).gettopHeght();
        pMaxHeight = getHeight() - ((CameraActivity) CameraActivity.mCont).getbottomHegit();

        if(midpointX < 0||(midpointX> getWidth())||(midpointY < pMinHeight)||(midpointY > pMaxHeight)){

            is = true;
            // For example, with a band of 120..1400 and midpointY 50, the distance to the top
            // (-70) is smaller, so the centre snaps to 120.
            if(midpointY - pMinHeight < pMaxHeight - midpointY){
                dy = pMinHeight- child().getHeight() / 2;
                child().setTranslationX(dx);
                child().setTranslationY(dy);
            }else{
                dy = pMaxHeight - child().getHeight() / 2;
                child().setTranslationX(dx);
                child().setTranslationY(dy);
            }
            prevDx = dx;
            prevDy = dy;
        }
        return is;
    }

    public void applyScaleAndTranslation() {
        Log.d("mamdxdy", "child "+child().getTranslationX()+"  "+child().getTranslationY());
        child().setScaleX(scale);
        child().setScaleY(scale);
        // Compares the midpoint from innerArea, which is already clamped, so a drag past the edge
        // leaves the child at the clamped position that UP then saves. Scale is always applied.
        if(midpointX < 0||midpointX> getWidth()||midpointY < pMinHeight||midpointY > pMaxHeight){

        }else {
            child().setTranslationX(dx);
            child().setTranslationY(dy);
        }
        ((CameraActivity) CameraActivity.mCont).holdButtonSize(scale);
    }

    /**
     * The point must lie strictly between left and width and between top and height. Width and
     * height are compared directly as limits, not added to left and top. With fixed true the box
     * comes from the activity's bounds.
     */
    private boolean isStickerArea(float startX, float startY) {
        float left =0f;
        float top = 0f;
        float width = 0f;
        float height = 0f;

        if(fixed){
            left = imageLeft;
            top = imageTop;
            width = imageWidth;
            height = imageHeight;
        }else{
            left = child().getLeft();
            top = child().getTop();
            width = child().getWidth();
            height = child().getHeight();
        }

        return startX > left && startX < width
                && startY > top && startY < height;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        Log.i(TAG, "onScaleBegin");
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        if(fixed) return true;
        if(!is) return true;
        float scaleFactor = scaleGestureDetector.getScaleFactor();
        Log.i(TAG, "onScale" + scaleFactor);
        // The new factor multiplies the running scale, which is then clamped to 0.3..2.5. For
        // example, scale 2.0 times 1.5 gives 3.0, stored as 2.5. When the sign differs from the
        // last factor, the step is skipped and the comparison is reset.
        if (lastScaleFactor == 0 || (Math.signum(scaleFactor) == Math.signum(lastScaleFactor))) {
            scale *= scaleFactor;
            scale = Math.max(MIN_ZOOM, Math.min(scale, MAX_ZOOM));
            lastScaleFactor = scaleFactor;
        } else {
            lastScaleFactor = 0;
        }

        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
        Log.i(TAG, "onScaleEnd");
    }

    /**
     * Returns the only expected child to do the scale and translate.
     */
    private View child() {
        // getChildAt returns null when there is no child, and every caller dereferences the
        // result.
        return getChildAt(0);
    }

    private enum Mode {
        NONE,
        DRAG,
        ZOOM
    }

    public float getLastScaleFactor(){
        return lastScaleFactor;
    }

    public void setLastScaleFactor(float z){
        lastScaleFactor = z;
    }

    /**
     * Only stores the value; the child changes on the next applyScaleAndTranslation.
     */
    public void setScale(float scale){
        this.scale = scale;
    }

    public float getScale(){
        return scale;
    }

    public float getPrevDx(){
        return prevDx;
    }

    public float getDx(){
        return dx;
    }

    /**
     * Takes effect from the next touch event.
     */
    public void setFixed(boolean set){
        fixed = set;
    }

    /**
     * Setting the saved offsets moves where the next drag starts. It does not move the child until
     * the transform is applied.
     */
    public void setPrevDx(float z){
        prevDx = z;
    }

    public void setPrevDy(float z){
        prevDy = z;
    }

    public void setDx(float z){
        dx = z;
    }
    public void setDy(float z){
        dy = z;
    }
}
