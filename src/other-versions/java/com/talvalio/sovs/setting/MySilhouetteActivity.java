/*
 * Lets the user pick one of six silhouette height ranges and keeps that choice across launches.
 * Tapping a range row writes a short code to the "Key" entry of the private "sovsSettings"
 * preferences, moves the single check mark to that row and assigns a range label to the static
 * CameraActivity.mKey. On start, initSet reads the stored code back and shows the matching check
 * mark, so the screen reflects the last saved choice. The back control finishes the activity and
 * saves nothing.
 */
package com.talvalio.sovs.setting;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.talvalio.sovs.R;
import com.talvalio.sovs.camera.CameraActivity;

import io.fabric.sdk.android.Fabric;

/**
 * One listener, this activity itself, serves all six rows and the back control, and onClick tells
 * them apart by view id.
 */
public class MySilhouetteActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Tappable rows, one per height range; the number in each field name matches the code that row
     * saves.
     */
    RelativeLayout relativeLayoutKey140;
    RelativeLayout relativeLayoutKey151;
    RelativeLayout relativeLayoutKey161;
    RelativeLayout relativeLayoutKey171;
    RelativeLayout relativeLayoutKey181;
    RelativeLayout relativeLayoutKey191;
    /**
     * Back control; tapping it only finishes the activity.
     */
    TextView textViewCansle;

    /**
     * Check-mark images, one per row; every code path below hides all six before showing one, so
     * at most one is visible at a time.
     */
    ImageView imageViewKey140Check;
    ImageView imageViewKey151Check;
    ImageView imageViewKey161Check;
    ImageView imageViewKey171Check;
    ImageView imageViewKey181Check;
    ImageView imageViewKey191Check;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts Crashlytics crash reporting with this activity's context before any view setup.
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_my_silhouette);

        // Views are looked up only after setContentView has inflated the layout; looking them up
        // before that would return null.
        textViewCansle = (TextView)findViewById(R.id.back);
        relativeLayoutKey140 = (RelativeLayout)findViewById(R.id.key_140);
        relativeLayoutKey151 = (RelativeLayout)findViewById(R.id.key_151);
        relativeLayoutKey161 = (RelativeLayout)findViewById(R.id.key_161);
        relativeLayoutKey171 = (RelativeLayout)findViewById(R.id.key_171);
        relativeLayoutKey181 = (RelativeLayout)findViewById(R.id.key_181);
        relativeLayoutKey191 = (RelativeLayout)findViewById(R.id.key_191);

        // Registering the same listener on every row is what lets the single onClick switch handle
        // them all.
        relativeLayoutKey140.setOnClickListener(this);
        relativeLayoutKey151.setOnClickListener(this);
        relativeLayoutKey161.setOnClickListener(this);
        relativeLayoutKey171.setOnClickListener(this);
        relativeLayoutKey181.setOnClickListener(this);
        relativeLayoutKey191.setOnClickListener(this);
        textViewCansle.setOnClickListener(this);


        imageViewKey140Check = (ImageView)findViewById(R.id.key_140_check);
        imageViewKey151Check = (ImageView)findViewById(R.id.key_151_check);
        imageViewKey161Check = (ImageView)findViewById(R.id.key_161_check);
        imageViewKey171Check = (ImageView)findViewById(R.id.key_171_check);
        imageViewKey181Check = (ImageView)findViewById(R.id.key_181_check);
        imageViewKey191Check = (ImageView)findViewById(R.id.key_191_check);

        // Every check starts hidden; initSet then shows at most one of them, based on the stored
        // code.
        imageViewKey140Check.setVisibility(View.GONE);
        imageViewKey151Check.setVisibility(View.GONE);
        imageViewKey161Check.setVisibility(View.GONE);
        imageViewKey171Check.setVisibility(View.GONE);
        imageViewKey181Check.setVisibility(View.GONE);
        imageViewKey191Check.setVisibility(View.GONE);

        // initSet has to run after the check views are assigned above, because it calls
        // setVisibility on each of them.
        initSet();
    }

    @Override
    public void onClick(View v) {
        // Every row case does the same three steps: persist the code, reset all checks and show
        // its own, then set CameraActivity.mKey. Only the code and label differ; for example the
        // key_171 row stores "171" and sets mKey to "171_180cm". An id not listed here falls
        // through the switch and nothing happens.
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.key_140:
                // The stored value is the short code, not the label given to mKey below; initSet
                // compares against these same codes, so a change to a code has to be made in both
                // places.
                savePreferences("sovsSettings", "Key","140");

                // Hiding all six first means the previously checked row is cleared whichever it
                // was, before this row's check is shown.
                imageViewKey140Check.setVisibility(View.GONE);
                imageViewKey151Check.setVisibility(View.GONE);
                imageViewKey161Check.setVisibility(View.GONE);
                imageViewKey171Check.setVisibility(View.GONE);
                imageViewKey181Check.setVisibility(View.GONE);
                imageViewKey191Check.setVisibility(View.GONE);

                imageViewKey140Check.setVisibility(View.VISIBLE);

                // The choice reaches CameraActivity through this static field, not through an
                // intent or activity result. Labels follow the pattern lower bound, underscore,
                // upper bound, "cm".
                CameraActivity.mKey="140_150cm";
                break;
            case R.id.key_151:
                savePreferences("sovsSettings", "Key","151");

                imageViewKey140Check.setVisibility(View.GONE);
                imageViewKey151Check.setVisibility(View.GONE);
                imageViewKey161Check.setVisibility(View.GONE);
                imageViewKey171Check.setVisibility(View.GONE);
                imageViewKey181Check.setVisibility(View.GONE);
                imageViewKey191Check.setVisibility(View.GONE);


                imageViewKey151Check.setVisibility(View.VISIBLE);

                CameraActivity.mKey="151_160cm";
                break;
            case R.id.key_161:
                savePreferences("sovsSettings", "Key","161");

                imageViewKey140Check.setVisibility(View.GONE);
                imageViewKey151Check.setVisibility(View.GONE);
                imageViewKey161Check.setVisibility(View.GONE);
                imageViewKey171Check.setVisibility(View.GONE);
                imageViewKey181Check.setVisibility(View.GONE);
                imageViewKey191Check.setVisibility(View.GONE);

                imageViewKey161Check.setVisibility(View.VISIBLE);

                CameraActivity.mKey="161_170cm";
                break;
            case R.id.key_171:
                savePreferences("sovsSettings", "Key","171");

                imageViewKey140Check.setVisibility(View.GONE);
                imageViewKey151Check.setVisibility(View.GONE);
                imageViewKey161Check.setVisibility(View.GONE);
                imageViewKey171Check.setVisibility(View.GONE);
                imageViewKey181Check.setVisibility(View.GONE);
                imageViewKey191Check.setVisibility(View.GONE);

                imageViewKey171Check.setVisibility(View.VISIBLE);

                CameraActivity.mKey="171_180cm";
                break;
            case R.id.key_181:
                savePreferences("sovsSettings", "Key","181");

                imageViewKey140Check.setVisibility(View.GONE);
                imageViewKey151Check.setVisibility(View.GONE);
                imageViewKey161Check.setVisibility(View.GONE);
                imageViewKey171Check.setVisibility(View.GONE);
                imageViewKey181Check.setVisibility(View.GONE);
                imageViewKey191Check.setVisibility(View.GONE);

                imageViewKey181Check.setVisibility(View.VISIBLE);

                CameraActivity.mKey="181_190cm";
                break;
            case R.id.key_191:
                savePreferences("sovsSettings", "Key","191");

                imageViewKey140Check.setVisibility(View.GONE);
                imageViewKey151Check.setVisibility(View.GONE);
                imageViewKey161Check.setVisibility(View.GONE);
                imageViewKey171Check.setVisibility(View.GONE);
                imageViewKey181Check.setVisibility(View.GONE);
                imageViewKey191Check.setVisibility(View.GONE);

                imageViewKey191Check.setVisibility(View.VISIBLE);

                CameraActivity.mKey="191_200cm";
                break;
        }
    }
    /**
     * Restores the check mark from the saved code. A code of "140", "151", "161", "171", "181" or
     * "191" shows that row's check; anything else, including the default returned when nothing was
     * ever saved, leaves all six hidden. It only updates the views and does not assign
     * CameraActivity.mKey.
     */
    private void initSet(){
        String key="";
        // The lookup falls back to a non-null default, so key is never null and the equals calls
        // below cannot throw a NullPointerException.
        key= getPreferencesSillhoutte("sovsSettings", "Key");
        if(key.equals("140")){
            imageViewKey140Check.setVisibility(View.GONE);
            imageViewKey151Check.setVisibility(View.GONE);
            imageViewKey161Check.setVisibility(View.GONE);
            imageViewKey171Check.setVisibility(View.GONE);
            imageViewKey181Check.setVisibility(View.GONE);
            imageViewKey191Check.setVisibility(View.GONE);

            imageViewKey140Check.setVisibility(View.VISIBLE);

        }else if(key.equals("151")){
            imageViewKey140Check.setVisibility(View.GONE);
            imageViewKey151Check.setVisibility(View.GONE);
            imageViewKey161Check.setVisibility(View.GONE);
            imageViewKey171Check.setVisibility(View.GONE);
            imageViewKey181Check.setVisibility(View.GONE);
            imageViewKey191Check.setVisibility(View.GONE);

            imageViewKey151Check.setVisibility(View.VISIBLE);

        }else if(key.equals("161")){
            imageViewKey140Check.setVisibility(View.GONE);
            imageViewKey151Check.setVisibility(View.GONE);
            imageViewKey161Check.setVisibility(View.GONE);
            imageViewKey171Check.setVisibility(View.GONE);
            imageViewKey181Check.setVisibility(View.GONE);
            imageViewKey191Check.setVisibility(View.GONE);

            imageViewKey161Check.setVisibility(View.VISIBLE);

        }else if(key.equals("171")){
            imageViewKey140Check.setVisibility(View.GONE);
            imageViewKey151Check.setVisibility(View.GONE);
            imageViewKey161Check.setVisibility(View.GONE);
            imageViewKey171Check.setVisibility(View.GONE);
            imageViewKey181Check.setVisibility(View.GONE);
            imageViewKey191Check.setVisibility(View.GONE);

            imageViewKey171Check.setVisibility(View.VISIBLE);

        }else if(key.equals("181")){
            imageViewKey140Check.setVisibility(View.GONE);
            imageViewKey151Check.setVisibility(View.GONE);
            imageViewKey161Check.setVisibility(View.GONE);
            imageViewKey171Check.setVisibility(View.GONE);
            imageViewKey181Check.setVisibility(View.GONE);
            imageViewKey191Check.setVisibility(View.GONE);

            imageViewKey181Check.setVisibility(View.VISIBLE);

        }else if(key.equals("191")){
            imageViewKey140Check.setVisibility(View.GONE);
            imageViewKey151Check.setVisibility(View.GONE);
            imageViewKey161Check.setVisibility(View.GONE);
            imageViewKey171Check.setVisibility(View.GONE);
            imageViewKey181Check.setVisibility(View.GONE);
            imageViewKey191Check.setVisibility(View.GONE);
            // Same pattern as the branches above: all hidden, then the 191 check shown.
            imageViewKey191Check.setVisibility(View.VISIBLE);

        }else{
            // Unrecognised or missing code: no row is shown as selected.
            imageViewKey140Check.setVisibility(View.GONE);
            imageViewKey151Check.setVisibility(View.GONE);
            imageViewKey161Check.setVisibility(View.GONE);
            imageViewKey171Check.setVisibility(View.GONE);
            imageViewKey181Check.setVisibility(View.GONE);
            imageViewKey191Check.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the third argument as a string under stringSavedName in the named private preferences
     * file and logs it at debug level. commit() writes synchronously on the calling thread, so the
     * value is persisted before onClick goes on to update the views and mKey.
     */
    private void savePreferences(String stringPrefName, String stringSavedName, String booleanState) {
        SharedPreferences stringPrefs = getSharedPreferences(stringPrefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor stringPrefsEdit = stringPrefs.edit();
        stringPrefsEdit.putString(stringSavedName, booleanState);
        Log.d("setmam", "savePreferences: "+stringSavedName+" "+booleanState);
        stringPrefsEdit.commit();
    }

    /**
     * Reads a string entry from the named private preferences file and logs the lookup at debug
     * level. When the entry is absent it returns the empty string it starts with, which initSet
     * treats as no selection.
     */
    private String getPreferencesSillhoutte(String pref_name, String preferenceStatusName){

        String status = "";
        SharedPreferences stringPrefs = getSharedPreferences(pref_name, Context.MODE_PRIVATE);
        status = stringPrefs.getString(preferenceStatusName, status);
        Log.d("setmam", "getPreferences: "+preferenceStatusName+" "+status);

        return status;
    }
}
