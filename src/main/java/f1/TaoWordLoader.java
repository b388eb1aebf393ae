package f1;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sybezo.shoppingguide.app773026.bean.sybezo.SybezoTaoWordBean;

import java.io.IOException;

import s3.HttpCall;
import s3.HttpCallback;
import s3.HttpResponse;

/** Loads a goods' buy word; a good answer is handed on on the main thread, a failed one is dropped. */
public final class TaoWordLoader {
    public interface Callback {
        void onLoaded(SybezoTaoWordBean bean);
    }

    private TaoWordLoader() {
    }

    public static void load(String goodsId, Callback callback) {
        HttpClientUtils.get(String.format("https://api.shopguide.example/app/api/taoWord?goodsId=%s", goodsId), new HttpCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
            }

            @Override
            public void onResponse(HttpCall call, HttpResponse response) throws IOException {
                JSONObject res = JSON.parseObject(response.body().string());
                if (res != null && res.getIntValue("code") == 0) {
                    SybezoTaoWordBean bean = res.getObject("data", SybezoTaoWordBean.class);
                    new Handler(Looper.getMainLooper()).post(() -> callback.onLoaded(bean));
                }
            }
        });
    }
}
