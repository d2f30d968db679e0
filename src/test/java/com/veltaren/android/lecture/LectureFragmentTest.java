/*
 * Opens LectureActivity for each asset type and checks the title bar background
 * mLectureActionBarBg. In landscape it starts hidden; a tap on the lecture content shows it, along
 * with the video controller for video types; it hides again after TITLE_SHOW_TIME. In portrait it
 * stays visible. Time passes only by idling the main looper.
 */
package com.veltaren.android.lecture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veltaren.android.AppTestBase;
import com.veltaren.android.R;
import com.veltaren.android.helper.Constants;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class LectureFragmentTest extends AppTestBase {

    private LectureFragment open(String assetType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LectureActivity.class)
                .putExtra(LectureActivity.EXTRA_ASSET_TYPE, assetType).putExtra(LectureActivity.EXTRA_TITLE, "Intro");
        LectureActivity activity = Robolectric.buildActivity(LectureActivity.class, intent).setup().get();
        // The fragment is looked up in android.R.id.content, and the cast fails if a fragment of
        // another type is there.
        return (LectureFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
    }

    private void tap(LectureFragment fragment) {
        // The tap goes to the first child of the fragment's root view.
        View content = ((ViewGroup) fragment.getView()).getChildAt(0);
        if (fragment instanceof ArticleLectureFragment) {
            // Article lectures are tapped with a raw ACTION_UP touch and the other types with
            // performClick. The test relies on each type reacting to its own form of tap.
            content.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        } else {
            content.performClick();
        }
    }

    @Test
    public void tapInLandscapeShowsTheTitleForAWhileAndTheVideoController() {
        // "+land" adds landscape to the current qualifiers, and it holds for every fragment opened
        // in the loop.
        RuntimeEnvironment.setQualifiers("+land");
        for (String assetType : new String[]{"Article", "PDF", "Video", "VideoMashup"}) {
            LectureFragment fragment = open(assetType);
            // 2 is the value of Configuration.ORIENTATION_LANDSCAPE.
            assertEquals(2, fragment.getUserSharedPreferences().getInt(Constants.LECTURE_ORIENTATION, 0));
            assertEquals(assetType, View.GONE, fragment.mLectureActionBarBg.getVisibility());
            tap(fragment);
            assertEquals(assetType, View.VISIBLE, fragment.mLectureActionBarBg.getVisibility());
            if (fragment instanceof VideoLectureFragment) {
                assertTrue(assetType, ((VideoLectureFragment) fragment).controller.isShowing());
            }
            // Idling exactly TITLE_SHOW_TIME hides the title again, so the hide runs no later than
            // that delay after the tap.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(LectureFragment.TITLE_SHOW_TIME));
            assertEquals(assetType, View.GONE, fragment.mLectureActionBarBg.getVisibility());
        }
    }

    @Test
    public void inPortraitTheTitleStays() {
        LectureFragment fragment = open("PDF");
        // In portrait the title shows the text passed as EXTRA_TITLE.
        assertEquals("Intro", ((TextView) fragment.getView().findViewById(R.id.lecture_title)).getText().toString());
        assertEquals(View.VISIBLE, fragment.mLectureActionBarBg.getVisibility());
        tap(fragment);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(LectureFragment.TITLE_SHOW_TIME));
        assertEquals(View.VISIBLE, fragment.mLectureActionBarBg.getVisibility());
    }
}
