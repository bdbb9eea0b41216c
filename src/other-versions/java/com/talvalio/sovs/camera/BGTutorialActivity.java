/*
 * Shows three tutorial images in turn, choosing Korean or English drawables from the system
 * language, and closes on the third tap. count starts at 1 and rises after each tap: tap 1 shows
 * image 2, tap 2 shows image 3, tap 3 finishes.
 */
package com.talvalio.sovs.camera;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.crashlytics.android.Crashlytics;
import com.talvalio.sovs.R;

import io.fabric.sdk.android.Fabric;

import java.util.Locale;

public class BGTutorialActivity extends AppCompatActivity {

    ImageView imageView;
    String strLanguage;
    int count=1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts Crashlytics through Fabric before the layout is set.
        Fabric.with(this, new Crashlytics());

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_bgtutorial);
        imageView = (ImageView) findViewById(R.id.tutorial_imge);
        Locale systemLocale = getResources().getConfiguration().locale;
        String strLanguage = systemLocale.getLanguage();
        // Copied into the field because the click listener reads this.strLanguage; the local
        // variable hides the field.
        this.strLanguage=strLanguage;
        // Any language other than "ko" gets the English images.
        if(strLanguage.equals("ko")) {
            imageView.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.bg_tutorial_kor_01));
        } else {
            imageView.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.bg_tutorial_eng01));
        }

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(BGTutorialActivity.this.strLanguage.equals("ko")) {
                    if(count==1) {
                        imageView.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.bg_tutorial_kor_02));
                    } else if(count==2) {
                        imageView.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.bg_tutorial_kor_03));
                    } else {
                        finish();
                    }
                } else {
                    if(count==1) {
                        imageView.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.bg_tutorial_eng02));
                    } else if(count==2) {
                        imageView.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.bg_tutorial_eng03));
                    } else {
                        finish();
                    }
                }
                // Also runs after finish, which does not matter since no further tap is handled.
                count++;
            }
        });

    }
}
