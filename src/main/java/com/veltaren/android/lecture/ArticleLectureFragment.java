/*
 * Shows an article lecture in a WebView created in code, inside LectureFragment's shared layout;
 * its touches go to an ArticleTouchListener that holds this fragment.
 */
package com.veltaren.android.lecture;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import unnamed.ArticleTouchListener;

public class ArticleLectureFragment extends LectureFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView article = new WebView(getActivity());
        article.setOnTouchListener(new ArticleTouchListener(this));
        return inflate(inflater, container, article);
    }
}
