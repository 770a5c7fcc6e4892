/*
 * Holds one view reference for a presenter and resolves an Android Context from it. Subclasses
 * attach a view before they start requests and dettach it when the view goes away. Their callbacks
 * check mView for null before using it.
 */
package bus.cydavo.systech.com.gj.Presenter;

import android.app.Fragment;
import android.content.Context;

import bus.cydavo.systech.com.gj.Model.Application.ZGApplication;

/**
 * 有关view操作的都在这里实现
 */
public abstract class BasePresenter<T> {

    /**
     * 关联的view
     */
    public T mView;

    /**
     * 绑定view
     *
     * @param v 要绑定的view
     */
    public void attach(T v) {
        mView = v;
    }

    /**
     * 解绑view
     */
    public void dettach() {
        mView = null;
    }

    /**
     * 获取资源
     *
     * @param resId 要获取的资源id
     * @return 返回获取到的资源
     */
    public String getString(int resId) {
        return getAContext().getString(resId);
    }

    /**
     * 取消业务
     */
    public abstract void cancel();

    /**
     * 获取view对应的context，没有view时返回application的context
     */
    public Context getAContext() {
        // A view that was never attached, or has been detached, falls back to the application
        // context.
        if (null == mView)
            return ZGApplication.context;

        //fragment不能直接地转context
        if (mView instanceof Fragment)
            return ((Fragment) mView).getActivity();

        if (mView instanceof android.support.v4.app.Fragment)
            return ((android.support.v4.app.Fragment) mView).getActivity();

        // Any view that is not one of the two Fragment types must itself be a Context, or this
        // cast throws ClassCastException.
        return (Context) mView;
    }
}
