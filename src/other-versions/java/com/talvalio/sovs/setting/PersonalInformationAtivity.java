/*
 * Shows one screen of static text with a back control that finishes the activity.
 */
package com.talvalio.sovs.setting;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.talvalio.sovs.R;

import io.fabric.sdk.android.Fabric;

public class PersonalInformationAtivity extends AppCompatActivity {
    TextView textView;
    TextView textViewCansle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Crashlytics is started before the layout is inflated, as in the other settings screens.
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_personal_information_ativity);

        textView = (TextView)findViewById(R.id.text);
        textViewCansle = (TextView)findViewById(R.id.back);

        // The back control only closes this screen and returns to whichever activity started it;
        // nothing is saved.
        textViewCansle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The text is the privacy_policy_body string resource; the settings screen shows it too.
        textView.setText(R.string.privacy_policy_body);
    }
}
