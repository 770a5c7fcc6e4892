/*
 * Holds a longitude and latitude with no setters; the no-argument constructor gives 0,0.
 */
package bus.cydavo.systech.com.gj.Presenter.gps;

public class SimpleLocation {

    private double mLatitude = 0;

    private double mLongitude = 0;

    public SimpleLocation() {
    }

    /**
     * Argument order is longitude then latitude, the reverse of the field order; for example
     * (116.4, 39.9) gives a latitude of 39.9.
     */
    public SimpleLocation(double longitude,double latitude) {
        this.mLatitude = latitude;
        this.mLongitude = longitude;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    /**
     * Returns a fresh array ordered longitude first.
     */
    public double[] getCoordinate(){
        return new double[]{mLongitude,mLatitude};
    }


    @Override
    public String toString() {
        return "SimpleLocation{" +
                "mLatitude=" + mLatitude +
                ", mLongitude=" + mLongitude +
                '}';
    }
}
