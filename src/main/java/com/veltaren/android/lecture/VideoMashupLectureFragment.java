/*
 * Overriding clickListener is the only difference; view setup, the controller and the title bar
 * come from VideoLectureFragment.
 */
package com.veltaren.android.lecture;

import android.view.View;

import unnamed.VideoMashupClickListener;

/** A mashup lecture: its video answers a tap through its own listener. */
public class VideoMashupLectureFragment extends VideoLectureFragment {

    @Override
    View.OnClickListener clickListener() {
        return new VideoMashupClickListener(this);
    }
}
