/*
 * Runs the app's settings screen: four switches backed by boolean entries in the private
 * "sovsSettings" preferences, plus rows that open the store page or sub-screens or log the user
 * out. onCreate fills the version label from the package info, picks the login or logout label
 * from the signInAnonymously flag, and sets each switch from its stored value before it attaches
 * any listeners. After that, each switch change is saved at once, and three switches also push
 * their new state into CameraActivity through its static members. The before-switch depends on the
 * auto-floating switch and can only be on while auto-floating is on.
 */
package com.talvalio.sovs.setting;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.facebook.login.LoginManager;
import com.talvalio.sovs.LoginActivity;
import com.talvalio.sovs.R;
import com.talvalio.sovs.camera.CameraActivity;

import io.fabric.sdk.android.Fabric;

/**
 * Rows and the back control share this activity as their click listener; the switches use their
 * own anonymous listeners instead.
 */
public class SettingActivity extends AppCompatActivity implements View.OnClickListener {

    RelativeLayout relativeLayoutPersonalInformation;
    RelativeLayout relativeLayoutTOS;
    RelativeLayout relativeLayoutOpenSource;
    RelativeLayout relativeLayoutStar;
    RelativeLayout tutorialLayout;
    RelativeLayout logout;
    /**
     * Row that opens MySilhouetteActivity.
     */
    RelativeLayout mySilhouetteLayout;

    TextView buttonBack;

    /**
     * Switches backed by preferences; each is keyed in "sovsSettings" by its own field name.
     */
    Switch waterMarkSwitch;
    Switch silhouetteAutoFloatingSwitch;
    Switch silhouetteBeforeSwitch;
    Switch muteMode;

    TextView textViewVersion;
    /**
     * Label on the logout row: it shows the login string when signInAnonymously is true and the
     * logout string otherwise.
     */
    TextView log;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_setting);

        tutorialLayout = (RelativeLayout)findViewById(R.id.tutorial_btn);
        relativeLayoutStar = (RelativeLayout)findViewById(R.id.star_btn);

        relativeLayoutOpenSource = (RelativeLayout)findViewById(R.id.open_sourse);

        relativeLayoutOpenSource.setOnClickListener(this);
        relativeLayoutPersonalInformation =  (RelativeLayout)findViewById(R.id.personal_btn);
        relativeLayoutTOS =  (RelativeLayout)findViewById(R.id.tos_btn);

        relativeLayoutTOS.setOnClickListener(this);
        relativeLayoutPersonalInformation.setOnClickListener(this);

        relativeLayoutStar.setOnClickListener(this);

        logout = (RelativeLayout)findViewById(R.id.logout);
        logout.setOnClickListener(this);
        buttonBack = (TextView)findViewById(R.id.back);
        buttonBack.setOnClickListener(this);
        tutorialLayout.setOnClickListener(this);

        mySilhouetteLayout = (RelativeLayout)findViewById(R.id.my_silhouette);

        mySilhouetteLayout.setOnClickListener(this);
        silhouetteAutoFloatingSwitch = (Switch)findViewById(R.id.silhouette_auto_floating_switch);
        silhouetteBeforeSwitch = (Switch)findViewById(R.id.silhouette_before_swith);
        waterMarkSwitch = (Switch)findViewById(R.id.water_mark_switch);
        muteMode = (Switch)findViewById(R.id.mute_mode);

        textViewVersion = (TextView)findViewById(R.id.version_text) ;


        log = (TextView)findViewById(R.id.log_text);

        try {
            // Flag 0 asks for no extra package details, since only versionName is read. The
            // checked NameNotFoundException must be caught even though the app queries its own
            // package; if it is thrown, the version label keeps its layout text.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = packageInfo.versionName;
            textViewVersion.setText(version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Absent keys read as false, so on a fresh install the row shows the logout string.
        if(getPreferences("sovsSettings", "signInAnonymously")){
            log.setText(getString(R.string.login));
        }else{
            log.setText(getString(R.string.logout));
        }

        // Switches are set here, before the listeners below are attached, so restoring stored
        // state triggers no saves and no CameraActivity calls.
        silhouetteAutoFloatingSwitch.setChecked(getPreferences("sovsSettings", "silhouetteAutoFloatingSwitch"));
        silhouetteBeforeSwitch.setChecked(getPreferences("sovsSettings", "silhouetteBeforeSwitch"));
        waterMarkSwitch.setChecked(getPreferences("sovsSettings", "waterMarkSwitch"));
        muteMode.setChecked(getPreferences("sovsSettings","muteMode"));

        // Enforces the dependency at startup: with auto-floating off, the before-switch is forced
        // off, made unclickable and its stored value overwritten with false, even if true was
        // stored. CameraActivity.beforeState is not touched here because no listener is attached
        // yet.
        if( !silhouetteAutoFloatingSwitch.isChecked()){
            silhouetteBeforeSwitch.setChecked(false);
            silhouetteBeforeSwitch.setClickable(false);
            savePreferences("sovsSettings", "silhouetteBeforeSwitch", false);
        }else{
            silhouetteBeforeSwitch.setClickable(true);
        }

        silhouetteAutoFloatingSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if( isChecked ){
                    savePreferences("sovsSettings", "silhouetteAutoFloatingSwitch", true);
                    // Re-enabling leaves the before-switch off; the user must turn it on
                    // separately.
                    silhouetteBeforeSwitch.setClickable(true);
                }else{
                    // Turning auto-floating off stores false for both keys, then unchecks the
                    // before-switch. Because that switch's listener is attached by now,
                    // setChecked(false) also fires it if the switch was on, which saves false
                    // again and sets CameraActivity.beforeState to false.
                    savePreferences("sovsSettings", "silhouetteAutoFloatingSwitch", false);
                    savePreferences("sovsSettings", "silhouetteBeforeSwitch", false);
                    silhouetteBeforeSwitch.setChecked(false);
                    silhouetteBeforeSwitch.setClickable(false);
                }
            }
        });
        silhouetteBeforeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if( isChecked ){
                    savePreferences("sovsSettings", "silhouetteBeforeSwitch", true);
                    // Besides the stored preference, the setting reaches CameraActivity through
                    // this static field.
                    CameraActivity.beforeState = true;
                }else{
                    savePreferences("sovsSettings", "silhouetteBeforeSwitch", false);
                    CameraActivity.beforeState = false;
                }
            }
        });

        waterMarkSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if( isChecked ){
                    // Watermark and mute changes are saved first, then applied by calling methods
                    // on the instance held in the static CameraActivity.mCont; the cast requires
                    // mCont to hold a CameraActivity.
                    savePreferences("sovsSettings", "waterMarkSwitch", true);
                    ((CameraActivity)CameraActivity.mCont).addWatermark();
                }else{
                    savePreferences("sovsSettings", "waterMarkSwitch", false);
                    ((CameraActivity)CameraActivity.mCont).deleteWatermark();
                }
            }
        });

        muteMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if( isChecked ){
                    // Mute state is persisted, then applied to the camera instance in the same way
                    // as the watermark.
                    savePreferences("sovsSettings", "muteMode", true);
                    ((CameraActivity)CameraActivity.mCont).setMute(true);
                }else{
                    savePreferences("sovsSettings", "muteMode", false);
                    ((CameraActivity)CameraActivity.mCont).setMute(false);
                }
            }
        });


    }


    @Override
    public void onClick(View v) {
        // Ids not listed here are ignored.
        switch (v.getId()){
            case R.id.star_btn:
                final String appPackageName = getPackageName();
                // Tries the store app through a market URI first; if no activity handles it, the
                // ActivityNotFoundException branch opens the store's web page in a browser
                // instead.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
                break;
            case R.id.logout:
                // Anonymous session: clear the flag and go straight to LoginActivity without
                // asking. Otherwise a confirmation dialog is shown, and only its positive button
                // signs out; dismissing the dialog leaves the session as it was.
                if(getPreferences("sovsSettings", "signInAnonymously")) {
                    savePreferences("sovsSettings", "signInAnonymously", false);
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    // finish() removes settings from the back stack, so pressing back from the
                    // login screen does not return here.
                    finish();
                }else {
                    new AlertDialog.Builder(this).setMessage("로그아웃 하시겠습니까?")
                            .setPositiveButton("로그아웃", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Both the Firebase session, through the static auth field on
                                    // CameraActivity, and the Facebook login are signed out before
                                    // LoginActivity starts.
                                    CameraActivity.mFirebaseAuth.signOut();
                                    LoginManager.getInstance().logOut();
                                    Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            })
                            .show();
                }

                    break;
            case R.id.personal_btn:
                // Each sub-screen is started with the application context and no extras.
                Intent intent1 = new Intent(getApplicationContext(), PersonalInformationAtivity.class);
                startActivity(intent1);
                break;
            case R.id.tos_btn:
                Intent intent2 = new Intent(getApplicationContext(), TOSActivity.class);
                startActivity(intent2);
                break;
            case R.id.tutorial_btn:
                Intent intent = new Intent(getApplicationContext(), TutorialActicity.class);
                startActivity(intent);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.my_silhouette:
                // MySilhouetteActivity saves its own choice, so nothing is read back here when it
                // returns.
                Intent intent4 = new Intent(getApplicationContext(), MySilhouetteActivity.class);
                startActivity(intent4);
                break;
            case R.id.open_sourse:
                Intent intent5 = new Intent(getApplicationContext(), OpenSourceLiceneseActivity.class);
                startActivity(intent5);
                break;
        }
    }
    /**
     * Stores a boolean under stringSavedName and logs it at debug level. commit() writes
     * synchronously, so the value is persisted before the calling listener goes on to its
     * CameraActivity call.
     */
    private void savePreferences(String stringPrefName, String stringSavedName, boolean booleanState) {
        SharedPreferences stringPrefs = getSharedPreferences(stringPrefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor stringPrefsEdit = stringPrefs.edit();
        stringPrefsEdit.putBoolean(stringSavedName, booleanState);
        Log.d("setmam", "savePreferences: "+stringSavedName+" "+booleanState);
        stringPrefsEdit.commit();
    }

    /**
     * Returns false for any key never written; that is why every switch and the anonymous flag
     * start off on a fresh install.
     */
    private boolean getPreferences(String pref_name, String preferenceStatusName){

        boolean status = false;
        SharedPreferences stringPrefs = getSharedPreferences(pref_name, Context.MODE_PRIVATE);
        status = stringPrefs.getBoolean(preferenceStatusName, status);
        Log.d("setmam", "getPreferences: "+preferenceStatusName+" "+status);


        return status;
    }
}
