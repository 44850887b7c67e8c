/*
 * Root Dagger component for the app. It is built from NetworkModule, AppModule and BindsModule,
 * and every @Singleton binding lives as long as this component instance. The plus methods open
 * subcomponents that can use everything bound here. The inject overloads fill the @Inject members
 * of activities, fragments and a view that are created outside Dagger. Each screen that relies on
 * injected fields must call its matching inject before touching those fields.
 */
package com.dt.myshake.ui.di;

import com.dt.myshake.ui.di.bookmarked.BookmarkedEarthquakesComponent;
import com.dt.myshake.ui.di.bookmarked.BookmarkedEarthquakesModule;
import com.dt.myshake.ui.di.create_notification.CreateCustomNotificationComponent;
import com.dt.myshake.ui.di.create_notification.CreateCustomNotificationModule;
import com.dt.myshake.ui.di.edit_notification.EditCustomNotificationComponent;
import com.dt.myshake.ui.di.edit_notification.EditCustomNotificationModule;
import com.dt.myshake.ui.di.nearby.NearbyEarthquakesComponent;
import com.dt.myshake.ui.di.nearby.NearbyEarthquakesModule;
import com.dt.myshake.ui.di.recent.RecentEarthquakesComponent;
import com.dt.myshake.ui.di.recent.RecentEarthquakesModule;
import com.dt.myshake.ui.ui.base.DebugActivity;
import com.dt.myshake.ui.ui.base.LegalActivity;
import com.dt.myshake.ui.ui.base.PlusCodeActivity;
import com.dt.myshake.ui.ui.base.SettingsActivity;
import com.dt.myshake.ui.ui.base.SplashActivity;
import com.dt.myshake.ui.ui.earthquakes.EarthquakesDetectedFragment;
import com.dt.myshake.ui.ui.earthquakes.FilterActivity;
import com.dt.myshake.ui.ui.earthquakes.FullMapFragment;
import com.dt.myshake.ui.ui.earthquakes.HomeActivity;
import com.dt.myshake.ui.ui.earthquakes.LocationFeaturedFragment;
import com.dt.myshake.ui.ui.earthquakes.NearbyEarthquakesActivity;
import com.dt.myshake.ui.ui.earthquakes.OnboardingActivity;
import com.dt.myshake.ui.ui.eq_details.EarthquakeDetailsActivity;
import com.dt.myshake.ui.ui.experience_report.ExperiencePageBuildingsFragment;
import com.dt.myshake.ui.ui.experience_report.ExperiencePageRoadsFragment;
import com.dt.myshake.ui.ui.experience_report.ExperiencePageShakingFragment;
import com.dt.myshake.ui.ui.experience_report.ExperiencePageStartFragment;
import com.dt.myshake.ui.ui.experience_report.ExperienceReportActivity;
import com.dt.myshake.ui.ui.experience_report.ExperienceSubmittedFragment;
import com.dt.myshake.ui.ui.experience_report.ExperienceWrongLocationFragment;
import com.dt.myshake.ui.ui.experience_report.FeltShakingMapFragment;
import com.dt.myshake.ui.ui.experience_report.FeltShakingTimeFragment;
import com.dt.myshake.ui.ui.homebase.HomeBaseStarterActivity;
import com.dt.myshake.ui.ui.homebase.HomebaseActivity;
import com.dt.myshake.ui.ui.iris.SensorMonitorActivity;
import com.dt.myshake.ui.ui.my_data.MyDataActivity;
import com.dt.myshake.ui.ui.notifications.GlobalNotificationActivity;
import com.dt.myshake.ui.ui.notifications.NearbyNotificationActivity;
import com.dt.myshake.ui.ui.notifications.NotificationsActivity;
import com.dt.myshake.ui.ui.search.SearchActivity;
import com.dt.myshake.ui.ui.sensor.SensorActivity;
import com.dt.myshake.ui.ui.settings.HelpActivity;
import com.dt.myshake.ui.ui.settings.HelpWebActivity;
import com.dt.myshake.ui.ui.settings.SafetyActivity;
import com.dt.myshake.ui.ui.shelter.ShelterMapActivity;
import com.dt.myshake.ui.ui.views.EqDetailsMapView;
import com.dt.myshake.ui.ui.whatsnew.WhatsNewActivity;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Main Application Component
 */

@Singleton
@Component(modules = {
        NetworkModule.class,
        AppModule.class,
        BindsModule.class})
public interface AppComponent {

    // Each plus call builds a new subcomponent from the given module. That subcomponent sees all
    // of this component's bindings, including its singletons, plus the module's own.
    BookmarkedEarthquakesComponent plus(BookmarkedEarthquakesModule module);

    RecentEarthquakesComponent plus(RecentEarthquakesModule module);

    NearbyEarthquakesComponent plus(NearbyEarthquakesModule module);

    // Creating and editing custom notifications get separate subcomponents, so an object scoped to
    // one is not shared with the other or with a second plus call.
    CreateCustomNotificationComponent plus(CreateCustomNotificationModule module);

    EditCustomNotificationComponent plus(EditCustomNotificationModule module);

    // Fills the @Inject fields and methods of the passed object and its superclasses; until then
    // those fields are null. Dagger uses the parameter's static type, so a subclass passed as its
    // parent type gets only the parent's members injected.
    void inject(SplashActivity splashActivity);

    void inject(HomeActivity homeActivity);

    void inject(OnboardingActivity onboardingActivity);

    void inject(ExperienceReportActivity experienceReportActivity);

    // Each fragment has its own overload. A new screen with @Inject fields needs a new overload
    // here, or no call can inject that type.
    void inject(ExperienceSubmittedFragment experienceSubmittedFragment);

    void inject(ExperiencePageRoadsFragment experiencePageRoadsFragment);

    void inject(ExperiencePageBuildingsFragment experiencePageBuildingsFragment);

    void inject(ExperiencePageStartFragment experiencePageStartFragment);

    void inject(ExperiencePageShakingFragment experiencePageShakingFragment);

    void inject(EarthquakesDetectedFragment earthquakesDetectedFragment);

    void inject(LocationFeaturedFragment locationFeaturedFragment);

    void inject(MyDataActivity myDataActivity);

    void inject(SettingsActivity settingsActivity);

    void inject(ExperienceWrongLocationFragment experienceWrongLocationFragment);

    void inject(PlusCodeActivity plusCodeActivity);

    void inject(EarthquakeDetailsActivity earthquakeDetailsActivity);

    void inject(FullMapFragment fullMapFragment);

    void inject(FeltShakingMapFragment feltShakingMapFragment);

    void inject(FeltShakingTimeFragment feltShakingTimeFragment);

    void inject(SensorActivity sensorActivity);

    void inject(HelpWebActivity helpWebActivity);

    void inject(HelpActivity helpActivity);

    void inject(WhatsNewActivity whatsNewActivity);

    void inject(ShelterMapActivity shelterMapActivity);

    // Views can be member-injected as well. The view must make this call itself, because Dagger
    // does not construct it.
    void inject(EqDetailsMapView eqDetailsMapView);

    void inject(DebugActivity debugActivity);

    void inject(SafetyActivity safetyActivity);

    void inject(NotificationsActivity notificationsActivity);

    void inject(GlobalNotificationActivity globalNotificationActivity);

    void inject(NearbyNotificationActivity nearbyNotificationActivity);

    void inject(FilterActivity filterActivity);

    void inject(HomebaseActivity homebaseActivity);

    void inject(HomeBaseStarterActivity homeBaseStarterActivity);

    void inject(SearchActivity searchActivity);

    void inject(SensorMonitorActivity sensorMonitorActivity);

    void inject(NearbyEarthquakesActivity nearbyEarthquakesActivity);

    void inject(LegalActivity legalActivity);

    // Fully qualified because two different classes share the simple name
    // LocationFeaturedFragment. Overload resolution picks this method for the legal one and the
    // one above for the earthquakes one.
    void inject(com.dt.myshake.ui.ui.legal.LocationFeaturedFragment locationFeaturedFragment);

}
