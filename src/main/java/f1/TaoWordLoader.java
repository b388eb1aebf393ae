package f1;

import com.alibaba.fastjson.JSON;
import com.sybezo.shoppingguide.app773026.bean.sybezo.SybezoTaoWordBean;

/** Loads a goods' buy word; a good answer is handed on on the main thread, a failed one is dropped. */
public final class TaoWordLoader {
    public interface Callback {
        void onLoaded(SybezoTaoWordBean bean);
    }

    private TaoWordLoader() {
    }

    public static void load(String goodsId, Callback callback) {
        HttpClientUtils.getData(String.format("https://api.shopguide.example/app/api/taoWord?goodsId=%s", goodsId),
                data -> callback.onLoaded(JSON.parseObject(data.toString(), SybezoTaoWordBean.class)), e -> { });
    }
}
