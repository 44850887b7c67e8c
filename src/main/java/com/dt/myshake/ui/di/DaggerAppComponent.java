/*
 * Wires presenters, models and shared services into the app's activities, fragments and one custom
 * view, using Dagger's runtime helpers. A caller gets a Builder, must supply an AppModule and may
 * supply a NetworkModule, and build() returns an AppComponentImpl. That object's initialize step
 * links a chain of providers once. Those wrapped in DoubleCheck hand out one cached instance for
 * the life of that graph, while per-screen presenters are built fresh on each injection. The plus
 * methods open child graphs for list and custom-notification screens that read the parent's cached
 * providers, so a parent graph must exist before any child can.
 */
package com.dt.myshake.ui.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.dt.myshake.ui.di.bookmarked.BookmarkedEarthquakesComponent;
import com.dt.myshake.ui.di.bookmarked.BookmarkedEarthquakesModule;
import com.dt.myshake.ui.di.bookmarked.BookmarkedEarthquakesModule_ProvidesPresenterFactory;
import com.dt.myshake.ui.di.create_notification.CreateCustomNotificationComponent;
import com.dt.myshake.ui.di.create_notification.CreateCustomNotificationModule;
import com.dt.myshake.ui.di.create_notification.CreateCustomNotificationModule_ProvidesCreateNotification1PresenterFactory;
import com.dt.myshake.ui.di.create_notification.CreateCustomNotificationModule_ProvidesCreateNotification2PresenterFactory;
import com.dt.myshake.ui.di.edit_notification.EditCustomNotificationComponent;
import com.dt.myshake.ui.di.edit_notification.EditCustomNotificationModule;
import com.dt.myshake.ui.di.edit_notification.EditCustomNotificationModule_ProvidesCreateNotification1PresenterFactory;
import com.dt.myshake.ui.di.edit_notification.EditCustomNotificationModule_ProvidesCreateNotification2PresenterFactory;
import com.dt.myshake.ui.di.nearby.NearbyEarthquakesComponent;
import com.dt.myshake.ui.di.nearby.NearbyEarthquakesModule;
import com.dt.myshake.ui.di.nearby.NearbyEarthquakesModule_ProvidesPresenterFactory;
import com.dt.myshake.ui.di.recent.RecentEarthquakesComponent;
import com.dt.myshake.ui.di.recent.RecentEarthquakesModule;
import com.dt.myshake.ui.di.recent.RecentEarthquakesModule_ProvidesPresenterFactory;
import com.dt.myshake.ui.mvp.base.BasePresenter_MembersInjector;
import com.dt.myshake.ui.mvp.earthquakes.EarthquakesPresenter;
import com.dt.myshake.ui.mvp.earthquakes.HomePresenter;
import com.dt.myshake.ui.mvp.earthquakes.HomePresenter_Factory;
import com.dt.myshake.ui.mvp.earthquakes.list.DetectedEarthquakesModel;
import com.dt.myshake.ui.mvp.earthquakes.list.DetectedEarthquakesModel_Factory;
import com.dt.myshake.ui.mvp.earthquakes.list.EarthquakesDetectedPresenter;
import com.dt.myshake.ui.mvp.earthquakes.list.EarthquakesDetectedPresenter_Factory;
import com.dt.myshake.ui.mvp.earthquakes.list.ListContract;
import com.dt.myshake.ui.mvp.earthquakes.map.MapModel;
import com.dt.myshake.ui.mvp.earthquakes.map.MapModel_Factory;
import com.dt.myshake.ui.mvp.earthquakes.map.MapPresenter;
import com.dt.myshake.ui.mvp.earthquakes.map.MapPresenter_Factory;
import com.dt.myshake.ui.mvp.eq_details.EqDetailsMapPresenter;
import com.dt.myshake.ui.mvp.eq_details.EqDetailsMapPresenter_Factory;
import com.dt.myshake.ui.mvp.eq_details.EqDetailsModel;
import com.dt.myshake.ui.mvp.eq_details.EqDetailsModel_Factory;
import com.dt.myshake.ui.mvp.eq_details.EqDetailsPresenter;
import com.dt.myshake.ui.mvp.eq_details.EqDetailsPresenter_Factory;
import com.dt.myshake.ui.mvp.experience_report.ExperienceModel;
import com.dt.myshake.ui.mvp.experience_report.ExperienceModel_Factory;
import com.dt.myshake.ui.mvp.experience_report.ExperiencePresenter;
import com.dt.myshake.ui.mvp.experience_report.ExperiencePresenter_Factory;
import com.dt.myshake.ui.mvp.experience_report.pages.ExperienceBuildingsPresenter;
import com.dt.myshake.ui.mvp.experience_report.pages.ExperienceBuildingsPresenter_Factory;
import com.dt.myshake.ui.mvp.experience_report.pages.ExperienceRoadsPresenter;
import com.dt.myshake.ui.mvp.experience_report.pages.ExperienceRoadsPresenter_Factory;
import com.dt.myshake.ui.mvp.experience_report.pages.ExperienceShakingPresenter;
import com.dt.myshake.ui.mvp.experience_report.pages.ExperienceShakingPresenter_Factory;
import com.dt.myshake.ui.mvp.experience_report.pages.ExperienceStartPresenter;
import com.dt.myshake.ui.mvp.experience_report.pages.ExperienceStartPresenter_Factory;
import com.dt.myshake.ui.mvp.experience_report.pages.ExperienceSubmittedPresenter;
import com.dt.myshake.ui.mvp.experience_report.pages.ExperienceSubmittedPresenter_Factory;
import com.dt.myshake.ui.mvp.experience_report.pages.ExperienceWrongLocationPresenter;
import com.dt.myshake.ui.mvp.experience_report.pages.ExperienceWrongLocationPresenter_Factory;
import com.dt.myshake.ui.mvp.experience_report.pages.FeltShakingMapPresenter;
import com.dt.myshake.ui.mvp.experience_report.pages.FeltShakingMapPresenter_Factory;
import com.dt.myshake.ui.mvp.experience_report.pages.FeltShakingTimePresenter;
import com.dt.myshake.ui.mvp.experience_report.pages.FeltShakingTimePresenter_Factory;
import com.dt.myshake.ui.mvp.filter.FilterModel;
import com.dt.myshake.ui.mvp.filter.FilterModel_Factory;
import com.dt.myshake.ui.mvp.filter.FilterPresenter;
import com.dt.myshake.ui.mvp.filter.FilterPresenter_Factory;
import com.dt.myshake.ui.mvp.help.HelpWebModel;
import com.dt.myshake.ui.mvp.help.HelpWebModel_Factory;
import com.dt.myshake.ui.mvp.help.HelpWebPresenter;
import com.dt.myshake.ui.mvp.help.HelpWebPresenter_Factory;
import com.dt.myshake.ui.mvp.homebase.HomebaseModel;
import com.dt.myshake.ui.mvp.homebase.HomebaseModel_Factory;
import com.dt.myshake.ui.mvp.homebase.HomebasePresenter;
import com.dt.myshake.ui.mvp.homebase.HomebasePresenter_Factory;
import com.dt.myshake.ui.mvp.homebase.HomebaseStarterPresenter;
import com.dt.myshake.ui.mvp.homebase.HomebaseStarterPresenter_Factory;
import com.dt.myshake.ui.mvp.legal.LegalPresenter;
import com.dt.myshake.ui.mvp.legal.LegalPresenter_Factory;
import com.dt.myshake.ui.mvp.legal.LocationFeaturedPresenter;
import com.dt.myshake.ui.mvp.legal.LocationFeaturedPresenter_Factory;
import com.dt.myshake.ui.mvp.my_data.MyDataModel;
import com.dt.myshake.ui.mvp.my_data.MyDataModel_Factory;
import com.dt.myshake.ui.mvp.my_data.MyDataPresenter;
import com.dt.myshake.ui.mvp.my_data.MyDataPresenter_Factory;
import com.dt.myshake.ui.mvp.nearby_eq.NearbyEqModel;
import com.dt.myshake.ui.mvp.nearby_eq.NearbyEqModel_Factory;
import com.dt.myshake.ui.mvp.nearby_eq.NearbyEqPresenter;
import com.dt.myshake.ui.mvp.nearby_eq.NearbyEqPresenter_Factory;
import com.dt.myshake.ui.mvp.notifications.GlobalNotificationsPresenter;
import com.dt.myshake.ui.mvp.notifications.GlobalNotificationsPresenter_Factory;
import com.dt.myshake.ui.mvp.notifications.NearbyNotificationsPresenter;
import com.dt.myshake.ui.mvp.notifications.NearbyNotificationsPresenter_Factory;
import com.dt.myshake.ui.mvp.notifications.NotificationsContract;
import com.dt.myshake.ui.mvp.notifications.NotificationsModel;
import com.dt.myshake.ui.mvp.notifications.NotificationsModel_Factory;
import com.dt.myshake.ui.mvp.notifications.NotificationsPresenter;
import com.dt.myshake.ui.mvp.notifications.NotificationsPresenter_Factory;
import com.dt.myshake.ui.mvp.pluscode.PlusCodeModel;
import com.dt.myshake.ui.mvp.pluscode.PlusCodePresenter;
import com.dt.myshake.ui.mvp.pluscode.PlusCodePresenter_Factory;
import com.dt.myshake.ui.mvp.search.SearchModel;
import com.dt.myshake.ui.mvp.search.SearchModel_Factory;
import com.dt.myshake.ui.mvp.search.SearchPresenter;
import com.dt.myshake.ui.mvp.search.SearchPresenter_Factory;
import com.dt.myshake.ui.mvp.sensor.SensorModel;
import com.dt.myshake.ui.mvp.sensor.SensorModel_Factory;
import com.dt.myshake.ui.mvp.sensor.SensorPresenter;
import com.dt.myshake.ui.mvp.sensor.SensorPresenter_Factory;
import com.dt.myshake.ui.mvp.sensor_monitor.SensorMonitorModel;
import com.dt.myshake.ui.mvp.sensor_monitor.SensorMonitorModel_Factory;
import com.dt.myshake.ui.mvp.sensor_monitor.SensorMonitorPresenter;
import com.dt.myshake.ui.mvp.sensor_monitor.SensorMonitorPresenter_Factory;
import com.dt.myshake.ui.mvp.shelter.ShelterMapModel;
import com.dt.myshake.ui.mvp.shelter.ShelterMapModel_Factory;
import com.dt.myshake.ui.mvp.shelter.ShelterMapPresenter;
import com.dt.myshake.ui.mvp.shelter.ShelterMapPresenter_Factory;
import com.dt.myshake.ui.net.ApiService;
import com.dt.myshake.ui.providers.MyShakeAccelerometerProvider;
import com.dt.myshake.ui.providers.MyShakeAccelerometerProvider_Factory;
import com.dt.myshake.ui.providers.MyShakeLocationProvider;
import com.dt.myshake.ui.providers.SharedPreferencesProvider;
import com.dt.myshake.ui.providers.SharedPreferencesProvider_Factory;
import com.dt.myshake.ui.ui.base.DebugActivity;
import com.dt.myshake.ui.ui.base.DebugActivity_MembersInjector;
import com.dt.myshake.ui.ui.base.LegalActivity;
import com.dt.myshake.ui.ui.base.LegalActivity_MembersInjector;
import com.dt.myshake.ui.ui.base.PlusCodeActivity;
import com.dt.myshake.ui.ui.base.PlusCodeActivity_MembersInjector;
import com.dt.myshake.ui.ui.base.SettingsActivity;
import com.dt.myshake.ui.ui.base.SettingsActivity_MembersInjector;
import com.dt.myshake.ui.ui.base.SplashActivity;
import com.dt.myshake.ui.ui.earthquakes.EarthquakesDetectedFragment;
import com.dt.myshake.ui.ui.earthquakes.EarthquakesDetectedFragment_MembersInjector;
import com.dt.myshake.ui.ui.earthquakes.FilterActivity;
import com.dt.myshake.ui.ui.earthquakes.FilterActivity_MembersInjector;
import com.dt.myshake.ui.ui.earthquakes.FullMapFragment;
import com.dt.myshake.ui.ui.earthquakes.FullMapFragment_MembersInjector;
import com.dt.myshake.ui.ui.earthquakes.HomeActivity;
import com.dt.myshake.ui.ui.earthquakes.HomeActivity_MembersInjector;
import com.dt.myshake.ui.ui.earthquakes.ListMapFragment;
import com.dt.myshake.ui.ui.earthquakes.ListMapFragment_MembersInjector;
import com.dt.myshake.ui.ui.earthquakes.LocationFeaturedFragment;
import com.dt.myshake.ui.ui.earthquakes.LocationFeaturedFragment_MembersInjector;
import com.dt.myshake.ui.ui.earthquakes.NearbyEarthquakesActivity;
import com.dt.myshake.ui.ui.earthquakes.NearbyEarthquakesActivity_MembersInjector;
import com.dt.myshake.ui.ui.earthquakes.OnboardingActivity;
import com.dt.myshake.ui.ui.eq_details.EarthquakeDetailsActivity;
import com.dt.myshake.ui.ui.eq_details.EarthquakeDetailsActivity_MembersInjector;
import com.dt.myshake.ui.ui.experience_report.ExperiencePageBuildingsFragment;
import com.dt.myshake.ui.ui.experience_report.ExperiencePageBuildingsFragment_MembersInjector;
import com.dt.myshake.ui.ui.experience_report.ExperiencePageRoadsFragment;
import com.dt.myshake.ui.ui.experience_report.ExperiencePageRoadsFragment_MembersInjector;
import com.dt.myshake.ui.ui.experience_report.ExperiencePageShakingFragment;
import com.dt.myshake.ui.ui.experience_report.ExperiencePageShakingFragment_MembersInjector;
import com.dt.myshake.ui.ui.experience_report.ExperiencePageStartFragment;
import com.dt.myshake.ui.ui.experience_report.ExperiencePageStartFragment_MembersInjector;
import com.dt.myshake.ui.ui.experience_report.ExperienceReportActivity;
import com.dt.myshake.ui.ui.experience_report.ExperienceReportActivity_MembersInjector;
import com.dt.myshake.ui.ui.experience_report.ExperienceSubmittedFragment;
import com.dt.myshake.ui.ui.experience_report.ExperienceSubmittedFragment_MembersInjector;
import com.dt.myshake.ui.ui.experience_report.ExperienceWrongLocationFragment;
import com.dt.myshake.ui.ui.experience_report.ExperienceWrongLocationFragment_MembersInjector;
import com.dt.myshake.ui.ui.experience_report.FeltShakingMapFragment;
import com.dt.myshake.ui.ui.experience_report.FeltShakingMapFragment_MembersInjector;
import com.dt.myshake.ui.ui.experience_report.FeltShakingTimeFragment;
import com.dt.myshake.ui.ui.experience_report.FeltShakingTimeFragment_MembersInjector;
import com.dt.myshake.ui.ui.homebase.HomeBaseStarterActivity;
import com.dt.myshake.ui.ui.homebase.HomeBaseStarterActivity_MembersInjector;
import com.dt.myshake.ui.ui.homebase.HomebaseActivity;
import com.dt.myshake.ui.ui.homebase.HomebaseActivity_MembersInjector;
import com.dt.myshake.ui.ui.iris.SensorMonitorActivity;
import com.dt.myshake.ui.ui.iris.SensorMonitorActivity_MembersInjector;
import com.dt.myshake.ui.ui.my_data.MyDataActivity;
import com.dt.myshake.ui.ui.my_data.MyDataActivity_MembersInjector;
import com.dt.myshake.ui.ui.notifications.CreateEditCustomNotification1Activity;
import com.dt.myshake.ui.ui.notifications.CreateEditCustomNotification1Activity_MembersInjector;
import com.dt.myshake.ui.ui.notifications.CreateEditCustomNotification2Activity;
import com.dt.myshake.ui.ui.notifications.CreateEditCustomNotification2Activity_MembersInjector;
import com.dt.myshake.ui.ui.notifications.GlobalNotificationActivity;
import com.dt.myshake.ui.ui.notifications.GlobalNotificationActivity_MembersInjector;
import com.dt.myshake.ui.ui.notifications.NearbyNotificationActivity;
import com.dt.myshake.ui.ui.notifications.NearbyNotificationActivity_MembersInjector;
import com.dt.myshake.ui.ui.notifications.NotificationsActivity;
import com.dt.myshake.ui.ui.notifications.NotificationsActivity_MembersInjector;
import com.dt.myshake.ui.ui.search.SearchActivity;
import com.dt.myshake.ui.ui.search.SearchActivity_MembersInjector;
import com.dt.myshake.ui.ui.sensor.SensorActivity;
import com.dt.myshake.ui.ui.sensor.SensorActivity_MembersInjector;
import com.dt.myshake.ui.ui.settings.HelpActivity;
import com.dt.myshake.ui.ui.settings.HelpWebActivity;
import com.dt.myshake.ui.ui.settings.HelpWebActivity_MembersInjector;
import com.dt.myshake.ui.ui.settings.SafetyActivity;
import com.dt.myshake.ui.ui.shelter.ShelterMapActivity;
import com.dt.myshake.ui.ui.shelter.ShelterMapActivity_MembersInjector;
import com.dt.myshake.ui.ui.views.EqDetailsMapView;
import com.dt.myshake.ui.ui.views.EqDetailsMapView_MembersInjector;
import com.dt.myshake.ui.ui.whatsnew.WhatsNewActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.disposables.CompositeDisposable;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Static entry point only: the private constructor blocks instances, and every graph's state lives
 * in the AppComponentImpl that the Builder returns, so two separately built graphs share no cached
 * objects.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "NullableProblems"
})
public final class DaggerAppComponent {
    private DaggerAppComponent() {}

    // Each call returns a new, empty Builder, so building twice from two builders yields two
    // independent graphs with separate cached models and network clients.
    public static Builder builder() {
        return new Builder();
    }

    // Collects the two modules before the graph exists; both setters return this for chaining, and
    // each can be called any number of times before build(), the last non-null value winning.
    public static final class Builder {
        /**
         * Required: build() refuses to run until appModule(...) has stored a non-null module here.
         */
        private com.dt.myshake.ui.di.AppModule appModule;

        /**
         * Optional: stays null unless set, and build() substitutes a default NetworkModule in that
         * case.
         */
        private com.dt.myshake.ui.di.NetworkModule networkModule;

        private Builder() {
        }

        /**
         * Preconditions.checkNotNull throws NullPointerException on null, so a null module fails
         * at this call instead of later inside a factory; the stored value replaces any earlier
         * one.
         */
        public Builder networkModule(com.dt.myshake.ui.di.NetworkModule networkModule) {
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }

        /**
         * Same null rule as networkModule(...). This setter is the only way to meet the
         * requirement that build() checks, since no default AppModule is ever made.
         */
        public Builder appModule(com.dt.myshake.ui.di.AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Fills defaults, checks requirements, then constructs the graph. Providers are linked
         * during this call, but the DoubleCheck wrappers defer creating each cached object until
         * its first get(), so module methods behind them do not all run here.
         */
        public com.dt.myshake.ui.di.AppComponent build() {
            // A missing network module is not an error: for example builder().appModule(m).build()
            // with no networkModule call uses a NetworkModule built with its no-argument
            // constructor.
            if (networkModule == null) {
                this.networkModule = new com.dt.myshake.ui.di.NetworkModule();
            }
            // Throws IllegalStateException when appModule was never set, because unlike the
            // network module there is no default to fall back on.
            Preconditions.checkBuilderRequirement(appModule, com.dt.myshake.ui.di.AppModule.class);
            // Network module first, app module second, matching the parameter order of
            // AppComponentImpl's constructor.
            return new AppComponentImpl(networkModule, appModule);
        }
    }

    // Child graph for editing a saved custom notification. Both of its presenters are built from
    // the parent's single cached NotificationsModel, the same instance the parent's three
    // notification presenters and the create-notification child's second step receive.
    private static final class EditCustomNotificationComponentImpl implements com.dt.myshake.ui.di.edit_notification.EditCustomNotificationComponent {
        /**
         * Cached per child: DoubleCheck makes every get() on this child return the same presenter,
         * so two first-step activities injected through one child share one presenter.
         */
        private Provider<NotificationsContract.ICreateEditCustomNotification1Presenter> providesCreateNotification1PresenterProvider;

        /**
         * Cached the same way as the first-step presenter; a second child made by plus(...) builds
         * its own presenter instead of reusing this one.
         */
        private Provider<NotificationsContract.ICreateEditCustomNotification2Presenter> providesCreateNotification2PresenterProvider;

        private final EditCustomNotificationComponentImpl editCustomNotificationComponentImpl = this;

        /**
         * Parent graph whose providers this child reads, and the source of the shared
         * NotificationsModel.
         */
        private final AppComponentImpl appComponentImpl;

        /**
         * The parent must be stored before initialize runs, because initialize reads
         * appComponentImpl.notificationsModelProvider and would otherwise dereference a null
         * field.
         */
        private EditCustomNotificationComponentImpl(AppComponentImpl appComponentImpl,
                                                    EditCustomNotificationModule editCustomNotificationModule) {
            this.appComponentImpl = appComponentImpl;
            initialize(editCustomNotificationModule);
        }

        /**
         * The module is used only to build the two factories. The raw Provider casts pass the
         * parent's typed provider without a compile-time element-type check, and the class-level
         * SuppressWarnings hides the resulting unchecked and rawtypes warnings.
         */
        private void initialize(final EditCustomNotificationModule editCustomNotificationModule) {
            this.providesCreateNotification1PresenterProvider =
                    DoubleCheck.provider(EditCustomNotificationModule_ProvidesCreateNotification1PresenterFactory.create(editCustomNotificationModule,
                            (Provider) appComponentImpl.notificationsModelProvider));
            this.providesCreateNotification2PresenterProvider =
                    DoubleCheck.provider(EditCustomNotificationModule_ProvidesCreateNotification2PresenterFactory.create(editCustomNotificationModule,
                            (Provider) appComponentImpl.notificationsModelProvider));
        }

        /**
         * Sets the first-step activity's presenter; the work is done by the private helper below,
         * which returns the same instance it was given.
         */
        @Override
        public void inject(CreateEditCustomNotification1Activity activity) {
            injectCreateEditCustomNotification1Activity(activity);
        }

        @Override
        public void inject(CreateEditCustomNotification2Activity activity) {
            injectCreateEditCustomNotification2Activity(activity);
        }

        /**
         * Calls get() on the cached provider, so the first injection through this child creates
         * the presenter and later ones reuse it.
         */
        private CreateEditCustomNotification1Activity injectCreateEditCustomNotification1Activity(
                CreateEditCustomNotification1Activity instance) {
            CreateEditCustomNotification1Activity_MembersInjector.injectPresenter(instance, providesCreateNotification1PresenterProvider.get());
            return instance;
        }

        /**
         * Second-step counterpart of the helper above, using its own cached presenter; the two
         * steps share only the parent's NotificationsModel.
         */
        private CreateEditCustomNotification2Activity injectCreateEditCustomNotification2Activity(
                CreateEditCustomNotification2Activity instance) {
            CreateEditCustomNotification2Activity_MembersInjector.injectPresenter(instance, providesCreateNotification2PresenterProvider.get());
            return instance;
        }
    }

    // Child graph for creating a new custom notification. Unlike the edit child, its first-step
    // presenter is built from the parent's shared-preferences and location providers rather than
    // from the NotificationsModel; the second step still uses the shared model.
    private static final class CreateCustomNotificationComponentImpl implements com.dt.myshake.ui.di.create_notification.CreateCustomNotificationComponent {
        private Provider<NotificationsContract.ICreateEditCustomNotification1Presenter> providesCreateNotification1PresenterProvider;

        private Provider<NotificationsContract.ICreateEditCustomNotification2Presenter> providesCreateNotification2PresenterProvider;

        private final CreateCustomNotificationComponentImpl createCustomNotificationComponentImpl = this;

        /**
         * Parent graph supplying the prefs, location and notifications providers used in
         * initialize.
         */
        private final AppComponentImpl appComponentImpl;

        /**
         * Stores the parent before initialize, which reads three of its provider fields.
         */
        private CreateCustomNotificationComponentImpl(AppComponentImpl appComponentImpl,
                                                      CreateCustomNotificationModule createCustomNotificationModule) {
            this.appComponentImpl = appComponentImpl;
            initialize(createCustomNotificationModule);
        }

        private void initialize(final CreateCustomNotificationModule createCustomNotificationModule) {
            // Neither parent provider used here is cached in the parent, but the DoubleCheck
            // wrapper means this presenter is built at most once per child, so its inputs are
            // drawn at most once for it.
            this.providesCreateNotification1PresenterProvider =
                    DoubleCheck.provider(CreateCustomNotificationModule_ProvidesCreateNotification1PresenterFactory.create(createCustomNotificationModule,
                            appComponentImpl.sharedPreferencesProvider,
                            appComponentImpl.provideLocationProvider));
            // Same second-step wiring as the edit child: a raw cast of the parent's
            // NotificationsModel provider, cached once per child.
            this.providesCreateNotification2PresenterProvider =
                    DoubleCheck.provider(CreateCustomNotificationModule_ProvidesCreateNotification2PresenterFactory.create(createCustomNotificationModule,
                            (Provider) appComponentImpl.notificationsModelProvider));
        }

        /**
         * Both inject methods here only delegate; which presenter an activity receives depends on
         * whether the caller obtained this create child or the edit child from plus(...).
         */
        @Override
        public void inject(CreateEditCustomNotification1Activity activity) {
            injectCreateEditCustomNotification1Activity(activity);
        }

        @Override
        public void inject(CreateEditCustomNotification2Activity activity) {
            injectCreateEditCustomNotification2Activity(activity);
        }

        /**
         * get() on the cached provider: the first call on this child builds the first-step
         * presenter and later calls return it again.
         */
        private CreateEditCustomNotification1Activity injectCreateEditCustomNotification1Activity(
                CreateEditCustomNotification1Activity instance) {
            CreateEditCustomNotification1Activity_MembersInjector.injectPresenter(instance, providesCreateNotification1PresenterProvider.get());
            return instance;
        }

        /**
         * Second-step helper; its presenter is independent of the first-step one apart from the
         * shared parent model.
         */
        private CreateEditCustomNotification2Activity injectCreateEditCustomNotification2Activity(
                CreateEditCustomNotification2Activity instance) {
            CreateEditCustomNotification2Activity_MembersInjector.injectPresenter(instance, providesCreateNotification2PresenterProvider.get());
            return instance;
        }
    }

    // Child graph for the bookmarked list. It has one presenter, built from the parent's single
    // MapModel, and it injects that presenter into ListMapFragment.
    private static final class BookmarkedEarthquakesComponentImpl implements
            com.dt.myshake.ui.di.bookmarked.BookmarkedEarthquakesComponent {
        /**
         * Cached per child; each ListMapFragment injected through the same child instance receives
         * the same presenter.
         */
        private Provider<EarthquakesPresenter<ListContract.IEarthquakesListView>> providesPresenterProvider;

        private final BookmarkedEarthquakesComponentImpl bookmarkedEarthquakesComponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        /**
         * The parent is stored first because initialize reads its mapModelProvider.
         */
        private BookmarkedEarthquakesComponentImpl(AppComponentImpl appComponentImpl,
                                                   BookmarkedEarthquakesModule bookmarkedEarthquakesModule) {
            this.appComponentImpl = appComponentImpl;
            initialize(bookmarkedEarthquakesModule);
        }

        /**
         * mapModelProvider is DoubleCheck-cached in the parent, so this presenter and the nearby
         * and recent list presenters all hold one MapModel.
         */
        private void initialize(final BookmarkedEarthquakesModule bookmarkedEarthquakesModule) {
            this.providesPresenterProvider =
                    DoubleCheck.provider(BookmarkedEarthquakesModule_ProvidesPresenterFactory.create(bookmarkedEarthquakesModule,
                            appComponentImpl.mapModelProvider));
        }

        /**
         * ListMapFragment also has inject methods in the nearby and recent children, so the
         * presenter it ends up with is decided by which child performs the injection.
         */
        @Override
        public void inject(ListMapFragment fragment) {
            injectListMapFragment(fragment);
        }

        /**
         * Sets the fragment's presenter field on each call; injecting the same fragment again
         * through a different list child replaces the bookmarked presenter with that child's.
         */
        private ListMapFragment injectListMapFragment(ListMapFragment instance) {
            ListMapFragment_MembersInjector.injectPresenter(instance, providesPresenterProvider.get());
            return instance;
        }
    }

    // Nearby list child, the same shape as the bookmarked child, with its presenter coming from
    // NearbyEarthquakesModule over the shared MapModel.
    private static final class NearbyEarthquakesComponentImpl implements com.dt.myshake.ui.di.nearby.NearbyEarthquakesComponent {
        /**
         * One presenter per child instance; a new plus(NearbyEarthquakesModule) call yields a
         * child with a new presenter.
         */
        private Provider<EarthquakesPresenter<ListContract.IEarthquakesListView>> providesPresenterProvider;

        private final NearbyEarthquakesComponentImpl nearbyEarthquakesComponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        /**
         * The parent is stored before initialize, which depends on its mapModelProvider.
         */
        private NearbyEarthquakesComponentImpl(AppComponentImpl appComponentImpl,
                                               NearbyEarthquakesModule nearbyEarthquakesModule) {
            this.appComponentImpl = appComponentImpl;
            initialize(nearbyEarthquakesModule);
        }

        /**
         * Uses the parent's cached MapModel, the same instance the bookmarked and recent children
         * use.
         */
        private void initialize(final NearbyEarthquakesModule nearbyEarthquakesModule) {
            this.providesPresenterProvider =
                    DoubleCheck.provider(NearbyEarthquakesModule_ProvidesPresenterFactory.create(nearbyEarthquakesModule,
                            appComponentImpl.mapModelProvider));
        }

        @Override
        public void inject(ListMapFragment fragment) {
            injectListMapFragment(fragment);
        }

        /**
         * Same injection as the other list children; only the provider the presenter comes from
         * differs.
         */
        private ListMapFragment injectListMapFragment(ListMapFragment instance) {
            ListMapFragment_MembersInjector.injectPresenter(instance, providesPresenterProvider.get());
            return instance;
        }
    }

    // Recent list child, identical in structure to the nearby and bookmarked children, with its
    // presenter from RecentEarthquakesModule.
    private static final class RecentEarthquakesComponentImpl implements RecentEarthquakesComponent {
        private Provider<EarthquakesPresenter<ListContract.IEarthquakesListView>> providesPresenterProvider;

        private final RecentEarthquakesComponentImpl recentEarthquakesComponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        /**
         * The parent is stored before initialize for the same reason as in the other list
         * children.
         */
        private RecentEarthquakesComponentImpl(AppComponentImpl appComponentImpl,
                                               RecentEarthquakesModule recentEarthquakesModule) {
            this.appComponentImpl = appComponentImpl;
            initialize(recentEarthquakesModule);
        }

        /**
         * Recent presenter, cached per child, built over the shared MapModel.
         */
        private void initialize(final RecentEarthquakesModule recentEarthquakesModule) {
            this.providesPresenterProvider = DoubleCheck.provider(RecentEarthquakesModule_ProvidesPresenterFactory.create(recentEarthquakesModule,
                    appComponentImpl.mapModelProvider));
        }

        @Override
        public void inject(ListMapFragment fragment) {
            injectListMapFragment(fragment);
        }

        /**
         * Sets the recent presenter on the fragment, replacing whatever an earlier injection
         * stored.
         */
        private ListMapFragment injectListMapFragment(ListMapFragment instance) {
            ListMapFragment_MembersInjector.injectPresenter(instance, providesPresenterProvider.get());
            return instance;
        }
    }

    // Root graph. It owns the application-wide cached providers, builds per-screen presenters on
    // demand in its private factory methods, and passes itself as parent to every child graph
    // created by plus(...).
    private static final class AppComponentImpl implements AppComponent {
        /**
         * Kept for direct module calls made after construction: every presenter's
         * CompositeDisposable and many location lookups are fetched from this module at injection
         * time rather than through a provider field.
         */
        private final com.dt.myshake.ui.di.AppModule appModule;

        private final AppComponentImpl appComponentImpl = this;

        /**
         * Cached application Context, the root from which SharedPreferences, the search model and
         * the sensor objects are derived.
         */
        private Provider<Context> providesContextProvider;

        /**
         * Cached SharedPreferences, built from the cached Context.
         */
        private Provider<SharedPreferences> providesSharedPrefsProvider;

        /**
         * Not wrapped in DoubleCheck, so nothing here caches its result; it wraps the one cached
         * SharedPreferences and feeds FilterModel, HomebaseModel and the create-notification
         * child.
         */
        private Provider<SharedPreferencesProvider> sharedPreferencesProvider;

        /**
         * Cached FilterModel, held by both FilterPresenter and MapModel, so the filter screen and
         * the map work with the same instance.
         */
        private Provider<FilterModel> filterModelProvider;

        /**
         * Cached API service built from the cached Retrofit, itself built from the cached HTTP
         * client; every model given this service shares one of each.
         */
        private Provider<ApiService> providesApiServiceProvider;

        private Provider<Retrofit> providesRetrofitProvider;

        private Provider<OkHttpClient> providesHttpClientProvider;

        /**
         * Cached; the single ExperienceModel behind the cached ExperiencePresenter.
         */
        private Provider<ExperienceModel> experienceModelProvider;

        /**
         * Not cached: AppModule's CompositeDisposable provider, read when the cached
         * ExperiencePresenter is first built.
         */
        private Provider<CompositeDisposable> provideCompositeDisposableProvider;

        /**
         * Cached; the same ExperiencePresenter goes to ExperienceReportActivity and into all eight
         * experience page presenters, so the activity and its pages hold one instance.
         */
        private Provider<ExperiencePresenter> experiencePresenterProvider;

        /**
         * Not cached; passed to MapModel and the create-notification child, while other location
         * lookups call the AppModule method directly instead.
         */
        private Provider<MyShakeLocationProvider> provideLocationProvider;

        /**
         * Cached MapModel shared by the map presenter, the nearby-earthquakes presenter and all
         * three list children.
         */
        private Provider<MapModel> mapModelProvider;

        /**
         * Cached NotificationsModel shared by the three notification presenters here and by
         * presenters in both notification children.
         */
        private Provider<NotificationsModel> notificationsModelProvider;

        /**
         * Cached HomebaseModel shared by the homebase and homebase-starter presenters.
         */
        private Provider<HomebaseModel> homebaseModelProvider;

        /**
         * appModule is assigned before initialize; initialize itself uses the parameter, but the
         * field is what every later injection method reads.
         */
        private AppComponentImpl(NetworkModule networkModuleParam,
                                 com.dt.myshake.ui.di.AppModule appModuleParam) {
            this.appModule = appModuleParam;
            initialize(networkModuleParam, appModuleParam);
        }

        /**
         * Builds a SharedPreferencesProvider around the cached SharedPreferences on each call with
         * no caching, so each screen that asks for prefs gets a wrapper made for it over the same
         * underlying store.
         */
        private SharedPreferencesProvider sharedPreferencesProvider() {
            return SharedPreferencesProvider_Factory.newInstance(providesSharedPrefsProvider.get());
        }

        /**
         * Builds the legal-package presenter and sets its CompositeDisposable; nothing is cached,
         * so every LegalActivity injection gets a new presenter.
         */
        private LegalPresenter legalPresenter() {
            return injectLegalPresenter(LegalPresenter_Factory.newInstance(sharedPreferencesProvider()));
        }

        /**
         * Presenter from the legal package, built from a prefs wrapper and a location provider
         * taken straight from AppModule; locationFeaturedPresenter2 builds the earthquakes-package
         * class of the same simple name.
         */
        private LocationFeaturedPresenter locationFeaturedPresenter() {
            return injectLocationFeaturedPresenter(LocationFeaturedPresenter_Factory.newInstance(this.sharedPreferencesProvider(),
                    AppModule_ProvideLocationProviderFactory.provideLocationProvider(appModule)));
        }

        /**
         * Home presenter over a prefs wrapper made on this call, with its disposable set by
         * injectHomePresenter.
         */
        private HomePresenter homePresenter() {
            return injectHomePresenter(HomePresenter_Factory.newInstance(this.sharedPreferencesProvider()));
        }

        /**
         * Earthquakes-package LocationFeaturedPresenter, used for HomeActivity, FullMapFragment,
         * EarthquakesDetectedFragment and the earthquakes-package LocationFeaturedFragment, each
         * of which receives its own instance.
         */
        private com.dt.myshake.ui.mvp.earthquakes.LocationFeaturedPresenter locationFeaturedPresenter2() {
            return injectLocationFeaturedPresenter2(com.dt.myshake.ui.mvp.earthquakes.LocationFeaturedPresenter_Factory.newInstance(this.sharedPreferencesProvider(),
                    AppModule_ProvideLocationProviderFactory.provideLocationProvider(appModule)));
        }

        /**
         * The presenter is new on each call, but it wraps the cached FilterModel that MapModel
         * also holds.
         */
        private FilterPresenter filterPresenter() {
            return injectFilterPresenter(FilterPresenter_Factory.newInstance(filterModelProvider.get()));
        }

        /**
         * Model built on each call over the shared API service.
         */
        private MyDataModel myDataModel() {
            return MyDataModel_Factory.newInstance(providesApiServiceProvider.get());
        }

        /**
         * MyData presenter over a model made on this call.
         */
        private MyDataPresenter myDataPresenter() {
            return injectMyDataPresenter(MyDataPresenter_Factory.newInstance(myDataModel()));
        }

        /**
         * The location provider comes straight from the AppModule method, not from the
         * provideLocationProvider field; the API service is the cached one.
         */
        private NearbyEqModel nearbyEqModel() {
            return NearbyEqModel_Factory.newInstance(AppModule_ProvideLocationProviderFactory.provideLocationProvider(appModule),
                    providesApiServiceProvider.get());
        }

        /**
         * Combines a NearbyEqModel made on this call with the shared MapModel.
         */
        private NearbyEqPresenter nearbyEqPresenter() {
            return injectNearbyEqPresenter(NearbyEqPresenter_Factory.newInstance(nearbyEqModel(),
                    mapModelProvider.get()));
        }

        /**
         * Shared MapModel plus a prefs wrapper; this presenter is injected only into
         * FullMapFragment.
         */
        private MapPresenter mapPresenter() {
            return injectMapPresenter(MapPresenter_Factory.newInstance(mapModelProvider.get(),
                    this.sharedPreferencesProvider()));
        }

        /**
         * Model built on each call over the shared API service.
         */
        private DetectedEarthquakesModel detectedEarthquakesModel() {
            return DetectedEarthquakesModel_Factory.newInstance(providesApiServiceProvider.get());
        }

        /**
         * Presenter for EarthquakesDetectedFragment, with a model of its own.
         */
        private EarthquakesDetectedPresenter earthquakesDetectedPresenter() {
            return injectEarthquakesDetectedPresenter(EarthquakesDetectedPresenter_Factory.newInstance(detectedEarthquakesModel()));
        }

        /**
         * The eight page presenters built from here through feltShakingTimePresenter each wrap the
         * one cached ExperiencePresenter, so every page and ExperienceReportActivity work against
         * the same instance even though each page presenter is new on every call.
         */
        private ExperienceWrongLocationPresenter experienceWrongLocationPresenter() {
            return injectExperienceWrongLocationPresenter(ExperienceWrongLocationPresenter_Factory.newInstance(experiencePresenterProvider.get()));
        }

        private ExperienceStartPresenter experienceStartPresenter() {
            return injectExperienceStartPresenter(ExperienceStartPresenter_Factory.newInstance(experiencePresenterProvider.get()));
        }

        private ExperienceShakingPresenter experienceShakingPresenter() {
            return injectExperienceShakingPresenter(ExperienceShakingPresenter_Factory.newInstance(experiencePresenterProvider.get()));
        }

        private ExperienceBuildingsPresenter experienceBuildingsPresenter() {
            return injectExperienceBuildingsPresenter(ExperienceBuildingsPresenter_Factory.newInstance(experiencePresenterProvider.get()));
        }

        private ExperienceRoadsPresenter experienceRoadsPresenter() {
            return injectExperienceRoadsPresenter(ExperienceRoadsPresenter_Factory.newInstance(experiencePresenterProvider.get()));
        }

        private ExperienceSubmittedPresenter experienceSubmittedPresenter() {
            return injectExperienceSubmittedPresenter(ExperienceSubmittedPresenter_Factory.newInstance(experiencePresenterProvider.get()));
        }

        /**
         * The only page presenter that also takes a location provider, fetched directly from
         * AppModule.
         */
        private FeltShakingMapPresenter feltShakingMapPresenter() {
            return injectFeltShakingMapPresenter(FeltShakingMapPresenter_Factory.newInstance(experiencePresenterProvider.get(),
                    AppModule_ProvideLocationProviderFactory.provideLocationProvider(appModule)));
        }

        private FeltShakingTimePresenter feltShakingTimePresenter() {
            return injectFeltShakingTimePresenter(FeltShakingTimePresenter_Factory.newInstance(experiencePresenterProvider.get()));
        }

        /**
         * Top-level notifications presenter over the shared NotificationsModel.
         */
        private NotificationsPresenter notificationsPresenter() {
            return injectNotificationsPresenter(NotificationsPresenter_Factory.newInstance(notificationsModelProvider.get()));
        }

        /**
         * The global and nearby notification presenters also take the shared model, so all three
         * notification screens and both notification children hold the same instance.
         */
        private GlobalNotificationsPresenter globalNotificationsPresenter() {
            return injectGlobalNotificationsPresenter(GlobalNotificationsPresenter_Factory.newInstance(notificationsModelProvider.get()));
        }

        private NearbyNotificationsPresenter nearbyNotificationsPresenter() {
            return injectNearbyNotificationsPresenter(NearbyNotificationsPresenter_Factory.newInstance(notificationsModelProvider.get()));
        }

        /**
         * The search model needs only the cached application Context.
         */
        private SearchModel searchModel() {
            return SearchModel_Factory.newInstance(providesContextProvider.get());
        }

        /**
         * Search presenter over a model made on this call.
         */
        private SearchPresenter searchPresenter() {
            return injectSearchPresenter(SearchPresenter_Factory.newInstance(searchModel()));
        }

        /**
         * Built on each call: eqDetailsPresenter and eqDetailsMapPresenter each call this, so the
         * details activity and the details map view receive separate models.
         */
        private EqDetailsModel eqDetailsModel() {
            return EqDetailsModel_Factory.newInstance(AppModule_ProvideLocationProviderFactory.provideLocationProvider(appModule),
                    providesApiServiceProvider.get());
        }

        private EqDetailsPresenter eqDetailsPresenter() {
            return injectEqDetailsPresenter(EqDetailsPresenter_Factory.newInstance(eqDetailsModel()));
        }

        /**
         * Accelerometer provider over the cached Context, built on each call, so each SensorModel
         * gets its own.
         */
        private MyShakeAccelerometerProvider myShakeAccelerometerProvider() {
            return MyShakeAccelerometerProvider_Factory.newInstance(providesContextProvider.get());
        }

        /**
         * Each SensorModel receives the cached Context and a newly built accelerometer provider.
         */
        private SensorModel sensorModel() {
            return SensorModel_Factory.newInstance(providesContextProvider.get(), myShakeAccelerometerProvider());
        }

        /**
         * Sensor presenter over a model made on this call.
         */
        private SensorPresenter sensorPresenter() {
            return injectSensorPresenter(SensorPresenter_Factory.newInstance(sensorModel()));
        }

        /**
         * Same inputs as the nearby and details models: a location provider from AppModule and the
         * shared API service.
         */
        private SensorMonitorModel sensorMonitorModel() {
            return SensorMonitorModel_Factory.newInstance(AppModule_ProvideLocationProviderFactory.provideLocationProvider(appModule),
                    providesApiServiceProvider.get());
        }

        /**
         * Sensor monitor presenter over a model made on this call.
         */
        private SensorMonitorPresenter sensorMonitorPresenter() {
            return injectSensorMonitorPresenter(SensorMonitorPresenter_Factory.newInstance(sensorMonitorModel()));
        }

        /**
         * PlusCodeModel is made with its own constructor; this graph supplies it no dependencies.
         */
        private PlusCodePresenter plusCodePresenter() {
            return injectPlusCodePresenter(PlusCodePresenter_Factory.newInstance(new PlusCodeModel()));
        }

        /**
         * Help model over the shared API service.
         */
        private HelpWebModel helpWebModel() {
            return HelpWebModel_Factory.newInstance(providesApiServiceProvider.get());
        }

        /**
         * Help web presenter over a model made on this call.
         */
        private HelpWebPresenter helpWebPresenter() {
            return injectHelpWebPresenter(HelpWebPresenter_Factory.newInstance(helpWebModel()));
        }

        /**
         * The homebase and starter presenters share the cached HomebaseModel.
         */
        private HomebasePresenter homebasePresenter() {
            return injectHomebasePresenter(HomebasePresenter_Factory.newInstance(homebaseModelProvider.get()));
        }

        private HomebaseStarterPresenter homebaseStarterPresenter() {
            return injectHomebaseStarterPresenter(HomebaseStarterPresenter_Factory.newInstance(homebaseModelProvider.get()));
        }

        /**
         * Presenter for EqDetailsMapView; its model is built separately from the details
         * activity's.
         */
        private EqDetailsMapPresenter eqDetailsMapPresenter() {
            return injectEqDetailsMapPresenter(EqDetailsMapPresenter_Factory.newInstance(eqDetailsModel()));
        }

        /**
         * The shelter model and presenter use newShelterMapModel and newShelterMapPresenter
         * instead of newInstance but are wired the same way: a model made per call over the shared
         * API service.
         */
        private ShelterMapModel shelterMapModel() {
            return ShelterMapModel_Factory.newShelterMapModel(providesApiServiceProvider.get());
        }

        private ShelterMapPresenter shelterMapPresenter() {
            return injectShelterMapPresenter(ShelterMapPresenter_Factory.newShelterMapPresenter(shelterMapModel()));
        }

        /**
         * Order matters: each factory captures the provider fields handed to it at this moment, so
         * a provider must be assigned before any line that passes it on. Moving the Retrofit line
         * above the HTTP client line, for example, would hand the Retrofit factory a null
         * provider. Only DoubleCheck-wrapped providers are cached here.
         */
        private void initialize(final NetworkModule networkModuleParam,
                                final com.dt.myshake.ui.di.AppModule appModuleParam) {
            // Context comes first because shared preferences, search and sensor objects all derive
            // from it.
            this.providesContextProvider = DoubleCheck.provider(AppModule_ProvidesContextFactory.create(appModuleParam));
            this.providesSharedPrefsProvider = DoubleCheck.provider(AppModule_ProvidesSharedPrefsFactory.create(appModuleParam, providesContextProvider));
            this.sharedPreferencesProvider = SharedPreferencesProvider_Factory.create(providesSharedPrefsProvider);
            // FilterModel is cached and reads prefs through the uncached wrapper provider assigned
            // just above.
            this.filterModelProvider = DoubleCheck.provider(FilterModel_Factory.create(sharedPreferencesProvider));
            // Network chain: client, then Retrofit from the client, then the API service from
            // Retrofit, each cached so that each graph has one of each.
            this.providesHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvidesHttpClientFactory.create(networkModuleParam));
            this.providesRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvidesRetrofitFactory.create(networkModuleParam, providesHttpClientProvider));
            this.providesApiServiceProvider = DoubleCheck.provider(NetworkModule_ProvidesApiServiceFactory.create(networkModuleParam, providesRetrofitProvider));
            // Experience model, then the uncached disposable provider, then the cached presenter
            // that consumes both; the raw cast passes the model provider without an element-type
            // check.
            this.experienceModelProvider = DoubleCheck.provider(ExperienceModel_Factory.create());
            this.provideCompositeDisposableProvider = AppModule_ProvideCompositeDisposableFactory.create(appModuleParam);
            this.experiencePresenterProvider = DoubleCheck.provider(ExperiencePresenter_Factory.create((Provider) experienceModelProvider, provideCompositeDisposableProvider));
            // The location provider is left uncached and must be set before mapModelProvider,
            // which takes it on the next line.
            this.provideLocationProvider = AppModule_ProvideLocationProviderFactory.create(appModuleParam);
            // MapModel depends on the cached filter model, the API service and the location
            // provider, so it must follow all three.
            this.mapModelProvider = DoubleCheck.provider(MapModel_Factory.create((Provider) filterModelProvider, providesApiServiceProvider, provideLocationProvider));
            // The notifications model has no inputs; the homebase model on the next line reads
            // prefs through the wrapper provider.
            this.notificationsModelProvider = DoubleCheck.provider(NotificationsModel_Factory.create());
            this.homebaseModelProvider = DoubleCheck.provider(HomebaseModel_Factory.create(sharedPreferencesProvider));
        }

        /**
         * LegalActivity receives two presenters, both from the legal package.
         */
        @Override
        public void inject(LegalActivity target) {
            injectLegalActivity(target);
        }

        /**
         * SplashActivity has nothing injected by this component, so the call returns without doing
         * anything.
         */
        @Override
        public void inject(SplashActivity target) {
        }

        /**
         * HomeActivity receives the home presenter and the earthquakes-package location presenter.
         */
        @Override
        public void inject(HomeActivity target) {
            injectHomeActivity(target);
        }

        @Override
        public void inject(FilterActivity target) {
            injectFilterActivity(target);
        }

        @Override
        public void inject(MyDataActivity target) {
            injectMyDataActivity(target);
        }

        /**
         * The activity receives the cached ExperiencePresenter, the same one its page presenters
         * wrap.
         */
        @Override
        public void inject(ExperienceReportActivity target) {
            injectExperienceReportActivity(target);
        }

        @Override
        public void inject(NearbyEarthquakesActivity target) {
            injectNearbyEarthquakesActivity(target);
        }

        /**
         * FullMapFragment receives both a location presenter and a map presenter.
         */
        @Override
        public void inject(FullMapFragment target) {
            injectFullMapFragment(target);
        }

        @Override
        public void inject(EarthquakesDetectedFragment target) {
            injectEarthquakesDetectedFragment(target);
        }

        @Override
        public void inject(LocationFeaturedFragment target) {
            injectLocationFeaturedFragment(target);
        }

        /**
         * Same simple name as the earthquakes LocationFeaturedFragment but a different class in
         * the legal UI package; it is routed to the legal-package presenter.
         */
        @Override
        public void inject(com.dt.myshake.ui.ui.legal.LocationFeaturedFragment target) {
            injectLocationFeaturedFragment2(target);
        }

        /**
         * OnboardingActivity has nothing injected here, so the call has no effect.
         */
        @Override
        public void inject(OnboardingActivity target) {
        }

        /**
         * Each experience page fragment from here on receives a newly built page presenter
         * wrapping the one shared ExperiencePresenter.
         */
        @Override
        public void inject(ExperienceWrongLocationFragment target) {
            injectExperienceWrongLocationFragment(target);
        }

        @Override
        public void inject(ExperiencePageStartFragment target) {
            injectExperiencePageStartFragment(target);
        }

        @Override
        public void inject(ExperiencePageShakingFragment target) {
            injectExperiencePageShakingFragment(target);
        }

        @Override
        public void inject(ExperiencePageBuildingsFragment target) {
            injectExperiencePageBuildingsFragment(target);
        }

        @Override
        public void inject(ExperiencePageRoadsFragment target) {
            injectExperiencePageRoadsFragment(target);
        }

        @Override
        public void inject(ExperienceSubmittedFragment target) {
            injectExperienceSubmittedFragment(target);
        }

        @Override
        public void inject(FeltShakingMapFragment target) {
            injectFeltShakingMapFragment(target);
        }

        @Override
        public void inject(FeltShakingTimeFragment target) {
            injectFeltShakingTimeFragment(target);
        }

        @Override
        public void inject(NotificationsActivity target) {
            injectNotificationsActivity(target);
        }

        @Override
        public void inject(GlobalNotificationActivity target) {
            injectGlobalNotificationActivity(target);
        }

        @Override
        public void inject(NearbyNotificationActivity target) {
            injectNearbyNotificationActivity(target);
        }

        @Override
        public void inject(SearchActivity target) {
            injectSearchActivity(target);
        }

        @Override
        public void inject(EarthquakeDetailsActivity target) {
            injectEarthquakeDetailsActivity(target);
        }

        @Override
        public void inject(DebugActivity target) {
            injectDebugActivity(target);
        }

        @Override
        public void inject(SensorActivity target) {
            injectSensorActivity(target);
        }

        @Override
        public void inject(SettingsActivity target) {
            injectSettingsActivity(target);
        }

        @Override
        public void inject(SensorMonitorActivity target) {
            injectSensorMonitorActivity(target);
        }

        @Override
        public void inject(PlusCodeActivity target) {
            injectPlusCodeActivity(target);
        }

        @Override
        public void inject(HelpWebActivity target) {
            injectHelpWebActivity(target);
        }

        /**
         * SafetyActivity has nothing injected by this component, so this call does nothing.
         */
        @Override
        public void inject(SafetyActivity target) {
        }

        /**
         * HelpActivity has nothing injected by this component, so this call does nothing.
         */
        @Override
        public void inject(HelpActivity target) {
        }

        /**
         * WhatsNewActivity has nothing injected by this component, so this call does nothing.
         */
        @Override
        public void inject(WhatsNewActivity target) {
        }

        @Override
        public void inject(ShelterMapActivity target) {
            injectShelterMapActivity(target);
        }

        @Override
        public void inject(HomebaseActivity target) {
            injectHomebaseActivity(target);
        }

        @Override
        public void inject(HomeBaseStarterActivity target) {
            injectHomeBaseStarterActivity(target);
        }

        /**
         * A custom view rather than an activity or fragment is injected here; it receives an
         * EqDetailsMapPresenter built on this call.
         */
        @Override
        public void inject(EqDetailsMapView target) {
            injectEqDetailsMapView(target);
        }

        /**
         * A null module throws NullPointerException; otherwise a new child bound to this graph is
         * built, so two calls yield two children with separately cached presenters over this
         * graph's one MapModel.
         */
        @Override
        public com.dt.myshake.ui.di.recent.RecentEarthquakesComponent plus(RecentEarthquakesModule module) {
            Preconditions.checkNotNull(module);
            return new RecentEarthquakesComponentImpl(appComponentImpl, module);
        }

        /**
         * Same contract as the recent variant: null check, then a new nearby child.
         */
        @Override
        public com.dt.myshake.ui.di.nearby.NearbyEarthquakesComponent plus(NearbyEarthquakesModule module) {
            Preconditions.checkNotNull(module);
            return new NearbyEarthquakesComponentImpl(appComponentImpl, module);
        }

        /**
         * Bookmarked child, built the same way as the recent and nearby children.
         */
        @Override
        public com.dt.myshake.ui.di.bookmarked.BookmarkedEarthquakesComponent plus(BookmarkedEarthquakesModule module) {
            Preconditions.checkNotNull(module);
            return new BookmarkedEarthquakesComponentImpl(appComponentImpl, module);
        }

        /**
         * New create-notification child; its presenters are cached only within that child.
         */
        @Override
        public com.dt.myshake.ui.di.create_notification.CreateCustomNotificationComponent plus(CreateCustomNotificationModule module) {
            Preconditions.checkNotNull(module);
            return new CreateCustomNotificationComponentImpl(appComponentImpl, module);
        }

        /**
         * New edit-notification child, sharing this graph's NotificationsModel.
         */
        @Override
        public com.dt.myshake.ui.di.edit_notification.EditCustomNotificationComponent plus(EditCustomNotificationModule module) {
            Preconditions.checkNotNull(module);
            return new EditCustomNotificationComponentImpl(appComponentImpl, module);
        }

        /**
         * Every presenter injector in this class sets mCompositeDisposable by calling AppModule
         * directly at injection time; nothing in this class caches that object, so each presenter
         * gets whatever the module method returns on that call.
         */
        private LegalPresenter injectLegalPresenter(LegalPresenter instance) {
            BasePresenter_MembersInjector.injectMCompositeDisposable(instance, AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(appModule));
            return instance;
        }

        private LocationFeaturedPresenter injectLocationFeaturedPresenter(LocationFeaturedPresenter instance) {
            BasePresenter_MembersInjector.injectMCompositeDisposable(instance, AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(appModule));
            return instance;
        }

        /**
         * The presenter is set first, then the location presenter; both are built by their factory
         * methods during this call.
         */
        private LegalActivity injectLegalActivity(LegalActivity instance) {
            LegalActivity_MembersInjector.injectPresenter(instance, legalPresenter());
            LegalActivity_MembersInjector.injectLocationFeaturedPresenter(instance, locationFeaturedPresenter());
            return instance;
        }

        private HomePresenter injectHomePresenter(HomePresenter instance) {
            BasePresenter_MembersInjector.injectMCompositeDisposable(instance, AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(appModule));
            return instance;
        }

        private com.dt.myshake.ui.mvp.earthquakes.LocationFeaturedPresenter injectLocationFeaturedPresenter2(
                com.dt.myshake.ui.mvp.earthquakes.LocationFeaturedPresenter instance) {
            BasePresenter_MembersInjector.injectMCompositeDisposable(instance, AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(appModule));
            return instance;
        }

        /**
         * Home presenter, then the earthquakes-package location presenter, both new on each
         * injection.
         */
        private HomeActivity injectHomeActivity(HomeActivity instance) {
            HomeActivity_MembersInjector.injectPresenter(instance, homePresenter());
            HomeActivity_MembersInjector.injectLocationFeaturedPresenter(instance, locationFeaturedPresenter2());
            return instance;
        }

        private FilterPresenter injectFilterPresenter(FilterPresenter instance) {
            BasePresenter_MembersInjector.injectMCompositeDisposable(instance, AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(appModule));
            return instance;
        }

        /**
         * The filter presenter is new, but its FilterModel is the shared cached one.
         */
        private FilterActivity injectFilterActivity(FilterActivity instance) {
            FilterActivity_MembersInjector.injectPresenter(instance, filterPresenter());
            return instance;
        }

        private MyDataPresenter injectMyDataPresenter(MyDataPresenter instance) {
            BasePresenter_MembersInjector.injectMCompositeDisposable(instance, AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(appModule));
            return instance;
        }

        private MyDataActivity injectMyDataActivity(MyDataActivity instance) {
            MyDataActivity_MembersInjector.injectPresenter(instance, myDataPresenter());
            return instance;
        }

        /**
         * Unlike the other activities, this one receives a cached object, so repeated injections
         * get the same ExperiencePresenter.
         */
        private ExperienceReportActivity injectExperienceReportActivity(ExperienceReportActivity instance) {
            ExperienceReportActivity_MembersInjector.injectPresenter(instance, experiencePresenterProvider.get());
            return instance;
        }

        private NearbyEqPresenter injectNearbyEqPresenter(NearbyEqPresenter instance) {
            BasePresenter_MembersInjector.injectMCompositeDisposable(instance, AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(appModule));
            return instance;
        }

        /**
         * The nearby-earthquakes presenter is new per injection but holds the shared MapModel.
         */
        private NearbyEarthquakesActivity injectNearbyEarthquakesActivity(NearbyEarthquakesActivity instance) {
            NearbyEarthquakesActivity_MembersInjector.injectPresenter(instance, nearbyEqPresenter());
            return instance;
        }

        private MapPresenter injectMapPresenter(MapPresenter instance) {
            BasePresenter_MembersInjector.injectMCompositeDisposable(instance, AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(appModule));
            return instance;
        }

        /**
         * Two presenter fields are set, the first through LocationFeaturedFragment's injector and
         * the second through this fragment's own; each call builds new instances of both.
         */
        private FullMapFragment injectFullMapFragment(FullMapFragment instance) {
            LocationFeaturedFragment_MembersInjector.injectPresenter(instance, locationFeaturedPresenter2());
            FullMapFragment_MembersInjector.injectPresenter(instance, mapPresenter());
            return instance;
        }

        private EarthquakesDetectedPresenter injectEarthquakesDetectedPresenter(EarthquakesDetectedPresenter instance) {
            BasePresenter_MembersInjector.injectMCompositeDisposable(instance, AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(appModule));
            return instance;
        }

        /**
         * Three members are set: a location presenter through LocationFeaturedFragment's injector,
         * the detected-earthquakes presenter, and a prefs wrapper made on this call.
         */
        private EarthquakesDetectedFragment injectEarthquakesDetectedFragment(EarthquakesDetectedFragment instance) {
            LocationFeaturedFragment_MembersInjector.injectPresenter(instance, locationFeaturedPresenter2());
            EarthquakesDetectedFragment_MembersInjector.injectPresenterDetected(instance, earthquakesDetectedPresenter());
            EarthquakesDetectedFragment_MembersInjector.injectPrefs(instance, sharedPreferencesProvider());
            return instance;
        }

        private LocationFeaturedFragment injectLocationFeaturedFragment(LocationFeaturedFragment instance) {
            LocationFeaturedFragment_MembersInjector.injectPresenter(instance, locationFeaturedPresenter2());
            return instance;
        }

        /**
         * Legal-package fragment paired with the legal-package presenter from
         * locationFeaturedPresenter().
         */
        private com.dt.myshake.ui.ui.legal.LocationFeaturedFragment injectLocationFeaturedFragment2(
                com.dt.myshake.ui.ui.legal.LocationFeaturedFragment instance) {
            com.dt.myshake.ui.ui.legal.LocationFeaturedFragment_MembersInjector.injectPresenter(instance, locationFeaturedPresenter());
            return instance;
        }

        private ExperienceWrongLocationPresenter injectExperienceWrongLocationPresenter(ExperienceWrongLocationPresenter instance) {
            BasePresenter_MembersInjector.injectMCompositeDisposable(instance, AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(appModule));
            return instance;
        }

        /**
         * Each page fragment below receives a page presenter built on this call around the shared
         * ExperiencePresenter.
         */
        private ExperienceWrongLocationFragment injectExperienceWrongLocationFragment(ExperienceWrongLocationFragment instance) {
            ExperienceWrongLocationFragment_MembersInjector.injectPresenter(instance, experienceWrongLocationPresenter());
            return instance;
        }

        private ExperienceStartPresenter injectExperienceStartPresenter(ExperienceStartPresenter instance) {
            BasePresenter_MembersInjector.injectMCompositeDisposable(instance, AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(appModule));
            return instance;
        }

        private ExperiencePageStartFragment injectExperiencePageStartFragment(ExperiencePageStartFragment instance) {
            ExperiencePageStartFragment_MembersInjector.injectPresenter(instance, experienceStartPresenter());
            return instance;
        }

        private ExperienceShakingPresenter injectExperienceShakingPresenter(ExperienceShakingPresenter instance) {
            BasePresenter_MembersInjector.injectMCompositeDisposable(instance, AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(appModule));
            return instance;
        }

        private ExperiencePageShakingFragment injectExperiencePageShakingFragment(ExperiencePageShakingFragment instance) {
            ExperiencePageShakingFragment_MembersInjector.injectPresenter(instance, experienceShakingPresenter());
            return instance;
        }

        private ExperienceBuildingsPresenter injectExperienceBuildingsPresenter(ExperienceBuildingsPresenter instance) {
            BasePresenter_MembersInjector.injectMCompositeDisposable(instance, AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(appModule));
            return instance;
        }

        private ExperiencePageBuildingsFragment injectExperiencePageBuildingsFragment(ExperiencePageBuildingsFragment instance) {
            ExperiencePageBuildingsFragment_MembersInjector.injectPresenter(instance, experienceBuildingsPresenter());
            return instance;
        }

        private ExperienceRoadsPresenter injectExperienceRoadsPresenter(ExperienceRoadsPresenter instance) {
            BasePresenter_MembersInjector.injectMCompositeDisposable(instance, AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(appModule));
            return instance;
        }

        private ExperiencePageRoadsFragment injectExperiencePageRoadsFragment(ExperiencePageRoadsFragment instance) {
            ExperiencePageRoadsFragment_MembersInjector.injectPresenter(instance, experienceRoadsPresenter());
            return instance;
        }

        private ExperienceSubmittedPresenter injectExperienceSubmittedPresenter(ExperienceSubmittedPresenter instance) {
            BasePresenter_MembersInjector.injectMCompositeDisposable(instance, AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(appModule));
            return instance;
        }

        private ExperienceSubmittedFragment injectExperienceSubmittedFragment(ExperienceSubmittedFragment instance) {
            ExperienceSubmittedFragment_MembersInjector.injectPresenter(instance, experienceSubmittedPresenter());
            return instance;
        }

        private FeltShakingMapPresenter injectFeltShakingMapPresenter(FeltShakingMapPresenter instance) {
            BasePresenter_MembersInjector.injectMCompositeDisposable(instance, AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(appModule));
            return instance;
        }

        /**
         * This page presenter also carries a location provider taken directly from AppModule.
         */
        private FeltShakingMapFragment injectFeltShakingMapFragment(FeltShakingMapFragment instance) {
            FeltShakingMapFragment_MembersInjector.injectPresenter(instance, feltShakingMapPresenter());
            return instance;
        }

        private FeltShakingTimePresenter injectFeltShakingTimePresenter(FeltShakingTimePresenter instance) {
            BasePresenter_MembersInjector.injectMCompositeDisposable(instance, AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(appModule));
            return instance;
        }

        private FeltShakingTimeFragment injectFeltShakingTimeFragment(FeltShakingTimeFragment instance) {
            FeltShakingTimeFragment_MembersInjector.injectPresenter(instance, feltShakingTimePresenter());
            return instance;
        }

        private NotificationsPresenter injectNotificationsPresenter(NotificationsPresenter instance) {
            BasePresenter_MembersInjector.injectMCompositeDisposable(instance, AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(appModule));
            return instance;
        }

        /**
         * The prefs wrapper is injected before the presenter; both are built on this call.
         */
        private NotificationsActivity injectNotificationsActivity(NotificationsActivity instance) {
            NotificationsActivity_MembersInjector.injectPrefs(instance, sharedPreferencesProvider());
            NotificationsActivity_MembersInjector.injectPresenter(instance, notificationsPresenter());
            return instance;
        }

        private GlobalNotificationsPresenter injectGlobalNotificationsPresenter(GlobalNotificationsPresenter instance) {
            BasePresenter_MembersInjector.injectMCompositeDisposable(instance, AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(appModule));
            return instance;
        }

        private GlobalNotificationActivity injectGlobalNotificationActivity(GlobalNotificationActivity instance) {
            // Global notifications screen: a new presenter over the shared model.
            GlobalNotificationActivity_MembersInjector.injectPresenter(instance, globalNotificationsPresenter());
            return instance;
        }

        private NearbyNotificationsPresenter injectNearbyNotificationsPresenter(NearbyNotificationsPresenter instance) {
            BasePresenter_MembersInjector.injectMCompositeDisposable(instance, AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(appModule));
            return instance;
        }

        private NearbyNotificationActivity injectNearbyNotificationActivity(NearbyNotificationActivity instance) {
            // Nearby notifications screen: a new presenter over the shared model.
            NearbyNotificationActivity_MembersInjector.injectPresenter(instance, nearbyNotificationsPresenter());
            return instance;
        }

        private SearchPresenter injectSearchPresenter(SearchPresenter instance) {
            BasePresenter_MembersInjector.injectMCompositeDisposable(instance, AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(appModule));
            return instance;
        }

        /**
         * The search screen gets a presenter whose model wraps the cached Context.
         */
        private SearchActivity injectSearchActivity(SearchActivity instance) {
            SearchActivity_MembersInjector.injectPresenter(instance, searchPresenter());
            return instance;
        }

        private EqDetailsPresenter injectEqDetailsPresenter(EqDetailsPresenter instance) {
            BasePresenter_MembersInjector.injectMCompositeDisposable(instance, AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(appModule));
            return instance;
        }

        /**
         * Receives a prefs wrapper and a details presenter whose model is not shared with
         * EqDetailsMapView.
         */
        private EarthquakeDetailsActivity injectEarthquakeDetailsActivity(EarthquakeDetailsActivity instance) {
            EarthquakeDetailsActivity_MembersInjector.injectPrefs(instance, sharedPreferencesProvider());
            EarthquakeDetailsActivity_MembersInjector.injectPresenter(instance, eqDetailsPresenter());
            return instance;
        }

        /**
         * Only a prefs wrapper is set; this activity receives no presenter.
         */
        private DebugActivity injectDebugActivity(DebugActivity instance) {
            DebugActivity_MembersInjector.injectPrefs(instance, sharedPreferencesProvider());
            return instance;
        }

        private SensorPresenter injectSensorPresenter(SensorPresenter instance) {
            BasePresenter_MembersInjector.injectMCompositeDisposable(instance, AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(appModule));
            return instance;
        }

        /**
         * Sensor screen: a new presenter, model and accelerometer provider on each injection.
         */
        private SensorActivity injectSensorActivity(SensorActivity instance) {
            SensorActivity_MembersInjector.injectPresenter(instance, sensorPresenter());
            return instance;
        }

        /**
         * Settings also receives only a prefs wrapper.
         */
        private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
            SettingsActivity_MembersInjector.injectPrefs(instance, sharedPreferencesProvider());
            return instance;
        }

        private SensorMonitorPresenter injectSensorMonitorPresenter(SensorMonitorPresenter instance) {
            BasePresenter_MembersInjector.injectMCompositeDisposable(instance, AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(appModule));
            return instance;
        }

        /**
         * Sensor monitor screen: a presenter over a model built on this call with a location
         * provider from AppModule.
         */
        private SensorMonitorActivity injectSensorMonitorActivity(SensorMonitorActivity instance) {
            SensorMonitorActivity_MembersInjector.injectPresenter(instance, sensorMonitorPresenter());
            return instance;
        }

        private PlusCodePresenter injectPlusCodePresenter(PlusCodePresenter instance) {
            BasePresenter_MembersInjector.injectMCompositeDisposable(instance, AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(appModule));
            return instance;
        }

        /**
         * Presenter over a directly constructed PlusCodeModel.
         */
        private PlusCodeActivity injectPlusCodeActivity(PlusCodeActivity instance) {
            PlusCodeActivity_MembersInjector.injectPresenter(instance, plusCodePresenter());
            return instance;
        }

        private HelpWebPresenter injectHelpWebPresenter(HelpWebPresenter instance) {
            BasePresenter_MembersInjector.injectMCompositeDisposable(instance, AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(appModule));
            return instance;
        }

        /**
         * Help web screen presenter over a HelpWebModel made on this call.
         */
        private HelpWebActivity injectHelpWebActivity(HelpWebActivity instance) {
            HelpWebActivity_MembersInjector.injectPresenter(instance, helpWebPresenter());
            return instance;
        }

        private HomebasePresenter injectHomebasePresenter(HomebasePresenter instance) {
            BasePresenter_MembersInjector.injectMCompositeDisposable(instance, AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(appModule));
            return instance;
        }

        /**
         * The presenters of both homebase activities share the cached HomebaseModel.
         */
        private HomebaseActivity injectHomebaseActivity(HomebaseActivity instance) {
            HomebaseActivity_MembersInjector.injectPresenter(instance, homebasePresenter());
            return instance;
        }

        private HomebaseStarterPresenter injectHomebaseStarterPresenter(HomebaseStarterPresenter instance) {
            BasePresenter_MembersInjector.injectMCompositeDisposable(instance, AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(appModule));
            return instance;
        }

        /**
         * The starter activity's presenter is new per injection over the same HomebaseModel.
         */
        private HomeBaseStarterActivity injectHomeBaseStarterActivity(HomeBaseStarterActivity instance) {
            HomeBaseStarterActivity_MembersInjector.injectPresenter(instance, homebaseStarterPresenter());
            return instance;
        }

        private EqDetailsMapPresenter injectEqDetailsMapPresenter(EqDetailsMapPresenter instance) {
            BasePresenter_MembersInjector.injectMCompositeDisposable(instance, AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(appModule));
            return instance;
        }

        /**
         * Sets the view's presenter; a second call replaces it with a new presenter backed by a
         * new model.
         */
        private EqDetailsMapView injectEqDetailsMapView(EqDetailsMapView instance) {
            EqDetailsMapView_MembersInjector.injectPresenter(instance, eqDetailsMapPresenter());
            return instance;
        }

        private ShelterMapPresenter injectShelterMapPresenter(ShelterMapPresenter instance) {
            BasePresenter_MembersInjector.injectMCompositeDisposable(instance, AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(appModule));
            return instance;
        }

        /**
         * A shelter presenter over a model built on this call.
         */
        private ShelterMapActivity injectShelterMapActivity(ShelterMapActivity instance) {
            ShelterMapActivity_MembersInjector.injectPresenter(instance, shelterMapPresenter());
            return instance;
        }
    }
}
