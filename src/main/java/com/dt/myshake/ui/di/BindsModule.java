/*
 * Maps each MVP contract interface to its concrete model or presenter class. When any injected
 * class asks for an interface, Dagger supplies the implementation instead. The @Binds methods are
 * abstract and have no bodies, so no instance of this module is ever created. The interface is
 * package-private, so only components in this package, such as AppComponent, can list it.
 * Subcomponents opened from AppComponent can use these bindings too.
 */
package com.dt.myshake.ui.di;

import com.dt.myshake.ui.mvp.earthquakes.EarthquakesContract;
import com.dt.myshake.ui.mvp.earthquakes.HomePresenter;
import com.dt.myshake.ui.mvp.earthquakes.LocationFeaturedPresenter;
import com.dt.myshake.ui.mvp.earthquakes.list.DetectedEarthquakesModel;
import com.dt.myshake.ui.mvp.earthquakes.list.EarthquakesDetectedPresenter;
import com.dt.myshake.ui.mvp.earthquakes.list.ListContract;
import com.dt.myshake.ui.mvp.earthquakes.map.MapContract;
import com.dt.myshake.ui.mvp.earthquakes.map.MapModel;
import com.dt.myshake.ui.mvp.earthquakes.map.MapPresenter;
import com.dt.myshake.ui.mvp.eq_details.EqDetailsContract;
import com.dt.myshake.ui.mvp.eq_details.EqDetailsMapPresenter;
import com.dt.myshake.ui.mvp.eq_details.EqDetailsModel;
import com.dt.myshake.ui.mvp.eq_details.EqDetailsPresenter;
import com.dt.myshake.ui.mvp.experience_report.ExperienceContract;
import com.dt.myshake.ui.mvp.experience_report.ExperienceModel;
import com.dt.myshake.ui.mvp.experience_report.ExperiencePresenter;
import com.dt.myshake.ui.mvp.experience_report.pages.ExperienceStartPresenter;
import com.dt.myshake.ui.mvp.experience_report.pages.ExperienceSubmittedPresenter;
import com.dt.myshake.ui.mvp.experience_report.pages.ExperienceWrongLocationPresenter;
import com.dt.myshake.ui.mvp.experience_report.pages.FeltShakingContract;
import com.dt.myshake.ui.mvp.experience_report.pages.FeltShakingMapPresenter;
import com.dt.myshake.ui.mvp.experience_report.pages.FeltShakingTimePresenter;
import com.dt.myshake.ui.mvp.experience_report.pages.ReportPagesContract;
import com.dt.myshake.ui.mvp.filter.FilterContract;
import com.dt.myshake.ui.mvp.filter.FilterModel;
import com.dt.myshake.ui.mvp.filter.FilterPresenter;
import com.dt.myshake.ui.mvp.help.HelpWebContact;
import com.dt.myshake.ui.mvp.help.HelpWebModel;
import com.dt.myshake.ui.mvp.help.HelpWebPresenter;
import com.dt.myshake.ui.mvp.homebase.HomebaseContract;
import com.dt.myshake.ui.mvp.homebase.HomebaseModel;
import com.dt.myshake.ui.mvp.homebase.HomebasePresenter;
import com.dt.myshake.ui.mvp.homebase.HomebaseStarterPresenter;
import com.dt.myshake.ui.mvp.legal.LegalContract;
import com.dt.myshake.ui.mvp.legal.LegalPresenter;
import com.dt.myshake.ui.mvp.my_data.MyDataContract;
import com.dt.myshake.ui.mvp.my_data.MyDataModel;
import com.dt.myshake.ui.mvp.my_data.MyDataPresenter;
import com.dt.myshake.ui.mvp.nearby_eq.NearbyEqContract;
import com.dt.myshake.ui.mvp.nearby_eq.NearbyEqModel;
import com.dt.myshake.ui.mvp.nearby_eq.NearbyEqPresenter;
import com.dt.myshake.ui.mvp.notifications.GlobalNotificationsPresenter;
import com.dt.myshake.ui.mvp.notifications.NearbyNotificationsPresenter;
import com.dt.myshake.ui.mvp.notifications.NotificationsContract;
import com.dt.myshake.ui.mvp.notifications.NotificationsModel;
import com.dt.myshake.ui.mvp.notifications.NotificationsPresenter;
import com.dt.myshake.ui.mvp.pluscode.PlusCodeContract;
import com.dt.myshake.ui.mvp.pluscode.PlusCodeModel;
import com.dt.myshake.ui.mvp.pluscode.PlusCodePresenter;
import com.dt.myshake.ui.mvp.search.SearchContract;
import com.dt.myshake.ui.mvp.search.SearchModel;
import com.dt.myshake.ui.mvp.search.SearchPresenter;
import com.dt.myshake.ui.mvp.sensor.SensorContract;
import com.dt.myshake.ui.mvp.sensor.SensorModel;
import com.dt.myshake.ui.mvp.sensor.SensorPresenter;
import com.dt.myshake.ui.mvp.sensor_monitor.SensorMonitorContract;
import com.dt.myshake.ui.mvp.sensor_monitor.SensorMonitorModel;
import com.dt.myshake.ui.mvp.sensor_monitor.SensorMonitorPresenter;
import com.dt.myshake.ui.mvp.shelter.ShelterMapContact;
import com.dt.myshake.ui.mvp.shelter.ShelterMapModel;
import com.dt.myshake.ui.mvp.shelter.ShelterMapPresenter;

import dagger.Binds;

/**
 * Provide Model and Presenter interfaces
 */
@dagger.Module
interface BindsModule {

    @Binds
    EarthquakesContract.IHomePresenter homePresenter(HomePresenter homePresenter);

    /**
     * Model and presenter are bound separately, so any class that asks for IMyDataModel receives
     * MyDataModel without naming the concrete class.
     */
    @Binds
    MyDataContract.IMyDataModel dataModel(MyDataModel myDataModel);

    @Binds
    MyDataContract.IMyDataPresenter dataPresenter(MyDataPresenter myDataPresenter);

    @Binds
    FilterContract.IFilterModel filterModel(FilterModel filterModel);

    @Binds
    FilterContract.IFilterPresenter filterPresenter(FilterPresenter filterPresenter);

    /**
     * Dagger keys a binding by its return type, not its method name. So mapPresenter2 here and
     * mapPresenter further down bind two different interfaces without conflict, and renaming
     * either method changes nothing.
     */
    @Binds
    FeltShakingContract.IFeltShakingMapPresenter mapPresenter2(FeltShakingMapPresenter feltShakingMapPresenter);

    @Binds
    FeltShakingContract.IFeltShakingTimePresenter timePresenter(FeltShakingTimePresenter feltShakingTimePresenter);

    @Binds
    LegalContract.ILegalPresenter legalPresenter(LegalPresenter legalPresenter);

    /**
     * Notifications has four bindings: one model and three presenters, for the main, global and
     * nearby notification screens.
     */
    @Binds
    NotificationsContract.INotificationsModel notificationsModel(NotificationsModel notificationsModel);

    @Binds
    NotificationsContract.INotificationsPresenter notificationsPresenter(NotificationsPresenter notificationsPresenter);

    @Binds
    NotificationsContract.IGlobalNotificationsPresenter globalPresenter(GlobalNotificationsPresenter mGlobalNotificationPresenter);

    @Binds
    NotificationsContract.INearbyNotificationsPresenter nearbyPresenter(NearbyNotificationsPresenter mNearbyNotificationsPresenter);

    /**
     * Requests for the detected-earthquakes list model and presenter resolve to the classes in the
     * earthquakes list package.
     */
    @Binds
    ListContract.IDetectedEarthquakesModel detectedModel(DetectedEarthquakesModel detectedEarthquakesModel);

    @Binds
    ListContract.IDetectedPresenter detectedPresenter(EarthquakesDetectedPresenter earthquakesDetectedPresenter);

    /**
     * Fully qualified because the earthquakes package's LocationFeaturedPresenter is imported for
     * the binding near the end. The two classes serve two separate interfaces, one in
     * LegalContract and one in EarthquakesContract.
     */
    @Binds
    LegalContract.ILocationFeaturedPresenter locLegalPresenter(com.dt.myshake.ui.mvp.legal.LocationFeaturedPresenter legalPresenter);

    /**
     * The map model is bound here and the map presenter further down. The order of methods inside
     * a module does not matter to Dagger.
     */
    @Binds
    MapContract.IMapModel mapModel(MapModel mapModel);

    @Binds
    SearchContract.ISearchModel searchModel(SearchModel searchModel);

    @Binds
    SearchContract.ISearchPresenter searchPresenter(SearchPresenter searchPresenter);

    /**
     * A model and presenter pair for the help web screen.
     */
    @Binds
    HelpWebContact.IHelpWebModel helpWebModel(HelpWebModel helpModel);

    @Binds
    HelpWebContact.IHelpWebPresenter helpWebPresenter(HelpWebPresenter helpWebPresenter);

    @Binds
    PlusCodeContract.IPlusCodeModel plusCodeModel(PlusCodeModel plusCodeModel);

    @Binds
    PlusCodeContract.IPlusCodePresenter plusCodePresenter(PlusCodePresenter plusCodePresenter);

    @Binds
    ExperienceContract.IExperienceModel expModel(ExperienceModel experienceModel);

    @Binds
    ExperienceContract.IExperiencePresenter expPresenter(ExperiencePresenter experiencePresenter);

    /**
     * Three report-page presenters are bound here: start, wrong location and submitted.
     */
    @Binds
    ReportPagesContract.IExperienceStartPresenter expStartPresenter(ExperienceStartPresenter experienceStartPresenter);

    @Binds
    ReportPagesContract.IExperienceWrongLocationPresenter expBadLocationPresenter(ExperienceWrongLocationPresenter experienceWrongLocationPresenter);

    @Binds
    ReportPagesContract.IExperienceSubmittedPresenter expSubmittedPresenter(ExperienceSubmittedPresenter experienceSubmittedPresenter);

    /**
     * Nearby-earthquakes screen: model and presenter.
     */
    @Binds
    NearbyEqContract.INearbyEqModel nearbyEqModel(NearbyEqModel nearbyEqModel);

    @Binds
    NearbyEqContract.INearbyEqPresenter nearbyEqPresenter(NearbyEqPresenter nearbyEqPresenter);

    @Binds
    MapContract.IMapPresenter mapPresenter(MapPresenter mapPresenter);

    /**
     * Sensor screen and sensor monitor screen each get their own model and presenter pair.
     */
    @Binds
    SensorContract.ISensorModel sensorModel(SensorModel sensorModel);

    @Binds
    SensorContract.ISensorPresenter sensorPresenter(SensorPresenter sensorPresenter);

    @Binds
    SensorMonitorContract.ISensorMonitorModel sensorMonitorModel(SensorMonitorModel sensorMonitorModel);

    @Binds
    SensorMonitorContract.ISensorMonitorPresenter sensorMonitorPresenter(SensorMonitorPresenter sensorMonitorPresenter);

    /**
     * Homebase binds one model and two presenters: the main homebase presenter and the starter
     * presenter.
     */
    @Binds
    HomebaseContract.IHomebaseModel homebaseModel(HomebaseModel homebaseModel);

    @Binds
    HomebaseContract.IHomebasePresenter homebasePresenter(HomebasePresenter homebasePresenter);

    @Binds
    HomebaseContract.IHomebaseStarterPresenter homebaseStarterPresenter(HomebaseStarterPresenter homebaseStarterPresenter);

    /**
     * This is the earthquakes-package LocationFeaturedPresenter, distinct from the legal one bound
     * further up.
     */
    @Binds
    EarthquakesContract.ILocationFeaturedPresenter lfPresenter(LocationFeaturedPresenter locationFeaturedPresenter);

    /**
     * Earthquake details bind one model and two presenters: one for the details screen and one for
     * its map.
     */
    @Binds
    EqDetailsContract.IEqDetailsModel detailsModel(EqDetailsModel eqDetailsModel);

    @Binds
    EqDetailsContract.IEqDetailsPresenter detailsPresenter(EqDetailsPresenter eqDetailsPresenter);

    @Binds
    EqDetailsContract.IEqDetailsMapPresenter detailsMapPresenter(EqDetailsMapPresenter eqDetailsMapPresenter);

    @Binds
    ShelterMapContact.IShelterMapModel shelterMapModel(ShelterMapModel shelterMapModel);

    /**
     * Each interface type appears only once in this module. A second binding for the same
     * interface, in this module or another module of the component, would fail at build time as a
     * duplicate binding.
     */
    @Binds
    ShelterMapContact.IShelterMapPresenter shelterMapPresenter(ShelterMapPresenter shelterMapPresenter);

}
