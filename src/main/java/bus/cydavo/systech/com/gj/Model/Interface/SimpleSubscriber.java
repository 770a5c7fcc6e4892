/*
 * Base RxJava subscriber that subclasses extend with their own onNext handling. The loading dialog
 * is optional and is cancelled when the stream completes or fails. Failures are also logged and
 * handed to NetRequestException along with the context.
 */
package bus.cydavo.systech.com.gj.Model.Interface;

import android.app.Dialog;
import android.content.Context;

import bus.cydavo.systech.com.gj.Presenter.Business.NetRequestException;

import com.common.lib.LogUtils;

import rx.Subscriber;

public abstract class SimpleSubscriber<T> extends Subscriber<T> {
    private final String TAG = "SimpleSubscriber";

    private Context mContext;
    private Dialog mLoadingDialog;

    public SimpleSubscriber(Context context) {
        mContext = context;
    }

    public SimpleSubscriber(Context context, Dialog dialog) {
        mContext = context;
        mLoadingDialog = dialog;
    }

    @Override
    public void onCompleted() {
        // The null check covers the one-argument constructor, which leaves the dialog unset. The
        // isShowing check skips a dialog that is already closed.
        if (null != mLoadingDialog && mLoadingDialog.isShowing()) {
            mLoadingDialog.cancel();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        LogUtils.e("result error = " + throwable.getMessage());
        NetRequestException.onException(mContext, throwable, null, TAG);
        if (null != mLoadingDialog && mLoadingDialog.isShowing()) {
            mLoadingDialog.cancel();
        }
    }

    @Override
    public abstract void onNext(T t);
}
