/*
 * Looks up current weather for a city name through WeatherObs and sends temperature and weather
 * text to a Handler. Success is the string status "0", not a numeric code, and the result goes in
 * the bundle under temp and weather. Transport errors go only to NetRequestException and send the
 * handler nothing.
 */
package bus.cydavo.systech.com.gj.Presenter.Business;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import bus.cydavo.systech.com.gj.Model.Bean.Response.WeatherResp;
import bus.cydavo.systech.com.gj.Model.Constraint.Constraint;
import bus.cydavo.systech.com.gj.Model.Utils.ToastUtil;
import bus.cydavo.systech.com.gj.Presenter.Observer.WeatherObs;

import rx.Subscriber;

public class WeatherBusiness {
    private static String TAG = WeatherBusiness.class.getSimpleName();

    public static void getWeather (final Context context, final String cityName, final Handler handler){
        WeatherObs.getWeatherObs(cityName)
                .subscribe(new Subscriber<WeatherResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        NetRequestException.onException(context,e,null,TAG);
                    }

                    @Override
                    public void onNext(WeatherResp weatherResp) {
                        Message msg = Message.obtain();
                        if (weatherResp != null){
                            // Comparing from the literal keeps a null status on the failure branch
                            // instead of throwing. Any other status becomes code 400, and its
                            // value appears in the toast.
                            if ("0".equals(weatherResp.getStatus())){
                                msg.what = Constraint.RESPONSE_SUCCESS;
                                Bundle bundle = new Bundle();
                                bundle.putString("temp",weatherResp.getTemp());
                                bundle.putString("weather",weatherResp.getWeather());
                                msg.setData(bundle);
                            }else{
                                msg.what = 400;
                                ToastUtil.showToast(context,"天气信息获取失败,错误码"+weatherResp.getStatus(),1500);
                            }
                        }else {
                            // Only a missing response gets RESPONSE_NULL; a present response with
                            // a bad status uses 400 instead.
                            msg.what = Constraint.RESPONSE_NULL;
                            ToastUtil.showToast(context,"天气信息获取失败",1500);
                        }
                        handler.handleMessage(msg);
                    }
                });
    }
}
