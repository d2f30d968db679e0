/*
 * Handles the visit setup response. A visit with a non-blank hash becomes the interceptor's visit
 * token, is stored in preferences and extends the refresh timer. The visitor hash and country id
 * are stored too when present and non-blank. Failures are only logged.
 */
package unnamed;

import com.veltaren.android.client.helper.UdemyAPIRequestInterceptor;
import com.veltaren.android.dao.model.Visit;
import com.veltaren.android.helper.Constants;
import com.veltaren.android.helper.L;
import com.veltaren.android.job.SetupVisitJob;

import org.apache.commons.lang3.StringUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class VisitSetupCallback implements Callback<Visit> {
	final SetupVisitJob job;

	public VisitSetupCallback(SetupVisitJob job) {
		this.job = job;
	}

	@Override
	public void success(Visit visit, Response response) {
		applyVisit(visit, response);
	}

	public void applyVisit(Visit visit, Response response) {
		// A null visit or blank hash changes nothing, so any visitor or country it carries is
		// ignored as well.
		if (visit != null && StringUtils.isNotBlank(visit.getHash())) {
			UdemyAPIRequestInterceptor.visitToken = visit.getHash();
			this.job.application.addToSharedPref(Constants.VISIT_TOKEN_KEY,
					UdemyAPIRequestInterceptor.visitToken);
			// extend our expire time
			SetupVisitJob
					.updateVisitRefreshTimer(this.job.application);

			if (visit.getVisitor() != null
					&& StringUtils.isNotBlank(visit.getVisitor().getHash())) {
				// The visitor token is replaced only by a new non-blank hash; otherwise the
				// earlier value stays.
				UdemyAPIRequestInterceptor.visitorToken = visit.getVisitor()
						.getHash();
				this.job.application.addToSharedPref(Constants.VISITOR_TOKEN_KEY,
						UdemyAPIRequestInterceptor.visitorToken);
			}

			if (visit.getCountry() != null
					&& StringUtils.isNotBlank(visit.getCountry().getId())) {
				this.job.application.addToSharedPref(
						Constants.USER_COUNTRY_KEY, visit.getCountry()
								.getId());
			}
		}
	}

	@Override
	public void failure(RetrofitError error) {
		L.e(error);
	}
}
