/*
 * Builds a Retrofit client for a base URL. Responses are parsed with Gson, and RxJava2 call
 * adaptation lets ApiService methods return Observables of the parsed beans.
 */
package com.alrefen.weather;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHttpUtils {

    public static class RetrofitHttp {
        /**
         * The base URL must end in a slash, or Retrofit's builder rejects it. Each call returns a
         * new, independent client.
         */
        public static Retrofit newIntance(String baseUrl) {
            return new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
    }
}
