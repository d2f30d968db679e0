package unnamed;

import android.content.res.Configuration;
import android.view.View;

import com.veltaren.android.helper.Constants;
import com.veltaren.android.lecture.VideoLectureFragment;

public class VideoLectureClickListener implements View.OnClickListener {
   final VideoLectureFragment fragment;

   public VideoLectureClickListener(VideoLectureFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View v) {
      // The title is shown only when the stored orientation is landscape and the bar is hidden. A
      // missing key reads as portrait.
      if (fragment.getUserSharedPreferences().getInt(Constants.LECTURE_ORIENTATION, Configuration.ORIENTATION_PORTRAIT) == Configuration.ORIENTATION_LANDSCAPE) {
         if (fragment.mLectureActionBarBg.getVisibility() == View.GONE) {
            fragment.showLandscapeLectureTitle();
         }
      }
      // Make sure the controller is visible.
      if (fragment.controller != null) {
         // The controller can be null, so it is shown only if set.
         fragment.controller.show();
      }
   }
}
