/*
 * Declares the app's HTTP endpoints for Retrofit, each returning an RxJava Observable that yields
 * the parsed response bean. GET calls carry their arguments as query parameters; PUT and POST
 * calls send a Gson JsonObject as the request body. With the Retrofit RxJava adapter the request
 * is made when the Observable is subscribed to, not when the method is called.
 */
package com.alrefen.weather.api;

import com.google.gson.JsonObject;
import com.alrefen.weather.ui.bean.CityListBean;
import com.alrefen.weather.ui.bean.CollectListBean;
import com.alrefen.weather.ui.bean.DefaultBean;
import com.alrefen.weather.ui.bean.DefaultIntBean;
import com.alrefen.weather.ui.bean.LoginBean;
import com.alrefen.weather.ui.bean.MapCityBean;
import com.alrefen.weather.ui.bean.QualityDetailModelBean;
import com.alrefen.weather.ui.bean.QualityListModelBean;
import com.alrefen.weather.ui.bean.QualityModelBean;
import com.alrefen.weather.ui.bean.SearchListBean;
import com.alrefen.weather.ui.bean.WeatherListModelBean;
import com.alrefen.weather.ui.bean.WeatherModelBean;
import com.alrefen.weather.ui.bean.YjBean;
import com.alrefen.weather.ui.bean.ad.AdSlotBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface ApiService {
    @GET("current/weather")
    Observable<WeatherModelBean> weather(@Query("cityId") int cityId);

    @GET("weather/list")
    Observable<WeatherListModelBean> weatherList(@Query("cityId") int cityId);

    @GET("air/quality")
    Observable<QualityModelBean> quality(@Query("cityId") int cityId);

    @GET("air/quality/list")
    Observable<QualityListModelBean> qualityList(@Query("cityId") int cityId);

    @GET("city/detail")
    Observable<DefaultIntBean> getCityId(@Query("cityName") String cityName, @Query("countyName") String countyName);

    /**
     * Both getCityList overloads hit the same path: without arguments the reply is parsed as a
     * CityListBean, with the latitude and longitude bounds as a MapCityBean.
     */
    @GET("city/list")
    Observable<CityListBean> getCityList();

    @GET("city/list")
    Observable<MapCityBean> getCityList(@Query("startLat") String startLat, @Query("endLat") String endLat, @Query("startLng") String startLng, @Query("endLng") String endLng);

    @GET("air/quality/detail")
    Observable<QualityDetailModelBean> qualityDetail(@Query("cityId") int cityId, @Query("type") String type, @Query("qualityIndex") String qualityIndex);

    @GET("choose/city")
    Observable<SearchListBean> search(@Query("cityName") String cityName);

    @PUT("update/info")
    Observable<DefaultBean> changeUsername(@Body JsonObject route);

    @PUT("update/avatar")
    Observable<DefaultBean> upload(@Body JsonObject route);

    @POST("insert/feedback")
    Observable<YjBean> commitOpinion(@Body JsonObject route);

    /**
     * Retrofit repeats a List query parameter once per element, so two ids send cityIds twice.
     */
    @GET("collect/city")
    Observable<CollectListBean> getCollectCity(@Query("cityIds") List<String> cityIds);

    @POST("media_ad")
    Observable<AdSlotBean> requestAd(@Body JsonObject route);

    @POST("register")
    Observable<LoginBean> login(@Body JsonObject route);

    @POST("verify_code")
    Observable<DefaultBean> getCode(@Body JsonObject route);
}
