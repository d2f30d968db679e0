/*
 * Video lecture: a VideoView with a MediaController anchored to it, wrapped in the lecture layout.
 * clickListener is the hook that subclasses override to change how a tap is handled.
 */
package com.veltaren.android.lecture;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.VideoView;

import unnamed.VideoLectureClickListener;

public class VideoLectureFragment extends LectureFragment {
    /**
     * Replaced by a new controller on every onCreateView.
     */
    public MediaController controller;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        VideoView video = new VideoView(getActivity());
        controller = new MediaController(getActivity());
        controller.setMediaPlayer(video);
        controller.setAnchorView(video);
        video.setMediaController(controller);
        // Called during onCreateView, so an override can rely only on state that exists at that
        // point.
        video.setOnClickListener(clickListener());
        return inflate(inflater, container, video);
    }

    View.OnClickListener clickListener() {
        return new VideoLectureClickListener(this);
    }
}
