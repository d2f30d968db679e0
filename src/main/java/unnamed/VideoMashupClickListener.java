package unnamed;

import android.content.res.Configuration;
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
      // The title reappears only when the stored orientation is landscape and the action bar is
      // hidden. A missing key reads as portrait.
      if (fragment.getUserSharedPreferences().getInt(Constants.LECTURE_ORIENTATION, Configuration.ORIENTATION_PORTRAIT) == Configuration.ORIENTATION_LANDSCAPE) {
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
