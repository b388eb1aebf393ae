/*
 * Declares the API's Retrofit requests and builds a client for them. create resolves the given
 * base URL through HttpClientUtils, parses answers with Gson and returns each call as an RxJava
 * Observable, which sends its request only when subscribed.
 */
package com.telrono.shoppingguide.net;

import com.telrono.shoppingguide.page.index.category.bean.ResponseCategoryPro;

import java.util.Map;

import f1.HttpClientUtils;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import rx.Observable;

/** The API's requests (Retrofit); the base URL goes through the one API setting of HttpClientUtils. */
public interface ApiClient {

    /**
     * Each map entry becomes one query parameter of index.php.
     */
    @GET("index.php")
    Observable<ResponseCategoryPro> fetchCategoryPro(@QueryMap Map<String, String> params);

    static ApiClient create(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(HttpClientUtils.resolve(baseUrl))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiClient.class);
    }
}
