package com.base.baselibrary.base;

/**
 * What every presenter may ask of its screen.
 */
public interface BaseView2 {

    void showErrorMsg(String msg);

    void startLoading();

    void stopLoading();
}
