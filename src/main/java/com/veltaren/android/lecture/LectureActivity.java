/*
 * Reads the asset type extra to choose a lecture fragment and places it in the content area; the
 * fragment itself reads the title extra.
 */
package com.veltaren.android.lecture;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

/**
 * Shows one lecture in the fragment for its asset type, with the lecture's title.
 */
public class LectureActivity extends Activity {
    public static final String EXTRA_ASSET_TYPE = "assetType";
    public static final String EXTRA_TITLE = "title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation: after a restart the fragment manager restores the fragment, and
        // adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(android.R.id.content, fragmentFor(getIntent().getStringExtra(EXTRA_ASSET_TYPE))).commit();
        }
    }

    private static Fragment fragmentFor(String assetType) {
        // A missing extra makes the String switch throw a NullPointerException; any other unknown
        // type gets the video fragment, e.g. "Audio" opens VideoLectureFragment.
        switch (assetType) {
            case "Article":
                return new ArticleLectureFragment();
            case "PDF":
                return new PDFLectureFragment();
            case "VideoMashup":
                return new VideoMashupLectureFragment();
            default:
                return new VideoLectureFragment();
        }
    }
}
