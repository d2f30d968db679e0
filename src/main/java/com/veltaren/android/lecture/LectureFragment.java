/*
 * Base for lecture fragments. Subclasses build their content view and pass it to inflate, which
 * places it in the lecture layout, sets the title from the activity's intent, records the
 * orientation in the user preferences and sets the bar's visibility. mLectureActionBarBg is null
 * until inflate runs, so showLandscapeLectureTitle and hideTitle need onCreateView to have run.
 * Repeated calls to showLandscapeLectureTitle share one pending hide.
 */
package com.veltaren.android.lecture;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veltaren.android.R;
import com.veltaren.android.helper.Constants;

/**
 * A lecture's content under its title bar. In landscape the bar is hidden, and a tap shows it
 * until TITLE_SHOW_TIME has passed.
 */
public abstract class LectureFragment extends Fragment {
    static final long TITLE_SHOW_TIME = 3000;

    public View mLectureActionBarBg;

    /**
     * Bound to the main looper, so hideTitle always touches the view on the UI thread, whichever
     * thread posts it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable hideTitle = new Runnable() {
        @Override
        public void run() {
            mLectureActionBarBg.setVisibility(View.GONE);
        }
    };

    /** The lecture layout with the content view under the title bar; stores the orientation. */
    protected View inflate(LayoutInflater inflater, ViewGroup container, View content) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_lecture, container, false);
        // Index 0 puts the content before the layout's own children.
        view.addView(content, 0);
        mLectureActionBarBg = view.findViewById(R.id.lecture_action_bar_bg);
        ((TextView) view.findViewById(R.id.lecture_title)).setText(getActivity().getIntent().getStringExtra(LectureActivity.EXTRA_TITLE));
        int orientation = getResources().getConfiguration().orientation;
        // commit writes synchronously on the UI thread each time the view is created, e.g. after
        // every rotation.
        getUserSharedPreferences().edit().putInt(Constants.LECTURE_ORIENTATION, orientation).commit();
        mLectureActionBarBg.setVisibility(orientation == Configuration.ORIENTATION_LANDSCAPE ? View.GONE : View.VISIBLE);
        return view;
    }

    public SharedPreferences getUserSharedPreferences() {
        return getActivity().getSharedPreferences(Constants.USER_INFO_PREF_STR, Context.MODE_PRIVATE);
    }

    public void showLandscapeLectureTitle() {
        mLectureActionBarBg.setVisibility(View.VISIBLE);
        // Removing the pending hide first means only the newest call counts: calls at 0 and 2000
        // ms hide the bar at 5000 ms, not at 3000.
        handler.removeCallbacks(hideTitle);
        handler.postDelayed(hideTitle, TITLE_SHOW_TIME);
    }
}
