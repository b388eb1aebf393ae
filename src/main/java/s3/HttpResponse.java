/*
 * Wraps an OkHttp response so callbacks see only its body; HttpClientUtils closes it once
 * onResponse returns.
 */
package s3;

import okhttp3.Response;
import okhttp3.ResponseBody;

/** The answer to an {@link HttpCall}. */
public class HttpResponse {
    private final Response response;

    public HttpResponse(Response response) {
        this.response = response;
    }

    public ResponseBody body() {
        return response.body();
    }
}
