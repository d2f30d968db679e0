/*
 * Dagger module that supplies the application, the default EventBus, and one RestAdapter from
 * which both API client interfaces are made. The injects list names the classes the graph may
 * fill, so a new job or block that calls inject must be added to it. The endpoint is the
 * API_URL_SETTING system property, falling back to the production URL followed by api.
 */
package com.veltaren.android;

import com.veltaren.android.client.UdemyAPI;
import com.veltaren.android.client.UdemyAPI20;
import com.veltaren.android.client.helper.UdemyAPIRequestInterceptor;
import com.veltaren.android.helper.Constants;
import com.veltaren.android.helper.EnrollPaidCourseHelper;
import com.veltaren.android.job.GetCourse;
import com.veltaren.android.job.GetFraudUserJob;
import com.veltaren.android.job.SetupVisitJob;
import com.veltaren.android.job.UpdateMyCourses;

import dagger.Module;
import dagger.Provides;
import de.greenrobot.event.EventBus;

import javax.inject.Singleton;

import retrofit.RestAdapter;
import unnamed.PageLoaderSyncBlock;

@Module(injects = {UdemyApplication.class, SetupVisitJob.class, UpdateMyCourses.class, GetFraudUserJob.class,
        GetCourse.class, EnrollPaidCourseHelper.class, PageLoaderSyncBlock.class})
public class UdemyModule {
    private final UdemyApplication application;

    public UdemyModule(UdemyApplication application) {
        this.application = application;
    }

    @Provides
    UdemyApplication provideApplication() {
        return application;
    }

    @Provides
    EventBus provideEventBus() {
        // Not bound as a singleton here, but getDefault returns the process-wide bus, so every
        // consumer shares one.
        return EventBus.getDefault();
    }

    @Provides @Singleton
    RestAdapter provideRestAdapter() {
        // Built once; the interceptor reads static tokens on each request, so a change to them
        // applies to later requests without rebuilding the adapter.
        return new RestAdapter.Builder()
                .setEndpoint(System.getProperty(UdemyApplication.API_URL_SETTING, Constants.UDEMY_PROD_URL + "api"))
                .setRequestInterceptor(new UdemyAPIRequestInterceptor())
                .build();
    }

    @Provides @Singleton
    UdemyAPI.UdemyAPIClient provideApiClient(RestAdapter restAdapter) {
        // Both clients come from the one singleton adapter and so share its endpoint and
        // interceptor.
        return restAdapter.create(UdemyAPI.UdemyAPIClient.class);
    }

    @Provides @Singleton
    UdemyAPI20.UdemyAPI20Client provideApi20Client(RestAdapter restAdapter) {
        return restAdapter.create(UdemyAPI20.UdemyAPI20Client.class);
    }
}
