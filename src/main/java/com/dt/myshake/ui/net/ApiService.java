/*
 * Retrofit interface declaring the app's HTTP calls. Each method returns an RxJava Single that
 * emits the whole retrofit Response, so callers can check the status code and error body as well
 * as the parsed body. Most GET methods take their path at call time through @Url, which Retrofit
 * resolves against its base URL. Some of them also send headers that the caller builds, through
 * @HeaderMap. The response types are Gson-mapped classes in the responce package.
 */
package com.dt.myshake.ui.net;

import com.dt.myshake.ui.data.SubmittedReport;
import com.dt.myshake.ui.net.responce.AlertBulkResponse;
import com.dt.myshake.ui.net.responce.EarthquakeBulkResponse;
import com.dt.myshake.ui.net.responce.EventCatalogResponse;
import com.dt.myshake.ui.net.responce.ExerpienceReportBulkResponse;
import com.dt.myshake.ui.net.responce.HomebaseResponse;
import com.dt.myshake.ui.net.responce.NetworkStatsResponse;
import com.dt.myshake.ui.net.responce.NotificationBulkResponse;
import com.dt.myshake.ui.net.responce.ReportBulkResponse;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiService
{
	/**
	 * The caller supplies the full relative path, query included, so this interface fixes nothing
	 * about the endpoint; only the response shape is set here.
	 */
	@GET
	Single<Response<EarthquakeBulkResponse>> getEarthquakes(@Url String additionalUrl);

	@GET
	Single<Response<AlertBulkResponse>> getAlerts(@Url String additionalUrl, @HeaderMap Map<String, String> map);

	@GET
	Single<Response<ExerpienceReportBulkResponse>> getExperienceReports(@Url String additionalUrl, @HeaderMap Map<String, String> map);

	@GET
	Single<Response<ReportBulkResponse>> getReports(@Url String additionalUrl, @HeaderMap Map<String, String> map);;

	/**
	 * This path is fixed. deviceId goes into the query string, the report is converted into the
	 * request body, and the reply is read back as a plain String.
	 */
	@POST("experienceReport/report")
	Single<Response<String>> submitReport(@Query("deviceId") String deviceId, @Body SubmittedReport report);

	@GET("eventCatalog")
	Single<Response<EventCatalogResponse>> getEventData(@Query("id") String id);

	@GET
	Single<Response<HomebaseResponse>> getHomebase(@Url String additionalUrl, @HeaderMap Map<String, String> map);

	@GET
	Single<Response<NetworkStatsResponse>> getStats(@Url String additionalUrl, @HeaderMap Map<String, String> map);

	@GET
	Single<Response<NotificationBulkResponse>> getNotifications(@Url String additionalUrl);
}
