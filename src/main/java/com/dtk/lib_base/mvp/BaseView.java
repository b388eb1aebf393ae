package com.dtk.lib_base.mvp;

/** What a presenter asks of every page: the loading, error and content states. */
public interface BaseView {
    void showLoading(String msg);

    void hideLoading();

    void showError(Throwable e);

    void showContent();

    void setRetryListener();
}
