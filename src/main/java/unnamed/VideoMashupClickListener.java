package unnamed;

import android.view.View;

import com.veltaren.android.helper.Constants;
import com.veltaren.android.lecture.VideoMashupLectureFragment;

public class VideoMashupClickListener implements View.OnClickListener {
   final VideoMashupLectureFragment fragment;

   public VideoMashupClickListener(VideoMashupLectureFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View v) {
      // The title reappears only when the stored orientation is 2 and the action bar is hidden. A
      // missing key reads as 1.
      if (fragment.getUserSharedPreferences().getInt(Constants.LECTURE_ORIENTATION, 1) == 2) {
         if (fragment.mLectureActionBarBg.getVisibility() == View.GONE) {
            fragment.showLandscapeLectureTitle();
         }
      }
      // Make sure the controller is visible.
      if (fragment.controller != null) {
         // The controller may not exist yet, so it is shown only when set.
         fragment.controller.show();
      }
   }
}
