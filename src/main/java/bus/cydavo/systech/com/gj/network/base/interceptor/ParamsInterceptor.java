/*
 * Adds shared headers to each outgoing OkHttp request: the stored token when one exists, plus a
 * fixed osType. The rebuilt request goes down the chain and its response comes back unchanged,
 * with both header sets logged in debug builds.
 */
package bus.cydavo.systech.com.gj.network.base.interceptor;

import android.util.Log;

import bus.cydavo.systech.com.gj.Model.Application.ZGApplication;

import com.common.lib.LogUtils;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求参数拦截器；添加公共的请求参数到请求头部
 */
public class ParamsInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        Log.d("intercept","ParamsInterceptor intercept");

        Request orginalRequest = chain.request();

        Request.Builder requestBuilder = orginalRequest.newBuilder();

        // An empty stored value means no token header is added, because empty is also the default
        // when the key is missing.
        String value = ZGApplication.context.getSharedPreferences("userInfo",0).getString("token","");

        Log.d("intercept", "authorization token present = " + (null != value && value.length() > 0));

        if(null != value && value.length() > 0){
            // header() replaces any existing token header rather than adding a second one.
            requestBuilder.header("token",value);
        }

        requestBuilder.header("osType","1");

        Request request = requestBuilder.build();// 构建成新的 request

        if(LogUtils.DEBUG){
            Log.d("intercept", "request header = " + new HashMap<>((request.headers()).toMultimap()).toString());// 输出请求头部内容
        }

        // Proceeding with the rebuilt request rather than the original is what makes the added
        // headers reach the server.
        Response response = chain.proceed(request);

        if(LogUtils.DEBUG){
            Log.d("intercept", "response header = " + new HashMap<>((response.headers()).toMultimap()).toString()); // 输出返回的头部内容
        }

        return response;
    }
}
