/*
 * Builds the app's shared objects once and hands them out through get, which is synchronized so
 * two threads cannot build two graphs. The database, the API client and the visit counter all feed
 * the history repository. Every object is made from the application context, never from an
 * activity.
 */
package com.torlavex.location.di;

import android.content.Context;

import androidx.room.Room;

import com.torlavex.location.retrofit.ApiService;
import com.torlavex.location.room.database.LocationDB;

import core.HistoryRepository;

import data.GeocodingSource;
import data.LocationRepository;
import data.VisitCounter;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The objects the app shares, created once per process: the history database, the repository,
 * the web API client, the location repository and the geocoding source.
 */
public final class AppGraph {
    public static final String DATABASE_NAME = "location_db";
    public static final String PREFERENCES_NAME = "location_prefs";
    /**
     * System property naming a server (http://host:port) that receives every web request in
     * place of the host the URL names; unset, URLs are used as written.
     */
    public static final String API_HOST_PROPERTY = "location.api.host";

    private static AppGraph instance;

    public final Context app;

    public final LocationDB db;
    public final ApiService api;
    public final HistoryRepository historyRepository;
    public final LocationRepository locationRepository;
    public final GeocodingSource geocodingSource;

    private AppGraph(Context context) {
        // Uses the application context, so the graph never holds on to an activity after it is
        // destroyed.
        app = context.getApplicationContext();
        db = Room.databaseBuilder(app, LocationDB.class, DATABASE_NAME).build();
        // The host is read only while the graph is built; a later change to the property affects
        // only a graph built after that.
        api = createApi(System.getProperty(API_HOST_PROPERTY));
        historyRepository = new HistoryRepository(db, api,
                new VisitCounter(app.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)));
        locationRepository = new LocationRepository(app);
        geocodingSource = new GeocodingSource(app);
    }

    public static synchronized AppGraph get(Context context) {
        // One graph per application object: a new one (as each hosted test run makes) gets its own.
        if (instance == null || instance.app != context.getApplicationContext()) {
            instance = new AppGraph(context);
        }
        return instance;
    }

    /** The API client; with a host, each request's scheme, host and port are replaced by it. */
    public static ApiService createApi(String host) {
        final OkHttpClient.Builder client = new OkHttpClient.Builder();
        // HttpUrl.get throws IllegalArgumentException for a value that is not an http or https
        // URL, so a bad property makes building the graph fail.
        if (host != null && !host.isEmpty()) {
            final HttpUrl target = HttpUrl.get(host);
            client.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .url(chain.request().url().newBuilder()
                            .scheme(target.scheme()).host(target.host()).port(target.port()).build())
                    .build()));
        }
        // Gson turns reply bodies into the ApiService types, and relative paths in ApiService
        // resolve against this base URL.
        return new Retrofit.Builder()
                .baseUrl("https://api.positionstack.com/")
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
