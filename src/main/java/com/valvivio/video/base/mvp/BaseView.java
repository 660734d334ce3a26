/*
 * What every MVP view offers its presenter: the loading, content, empty and error states.
 */
package com.valvivio.video.base.mvp;

public interface BaseView {

    void showLoading();

    void showContent();

    void showEmpty();

    void showError(String message);
}
