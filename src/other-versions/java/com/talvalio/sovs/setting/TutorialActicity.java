/*
 * Shows a full-screen tutorial as a swipeable pager of three pages, each a TutorialFragment built
 * from a shared TutorialData list, with a dot indicator that follows the selected page. The close
 * button, like the finish button on the last page, reads a flag through CameraActivity.mCont. If
 * that flag is not yet set, it stores the flag and starts CameraActivity; it then finishes this
 * activity either way. This works only while mCont holds a CameraActivity instance.
 */
package com.talvalio.sovs.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.crashlytics.android.Crashlytics;
import com.dev.sacot41.scviewpager.DotsView;
import com.dev.sacot41.scviewpager.SCViewPager;
import com.talvalio.sovs.R;
import com.talvalio.sovs.camera.CameraActivity;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;

public class TutorialActicity extends AppCompatActivity {
    private int NUM_PAGES = 4;
    private MPagerAdapter mPageAdapter;
    private SCViewPager mViewPager;
    private DotsView mDotsView;
    ImageView imageViewClose;
    private ArrayList<TutorialData> datas;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        // Sets fullscreen flags on the window before the layout is set, so the tutorial covers the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_tutorial_acticity);

        datas = new ArrayList<TutorialData>();

        datas.add(new TutorialData(R.raw.tutorial_1,getString(R.string.tutorial1),false));
        datas.add(new TutorialData(R.raw.tutorial_2,getString(R.string.tutorial2),false));
        // Only the third page has hasNextBtn set, so only that page's fragment shows the finish
        // button.
        datas.add(new TutorialData(R.raw.tutorial_3,getString(R.string.tutorial3),true));


        imageViewClose = (ImageView) findViewById(R.id.close);
        imageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mCont must be a CameraActivity, or the cast throws ClassCastException. When the
                // flag is false, as on a first run, the flag is saved as true and CameraActivity
                // is started, so later closes only finish this screen.
                if(!((CameraActivity)CameraActivity.mCont).getPreferences("sovsSettings", "defaltKey")) {
                    Intent intent=new Intent(getApplicationContext(), CameraActivity.class);

                    ((CameraActivity)CameraActivity.mCont).savePreferences("sovsSettings", "defaltKey", true);
                    startActivity(intent);
                    finish();
                }
                finish();
            }
        });

        mViewPager = (SCViewPager) findViewById(R.id.viewpager_tutorial);
        mDotsView = (DotsView) findViewById(R.id.dotsview_tutorial);

        mDotsView.setDotRessource(R.drawable.yellowdot,R.drawable.whitedot);
        // The dots and the adapter both take datas.size(), three here, so the indicator count
        // matches the page count.
        mDotsView.setNumberOfPage(datas.size());
        mPageAdapter = new MPagerAdapter(getSupportFragmentManager(),datas);
        mPageAdapter.setNumberOfPage(datas.size());
        mPageAdapter.setFragmentBackgroundColor(R.color.theme_100);
        mViewPager.setAdapter(mPageAdapter);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Moves the highlight to match the page, so swiping to index 2 selects the third
                // dot.
                mDotsView.selectDot(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

}
