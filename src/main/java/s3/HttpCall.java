package s3;

import okhttp3.Call;

/** A running request of {@link f1.HttpClientUtils}. */
public class HttpCall {
    private final Call call;

    public HttpCall(Call call) {
        this.call = call;
    }
}
