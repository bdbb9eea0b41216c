/*
 * Turns raw sensor angles into four coarse screen rotations and calls the subclass only when the
 * rotation actually changes. onOrientationChanged ignores readings while the system auto-rotate
 * setting is off, maps angle bands to an internal rotation state, and compares the result with the
 * last mapped value before passing it to onSimpleOrientationChanged through
 * reportOrientationChanged. Before each report the device's natural orientation is worked out once
 * from the display rotation and configuration, then cached. Reported values are 0 for upright, 1
 * for the 90° band, 2 for 180° and 3 for 270°.
 */
package com.talvalio.sovs.camera;

import android.content.Context;
import android.content.res.Configuration;
import android.provider.Settings;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.WindowManager;

import java.util.concurrent.locks.ReentrantLock;

/**
 *	회전감지를 위한 이벤트리스너
 *
 */
public abstract class CustomOrientationEventListener extends OrientationEventListener {
    private String TAG = "CustomOrientation";
    private Context ctx;
    /**
     * Stays UNDEFINED until the first report; volatile so a value stored under the lock is seen by
     * later unlocked reads.
     */
    private volatile int defaultScreenOrientation = Configuration.ORIENTATION_UNDEFINED;

    /**
     * Holds the last mapped value, including ORIENTATION_UNKNOWN, so repeats can be dropped.
     */
    private int prevOrientation = OrientationEventListener.ORIENTATION_UNKNOWN;

    private final int ROTATION_0 = 1;
    private final int ROTATION_90 = 2;
    private final int ROTATION_180 = 3;
    private final int ROTATION_270 = 4;

    /**
     * Starts at 0, which matches none of the ROTATION_ constants, so the first reading near
     * upright or inside a band is always reported.
     */
    private int rotation = 0;
    private ReentrantLock lock;

    public CustomOrientationEventListener(Context context) {
        super(context);
        this.lock = new ReentrantLock(true);
        this.ctx = context;
    }

    public CustomOrientationEventListener(Context context, int rate) {
        super(context, rate);
        this.lock = new ReentrantLock(true);
        this.ctx = context;
    }

    @Override
    public void onOrientationChanged(int orientation) {


        //! 회전 안함설정인 경우 return
        if (Settings.System.getInt(ctx.getContentResolver(),
                Settings.System.ACCELEROMETER_ROTATION, 0) == 0) {
            return;
        }

        int newOrientation = OrientationEventListener.ORIENTATION_UNKNOWN;
        // While upright, angles 0–19 land here but match no band, so small tilts are not
        // re-reported; 340 and above, or below 20 while rotated, switch to upright. Angles between
        // bands, such as 130, leave newOrientation unknown.
        if (orientation < 340 && (orientation >= 20 || rotation == ROTATION_0)) {
            if (orientation >= 70 && orientation < 110) {
                //! 90도
                if (rotation != ROTATION_90) {
                    // Example: a reading of 95 while upright sets rotation to ROTATION_90 and
                    // reports 1.
                    newOrientation = ROTATION_0;
                    rotation = ROTATION_90;
                }
            } else if (orientation >= 160 && orientation < 200) {
                //! 180도
                if (rotation != ROTATION_180) {
                    newOrientation = ROTATION_90;
                    rotation = ROTATION_180;
                }
            } else if (orientation >= 250 && orientation < 290) {
                //! 270도
                if (rotation != ROTATION_270) {
                    newOrientation = ROTATION_180;
                    rotation = ROTATION_270;
                }
            }

        } else {
            //! 세로 모드(원상태)
            if (rotation != ROTATION_0) {
                newOrientation = 0;
                rotation = ROTATION_0;
            }
        }




        //! 이전 각도와 다르고 UNKNOWN이 아닌경우에만 변경사항 처리
        if (prevOrientation != newOrientation && orientation != OrientationEventListener.ORIENTATION_UNKNOWN) {

            // newOrientation is unknown whenever the rotation did not change, so this resets
            // prevOrientation between reports and the callback fires only on a real change.
            prevOrientation = newOrientation;
            if (newOrientation != OrientationEventListener.ORIENTATION_UNKNOWN) {
                reportOrientationChanged(newOrientation);
            }
        }
    }

    private void reportOrientationChanged(int newOrientation) {

        // The return value is discarded; the call only fills the cache.
        this.getDeviceDefaultOrientation();

        onSimpleOrientationChanged(newOrientation);
    }



    public abstract void onSimpleOrientationChanged(int orientation);


    private static final int CONFIGURATION_ORIENTATION_UNDEFINED = Configuration.ORIENTATION_UNDEFINED;

    /**
     * The check runs before taking the lock, so after the first fill no locking happens.
     */
    private int getDeviceDefaultOrientation() {
        if (defaultScreenOrientation == CONFIGURATION_ORIENTATION_UNDEFINED) {
            lock.lock();
            defaultScreenOrientation = initDeviceDefaultOrientation(this.ctx);
            lock.unlock();
        }

        return defaultScreenOrientation;
    }

    /**
     * Natural orientation is landscape when the screen is landscape at rotation 0/180, or portrait
     * at 90/270; for example, a phone held sideways at ROTATION_90 shows landscape, giving
     * portrait.
     */
    private int initDeviceDefaultOrientation(Context ctx) {
        WindowManager windowManager = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        Configuration config = ctx.getResources().getConfiguration();
        int rotation = windowManager.getDefaultDisplay().getRotation();

        boolean isLand = config.orientation == Configuration.ORIENTATION_LANDSCAPE;
        boolean isDefaultAxis = rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180;

        return ((isDefaultAxis && isLand) || (!isDefaultAxis && !isLand)) ?
                Configuration.ORIENTATION_LANDSCAPE : Configuration.ORIENTATION_PORTRAIT;
    }
}
