package unnamed;

import android.content.res.Configuration;
import android.view.MotionEvent;
import android.view.View;

import com.veltaren.android.helper.Constants;
import com.veltaren.android.lecture.ArticleLectureFragment;

public class ArticleTouchListener implements View.OnTouchListener {
   final ArticleLectureFragment fragment;

   public ArticleTouchListener(ArticleLectureFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public boolean onTouch(View v, MotionEvent event) {
      // Only address 'up' events.
      if (event.getAction() == MotionEvent.ACTION_UP) {
         // The title is re-shown only when the stored orientation is landscape and the bar is
         // hidden. A missing key reads as portrait.
         if (fragment.getUserSharedPreferences().getInt(Constants.LECTURE_ORIENTATION, Configuration.ORIENTATION_PORTRAIT) == Configuration.ORIENTATION_LANDSCAPE) {
            if (fragment.mLectureActionBarBg.getVisibility() == View.GONE) {
               fragment.showLandscapeLectureTitle();
            }
         }
      }
      // Returning false leaves the touch unconsumed, so the view's own handling still runs.
      return false;
   }
}
