package unnamed;

import android.content.res.Configuration;
import android.view.View;

import com.veltaren.android.helper.Constants;
import com.veltaren.android.lecture.PDFLectureFragment;

public class PdfLectureClickListener implements View.OnClickListener {
   final PDFLectureFragment fragment;

   public PdfLectureClickListener(PDFLectureFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View v) {
      // The title reappears only when the stored orientation is landscape and the bar is gone. A
      // missing key reads as portrait.
      if (fragment.getUserSharedPreferences().getInt(Constants.LECTURE_ORIENTATION, Configuration.ORIENTATION_PORTRAIT) == Configuration.ORIENTATION_LANDSCAPE) {
         if (fragment.mLectureActionBarBg.getVisibility() == View.GONE) {
            fragment.showLandscapeLectureTitle();
         }
      }
   }
}
