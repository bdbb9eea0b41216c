package com.talvalio.sovs.setting;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.talvalio.sovs.R;

import io.fabric.sdk.android.Fabric;

/**
 * Displays a fixed privacy-policy text. It reads no preferences and makes no network calls. The
 * only action is the back control, which closes the screen.
 */
public class PersonalInformationAtivity extends AppCompatActivity {
    TextView textView;
    TextView textViewCansle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Crashlytics is started before setContentView, so a crash while inflating this layout is
        // already reported.
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_personal_information_ativity);

        // Both ids must exist in activity_personal_information_ativity. If one is missing,
        // findViewById returns null, and setOnClickListener or setText below throws
        // NullPointerException.
        textView = (TextView)findViewById(R.id.text);
        textViewCansle = (TextView)findViewById(R.id.back);

        // Finishing returns to whichever screen started this one, normally SettingActivity through
        // its personal_btn row.
        textViewCansle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The whole policy is one English literal rather than a string resource, so it is not
        // localised. Any wording change needs a code edit and a new build, including the
        // modification date and contact address inside it. Single "\n" breaks separate lines, and
        // "\n\n" separates numbered sections in the TextView. The literal mixes escaped straight
        // quotes with curly quotes and apostrophes, so the source must be compiled as UTF-8 for
        // them to show correctly.
        String text ="SOVS Privacy Policy\n" +
                "Last Modified: March 14, 2018\n" +
                "Welcome to SOVS Co., Ltd. (\"SOVS,\" \"we,\" \"us\" or \"our\"). Our Privacy Policy explains how we and some of the company we work with collect, use, share and protect information in relation to our mobile services, and any other services we provide (collectively, the “Services” or “SOVS”).\n" +
                "\n" +
                "1. Information We collect\n" +
                "1) Information you directly provide us\n" +
                "Your username, password, an email address we can contact you at, a phone number, and your name. We do not require that you provide us with your user profile (e.g., Real name, picture).\n" +
                "2) Information you provide us when you use our services\n" +
                "Because SOVS is about providing communication tool between photographer and photographee, there is some information we collect when you access our Services, which we use all the other purposes described in this privacy policy. We explain all this below:\n" +
                "equipment identifier, operation system, hardware version, equipment set-up, log data, use time, preference, advertisement environment, visited pages regarding service use of users, camera and photos, location information, analytics information\n" +
                "\n" +
                "2. How We Use Information\n" +
                "We provide you with an amazing set of Services that we improve with the information we collect. But we do a lot more as well, such as:\n" +
                "Provide and deliver the products, services, and functionality that you request, process transactions, and send you related information; \n" +
                "Monitor and analyze trends and usage;\n" +
                "Develop, improve, and refine products, services, and functionality;\n" +
                "Carry out any other purpose for which the information was collected.\n" +
                "\n" +
                "3. How We Share Information\n" +
                "Here’s the type of information we may share about you with others and how we do so:\n" +
                "With respect to jointly offered Services or functionality or services offered separately by other companies through our Services, we may share information about you with business partners to provide the Services and functionality you request and to communicate with you about those Services;\n" +
                "We may share information about you in response to legal process or a request for information if we believe disclosure is consistent with, or required by, any applicable law, rule, or regulation; to investigate or remedy potential violations of our user agreements or policies, or to protect the rights, property, and safety of us, our users, or others; or in connection with, or during negotiations of, any merger, sale of company assets, financing, or acquisition of all or a portion of our business to another company.\n" +
                "We may share information about you with your consent or at your direction, or as otherwise provided in this privacy policy.\n" +
                "We may also share aggregated or de-identified information, which cannot reasonably be used to identify you.\n" +
                "The Services may also contain third-party links or be a co-branded or third-party-branded Service that’s being provided jointly with or by another company. By going to those links or by using a co-branded or third-party-branded Service, you may be providing personal information directly to the third party, us, or both. You acknowledge and agree that we are not responsible for how those third parties collect or use your information. As always, we encourage you to review the privacy policies of every third-party website or service that you visit or use, including those third parties you interact with through our Services.\n" +
                "\n" +
                "4. Use of 3rd Party Analytics\n" +
                "SOVS use a tool called “Firebase” to collect information about use of this app. Firebase collects information such as how often users visit this app, what pages they visit when they do so, and what other apps they used prior to coming to this app. We use the information it gets from Firebase only to improve this app. We do not combine the information collected through the use of Firebase with personally identifiable information. Firebase’s ability to use and share information collected by Firebase about your visits to this app is restricted by the Firebase Terms of Service and the Firebase Privacy Policy.\n" +
                "\n" +
                "5. Children’s Privacy\n" +
                "SOVS respect the privacy of children under the terms of COPPA. We do not knowingly collect or solicit any information from anyone under the age of 13 or knowingly allow such persons to register for the Service. The Service and its content are not directed at children under the age of 13. In the event that we learn that we have collected personal information from a child under age 13 without parental consent, we will delete that information as quickly as possible. If you believe that we might have any information from or about a child under 13, please contact us via contact@camera-app.example\n" +
                "\n" +
                "6. Change to Our Privacy Policy\n" +
                "SOVS may modify or update this Privacy Policy from time to time, so please review it periodically. We may provide you additional forms of notice of modifications or updates as appropriate under the circumstances. Your continued use of SOVS or the Service after any modification to this Privacy Policy will constitute your acceptance of such modification.\n";

        textView.setText(text);
    }
}
