package unnamed;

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
      // The title reappears only when the stored orientation is 2 and the bar is gone. A missing
      // key reads as 1.
      if (fragment.getUserSharedPreferences().getInt(Constants.LECTURE_ORIENTATION, 1) == 2) {
         if (fragment.mLectureActionBarBg.getVisibility() == View.GONE) {
            fragment.showLandscapeLectureTitle();
         }
      }
   }
}
