package f1;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.function.Consumer;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import s3.HttpCall;
import s3.HttpCallback;
import s3.HttpResponse;

/** Asynchronous GET requests; the callback runs on OkHttp's thread. */
public final class HttpClientUtils {
    /** The one setting for the API: a base URL (e.g. http://127.0.0.1:8080) that replaces the hosts the code names. */
    public static final String API_BASE_PROPERTY = "shopguide.api.base";
    private static final String[] API_HOSTS = {"https://api.shopguide.example", "http://api.example"};
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private HttpClientUtils() {
    }

    /** Points a URL of the API's hosts at the configured base; other URLs stay as they are. */
    public static String resolve(String url) {
        String base = System.getProperty(API_BASE_PROPERTY);
        if (base == null || url == null) {
            return url;
        }
        for (String host : API_HOSTS) {
            if (url.startsWith(host)) {
                return base + url.substring(host.length());
            }
        }
        return url;
    }

    public static void get(String url, HttpCallback callback) {
        Request request = new Request.Builder().url(resolve(url)).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(new HttpCall(call), e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (Response r = response) {
                    callback.onResponse(new HttpCall(call), new HttpResponse(r));
                }
            }
        });
    }

    /**
     * A GET of an API answer ({code, msg, data}): its data, or the failure (no answer, or a code
     * other than 0), goes to the main thread.
     */
    public static void getData(String url, Consumer<JsonElement> ok, Consumer<IOException> failed) {
        Handler main = new Handler(Looper.getMainLooper());
        get(url, new HttpCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                main.post(() -> failed.accept(e));
            }

            @Override
            public void onResponse(HttpCall call, HttpResponse response) throws IOException {
                JsonObject res = JsonParser.parseString(response.body().string()).getAsJsonObject();
                if (res.get("code").getAsInt() != 0) {
                    IOException e = new IOException(res.get("msg").getAsString());
                    main.post(() -> failed.accept(e));
                } else {
                    main.post(() -> ok.accept(res.get("data")));
                }
            }
        });
    }
}
