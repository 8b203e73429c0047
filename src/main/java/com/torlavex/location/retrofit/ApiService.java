package com.torlavex.location.retrofit;

import com.torlavex.location.model.NearbyAddress;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The web calls, each to a full URL: the reverse-geocoding API's places near a point, and the
 * feedback mailer.
 */
public interface ApiService {

    /** A positionstack reverse-geocoding URL ({@code .../v1/reverse?access_key=...&query=lat,lon}). */
    @GET
    Call<NearbyAddress> fetch(@Url String url);

    /** Posts the text as the form field "text". */
    @FormUrlEncoded
    @POST
    Call<ResponseBody> sendFeedback(@Url String url, @Field("text") String text);
}
