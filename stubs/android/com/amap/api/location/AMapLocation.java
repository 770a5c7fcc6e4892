/*
 * Stand-in for AMap's com.amap.api.location.AMapLocation: an Android position, with the city of
 * stubs/data/amap_city.txt when it lies in that city's area, or an error code.
 */
package com.amap.api.location;

import android.location.Location;
import android.location.LocationManager;

import com.amap.api.services.core.CityData;

public class AMapLocation extends Location {
    private int errorCode, locationType;
    private String errorInfo = "success", cityCode = "", city = "";

    AMapLocation(int errorCode, String errorInfo) {
        super("lbs");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    AMapLocation(Location fix) {
        super(fix);
        // AMap's types: 1 GPS, 5 network
        locationType = LocationManager.GPS_PROVIDER.equals(fix.getProvider()) ? 1 : 5;
        CityData data = CityData.get();
        if (data.contains(getLatitude(), getLongitude())) {
            cityCode = data.code;
            city = data.name;
        }
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public int getLocationType() {
        return locationType;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCity() {
        return city;
    }
}
