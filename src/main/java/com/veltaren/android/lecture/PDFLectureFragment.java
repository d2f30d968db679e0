/*
 * Shows a PDF lecture page in an ImageView created in code, inside LectureFragment's shared
 * layout; its clicks go to a PdfLectureClickListener that holds this fragment.
 */
package com.veltaren.android.lecture;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import unnamed.PdfLectureClickListener;

public class PDFLectureFragment extends LectureFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView page = new ImageView(getActivity());
        page.setOnClickListener(new PdfLectureClickListener(this));
        return inflate(inflater, container, page);
    }
}
