/*
 * Lets the user pick one of six key options on a settings screen and then moves on to the
 * tutorial. Each option row, when tapped, does three things. It saves a short code under "Key" in
 * the "sovsSettings" preferences. It writes a matching label into the static CameraActivity.mKey,
 * which other screens read. It shows only that row's check mark. The screen starts with the 140
 * row checked, without reading any saved value. Tapping the next text opens TutorialActicity and
 * closes this screen, so back navigation does not return here.
 */
package com.talvalio.sovs;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.talvalio.sovs.camera.CameraActivity;
import com.talvalio.sovs.setting.TutorialActicity;

import io.fabric.sdk.android.Fabric;

/**
 * One listener handles all six rows and the next button, and tells them apart by view ID.
 */
public class SettingKeyActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Receives taps that lead on to the tutorial.
     */
    TextView textViewNext;
    /**
     * Check-mark images, one per row; at most one is visible after any tap.
     */
    ImageView imageViewKey140Check;
    ImageView imageViewKey151Check;
    ImageView imageViewKey161Check;
    ImageView imageViewKey171Check;
    ImageView imageViewKey181Check;
    ImageView imageViewKey191Check;


    /**
     * Tappable rows; each one's ID selects a case in onClick.
     */
    RelativeLayout relativeLayoutKey140;
    RelativeLayout relativeLayoutKey151;
    RelativeLayout relativeLayoutKey161;
    RelativeLayout relativeLayoutKey171;
    RelativeLayout relativeLayoutKey181;
    RelativeLayout relativeLayoutKey191;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The view lookups and listeners below need setContentView to have run first, or
        // findViewById returns null.
        super.onCreate(savedInstanceState);

        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_setting_key);
        textViewNext = (TextView) findViewById(R.id.next);


        relativeLayoutKey140 = (RelativeLayout) findViewById(R.id.key_140);
        relativeLayoutKey151 = (RelativeLayout) findViewById(R.id.key_151);
        relativeLayoutKey161 = (RelativeLayout) findViewById(R.id.key_161);
        relativeLayoutKey171 = (RelativeLayout) findViewById(R.id.key_171);
        relativeLayoutKey181 = (RelativeLayout) findViewById(R.id.key_181);
        relativeLayoutKey191 = (RelativeLayout) findViewById(R.id.key_191);


        relativeLayoutKey140.setOnClickListener(this);
        relativeLayoutKey151.setOnClickListener(this);
        relativeLayoutKey161.setOnClickListener(this);
        relativeLayoutKey171.setOnClickListener(this);
        relativeLayoutKey181.setOnClickListener(this);
        relativeLayoutKey191.setOnClickListener(this);
        textViewNext.setOnClickListener(this);

        imageViewKey140Check = (ImageView) findViewById(R.id.key_140_check);
        imageViewKey151Check = (ImageView) findViewById(R.id.key_151_check);
        imageViewKey161Check = (ImageView) findViewById(R.id.key_161_check);
        imageViewKey171Check = (ImageView) findViewById(R.id.key_171_check);
        imageViewKey181Check = (ImageView) findViewById(R.id.key_181_check);
        imageViewKey191Check = (ImageView) findViewById(R.id.key_191_check);

        // Marks 140 as the default choice on screen; preferences and CameraActivity.mKey are not
        // changed until a row is tapped.
        imageViewKey140Check.setVisibility(View.VISIBLE);
        imageViewKey151Check.setVisibility(View.GONE);
        imageViewKey161Check.setVisibility(View.GONE);
        imageViewKey171Check.setVisibility(View.GONE);
        imageViewKey181Check.setVisibility(View.GONE);
        imageViewKey191Check.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        // Each key case follows the same order: save the code, hide every check, show the tapped
        // row's check, and set the camera label. For example, tapping key_171 stores "171" and
        // sets mKey to "171_180cm".
        switch (view.getId()) {
            case R.id.key_140:
                // The stored value is only the lower bound, while CameraActivity.mKey gets the
                // full range label, so code reading the preference must map it back.
                savePreferences("sovsSettings","Key","140");
                // All six checks are hidden first, so that only the one shown next is visible,
                // whichever row was checked before.
                imageViewKey140Check.setVisibility(View.GONE);
                imageViewKey151Check.setVisibility(View.GONE);
                imageViewKey161Check.setVisibility(View.GONE);
                imageViewKey171Check.setVisibility(View.GONE);
                imageViewKey181Check.setVisibility(View.GONE);
                imageViewKey191Check.setVisibility(View.GONE);

                imageViewKey140Check.setVisibility(View.VISIBLE);
                // Static field, so the choice reaches CameraActivity at once, even before the
                // preference is read again.
                CameraActivity.mKey = "140_150cm";
                break;
            case R.id.key_151:
                savePreferences("sovsSettings","Key","151");
                imageViewKey140Check.setVisibility(View.GONE);
                imageViewKey151Check.setVisibility(View.GONE);
                imageViewKey161Check.setVisibility(View.GONE);
                imageViewKey171Check.setVisibility(View.GONE);
                imageViewKey181Check.setVisibility(View.GONE);
                imageViewKey191Check.setVisibility(View.GONE);

                imageViewKey151Check.setVisibility(View.VISIBLE);
                CameraActivity.mKey = "151_160cm";

                break;
            case R.id.key_161:
                savePreferences("sovsSettings","Key","161");
                imageViewKey140Check.setVisibility(View.GONE);
                imageViewKey151Check.setVisibility(View.GONE);
                imageViewKey161Check.setVisibility(View.GONE);
                imageViewKey171Check.setVisibility(View.GONE);
                imageViewKey181Check.setVisibility(View.GONE);
                imageViewKey191Check.setVisibility(View.GONE);

                imageViewKey161Check.setVisibility(View.VISIBLE);
                CameraActivity.mKey = "161_170cm";
                break;
            case R.id.key_171:
                savePreferences("sovsSettings","Key","171");
                imageViewKey140Check.setVisibility(View.GONE);
                imageViewKey151Check.setVisibility(View.GONE);
                imageViewKey161Check.setVisibility(View.GONE);
                imageViewKey171Check.setVisibility(View.GONE);
                imageViewKey181Check.setVisibility(View.GONE);
                imageViewKey191Check.setVisibility(View.GONE);

                imageViewKey171Check.setVisibility(View.VISIBLE);
                CameraActivity.mKey = "171_180cm";
                break;
            case R.id.key_181:
                savePreferences("sovsSettings","Key","181");
                imageViewKey140Check.setVisibility(View.GONE);
                imageViewKey151Check.setVisibility(View.GONE);
                imageViewKey161Check.setVisibility(View.GONE);
                imageViewKey171Check.setVisibility(View.GONE);
                imageViewKey181Check.setVisibility(View.GONE);
                imageViewKey191Check.setVisibility(View.GONE);

                imageViewKey181Check.setVisibility(View.VISIBLE);
                CameraActivity.mKey = "181_190cm";
                break;
            case R.id.key_191:
                savePreferences("sovsSettings","Key","191");
                imageViewKey140Check.setVisibility(View.GONE);
                imageViewKey151Check.setVisibility(View.GONE);
                imageViewKey161Check.setVisibility(View.GONE);
                imageViewKey171Check.setVisibility(View.GONE);
                imageViewKey181Check.setVisibility(View.GONE);
                imageViewKey191Check.setVisibility(View.GONE);

                imageViewKey191Check.setVisibility(View.VISIBLE);
                CameraActivity.mKey = "191_200cm";

                break;
            case R.id.next:
                // Saves nothing itself; the key was already stored when the row was tapped.
                setNext();
                break;
        }
    }

    /**
     * Starts the tutorial from the application context and calls finish, which removes this screen
     * from the back stack.
     */
    private void setNext(){
        Intent intent=new Intent(getApplicationContext(),TutorialActicity.class);
        startActivity(intent);
        finish();

    }

    /**
     * Writes one string into the named private preferences file; commit saves it synchronously, so
     * the value is on disk before the next line runs.
     */
    private void savePreferences(String name,String pre,String value) {
        SharedPreferences pref = getSharedPreferences(name, MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(pre, value);
        Log.d("setmam", "savePreferences: "+pre+" "+value);
        editor.commit();
    }
}
