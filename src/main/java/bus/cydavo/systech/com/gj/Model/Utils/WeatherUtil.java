/*
 * Picks a drawable id for a Chinese weather description. It checks for an exact sunny match first,
 * then for cloudy before rain, so text naming both gets cloudy2. Empty input returns 0, and
 * anything else gets the cloudy fallback.
 */
package bus.cydavo.systech.com.gj.Model.Utils;

import bus.cydavo.systech.com.gj.R;

public class WeatherUtil {

    public static int getWeatherPic(String weather){
        if (StringUtil.isNullEmpty(weather)){
            return 0;
        }
        if ("晴".equals(weather)){
            return R.drawable.sunny;
        }else if (weather.contains("多云")){
            return R.drawable.cloudy2;
        }else if (weather.contains("雨")){
            return R.drawable.rainy;
        }else {
            return R.drawable.cloudy;
        }
    }
}
