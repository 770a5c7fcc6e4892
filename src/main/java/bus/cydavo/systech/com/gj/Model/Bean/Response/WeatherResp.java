/*
 * Holds status, temperature and description as strings; the status is text and must be checked
 * before temp and weather are used.
 */
package bus.cydavo.systech.com.gj.Model.Bean.Response;

/**
 * Reply of apis/weather (no envelope): status "0" = ok.
 */
public class WeatherResp {
    private String status;
    private String temp;
    private String weather;

    public String getStatus() {
        return status;
    }

    public String getTemp() {
        return temp;
    }

    public String getWeather() {
        return weather;
    }
}
