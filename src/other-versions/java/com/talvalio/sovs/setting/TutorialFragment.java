/*
 * Renders one tutorial page. create packs the whole page list and an index into the fragment
 * arguments, onCreateView inflates the layout and finds its views, and onStart, which runs after
 * those views exist, reads the arguments back. onStart then loads the page's GIF with Glide, sets
 * the caption, and, for pages flagged hasNextBtn, shows a finish button. That button does the same
 * preference check and CameraActivity launch as the tutorial's close button.
 */
package com.talvalio.sovs.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.talvalio.sovs.R;
import com.talvalio.sovs.camera.CameraActivity;

import java.util.ArrayList;

public class TutorialFragment extends Fragment {
    private int position;
    ImageView imageView;
    TextView textView;
    RelativeLayout relativeLayoutBtn;

    ArrayList<TutorialData> mDatas;

    /**
     * Android recreates fragments through this no-argument constructor, so all page state comes
     * from the arguments bundle instead.
     */
    public TutorialFragment() {

    }

    /**
     * Each fragment gets the full list and picks its own item, so page_num must lie between 0 and
     * size minus 1, or the get calls in onStart throw.
     */
    public static TutorialFragment create(ArrayList<TutorialData> datas, int page_num) {
        TutorialFragment fragment = new TutorialFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("datas",datas);
        bundle.putInt("position", page_num);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the GIF and caption are set again whenever the fragment returns
        // to the foreground.
        mDatas = (ArrayList<TutorialData>) getArguments().getSerializable("datas");
        position = getArguments().getInt("position");
        // DiskCacheStrategy.SOURCE keeps the raw GIF data on disk, so reloads skip decoding the
        // resource again.
        Glide.with(getContext()).load(mDatas.get(position).image).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
        textView.setText(mDatas.get(position).text);
        // There is no else branch, so pages without the flag keep whatever visibility the layout
        // gives the button.
        if(mDatas.get(position).hasNextBtn) {
            relativeLayoutBtn.setVisibility(View.VISIBLE);
            relativeLayoutBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is set only on the first finish; every path then ends the hosting
                    // activity.
                    if(!((CameraActivity)CameraActivity.mCont).getPreferences("sovsSettings", "defaltKey")) {
                        Intent intent=new Intent(getActivity(), CameraActivity.class);

                        ((CameraActivity)CameraActivity.mCont).savePreferences("sovsSettings", "defaltKey", true);
                        startActivity(intent);
                        getActivity().finish();
                    }
                    getActivity().finish();
                }
            });
        }
    }
    /**
     * Set up the UI for the fragment
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(
                R.layout.toturial_fragment, container, false);
        imageView = (ImageView) rootView.findViewById(R.id.tutorial_image);
        textView = (TextView) rootView.findViewById(R.id.tutorial_text);
        relativeLayoutBtn = (RelativeLayout) rootView.findViewById(R.id.finish_btn);

        return rootView;
    }




}
