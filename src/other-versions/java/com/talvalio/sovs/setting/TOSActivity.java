package com.talvalio.sovs.setting;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.talvalio.sovs.R;

import io.fabric.sdk.android.Fabric;

/**
 * Screen that only shows the terms of use text and a back control; it keeps no state of its own.
 */
public class TOSActivity extends AppCompatActivity {

    TextView textView,textViewCansle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Crash reporting is started before the layout is inflated, so a failure while setting up
        // the views is also reported.
        Fabric.with(this, new Crashlytics());
        // The layout must be set before the findViewById calls below; otherwise they return null
        // and the listener and setText calls throw.
        setContentView(R.layout.activity_tos);

        textView = (TextView) findViewById(R.id.text);
        textViewCansle = (TextView) findViewById(R.id.back);
        // Back just closes this screen and returns to whichever screen opened it; no result is
        // passed back.
        textViewCansle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The text is the terms_of_use_body string resource; the settings screen shows it too.
        // This replaces any text the layout gives this view, so the layout text never shows once
        // onCreate finishes.
        textView.setText(R.string.terms_of_use_body);
    }
}
