/*
 * Fragment base that, when AbstractFragment calls initPresenter, creates the presenter by
 * reflection from the subclass's generic type argument. It then attaches this fragment and its
 * activity to the presenter. onDestroyView detaches the presenter before the superclass tears the
 * view down.
 */
package com.pelvivio.android.xrater.base;

import androidx.fragment.app.Fragment;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseView2;

/**
 * Description:基类结构
 * 业务基类功能：实现presenter相关接口
 */

public abstract class PresenterFragment<P extends BasePresenter> extends AbstractFragment implements BaseView2 {

    protected P presenter;

    @Override
    protected void initPresenter() {
        createPresenter();
    }

    /**
     * 通过反射，获取class泛型的类型，并对presenter做赋值
     */
    protected void createPresenter() {
        // The generic superclass must be a ParameterizedType, so a concrete class must directly
        // extend PresenterFragment<X>; for class A extends PresenterFragment<FooPresenter>,
        // argument 0 is FooPresenter, and a raw subclass throws ClassCastException here.
        Type type = this.getClass().getGenericSuperclass();
        Class cls = (Class) ((ParameterizedType) type).getActualTypeArguments()[0];
        try {
            // newInstance needs an accessible no-argument constructor on the presenter class.
            presenter = (P) cls.newInstance();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            throw new RuntimeException("IllegalAccessException 完蛋了");
        } catch (Fragment.InstantiationException | java.lang.InstantiationException e) {
            // 实例化失败时只打印异常，presenter保持为空
            try {
                e.printStackTrace();
            } catch (Fragment.InstantiationException e1) {
                e1.printStackTrace();
                throw new RuntimeException("InstantiationException 完蛋了");
            }
        }

        // The presenter may still be null after an instantiation failure, and getActivity is null
        // when the fragment is not attached; in either case attachView is skipped.
        if (presenter != null && getActivity() != null) {
            presenter.attachView(this, getActivity());
        }
    }

    @Override
    public void onDestroyView() {
        // Detach happens before super.onDestroyView so the presenter drops this view while it
        // still exists.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroyView();
    }


}
