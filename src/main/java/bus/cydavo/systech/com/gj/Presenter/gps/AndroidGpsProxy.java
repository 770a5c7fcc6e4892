/*
 * Wraps the platform LocationManager behind GpsProxy, listening to the network location provider
 * and turning each fix into a SimpleLocation that is passed to the registered GpsCall. The caller
 * sets the callback with setLocationChangedCall, then calls init, and later calls onDestroy to
 * stop updates. Provider enable and disable events are forwarded as gpsOpen and gpsDismiss. Every
 * callback is skipped while no GpsCall is set, so a callback set after init misses both the
 * unavailable notice and the initial cached fix.
 */
package bus.cydavo.systech.com.gj.Presenter.gps;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

public class AndroidGpsProxy implements GpsProxy {

    private GpsCall gpsCall;

    LocationManager mLocationManager;

    @Override
    public void setLocationChangedCall(GpsCall locationCall) {
        gpsCall = locationCall;
    }

    @Override
    public boolean init(Context context) {
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A missing location service returns false without telling the callback, unlike a disabled
        // provider, which triggers gpsIsUnavailable.
        if (mLocationManager != null) {
            boolean isEnabled = mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            informGpsIsEnabled(isEnabled);
            if (isEnabled) {
                // Updates arrive no more often than every 1000 ms and only after at least 3 metres
                // of movement; the last known fix is pushed right after, so the map need not wait
                // for the first update.
                mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 3, locationListener);
                hotDataFill();
            }
            return isEnabled;

        }
        return false;
    }

    @Override
    public void onDestroy() {
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(locationListener);
        }

    }

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            Log.d("hwq gps222", location.toString());
            if (gpsCall != null && location != null) {
                Log.d("hwq gps", location.toString());
                // SimpleLocation takes longitude first, then latitude.
                gpsCall.onLocationChanged(new SimpleLocation(location.getLongitude(), location.getLatitude()) );
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {
            if (gpsCall != null) {
                gpsCall.gpsOpen();
            }
        }

        @Override
        public void onProviderDisabled(String provider) {
            if (gpsCall != null) {
                gpsCall.gpsDismiss();
            }
        }
    };

    @SuppressLint("MissingPermission")
    private void hotDataFill() {
        final String type = LocationManager.NETWORK_PROVIDER;
        Location location = null;

        location = mLocationManager.getLastKnownLocation(type);
        if (gpsCall != null && location != null) {
            //需要更新数据，初始化地图上当前的位置
            gpsCall.onLocationChanged(new SimpleLocation(location.getLongitude(), location.getLatitude()));
        }
    }

    private void informGpsIsEnabled(boolean isEnabled) {

        if (gpsCall != null && !isEnabled) {
            gpsCall.gpsIsUnavailable();
        }
    }

}
