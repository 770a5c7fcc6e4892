/*
 * Geographic helpers: a haversine distance on a sphere of the WGS-84 equatorial radius, and the
 * WGS-84 to GCJ-02 shift. The shift builds polynomial-plus-sine offsets from the point's distance
 * to 105°E, 35°N, then scales them to degrees with the ellipsoid's radii of curvature at that
 * latitude.
 */
package bus.cydavo.systech.com.gj.Model.Utils;

public class CoordinatesUtil {
    /**
     * WGS-84 equatorial radius in metres; Distance treats the earth as a sphere of this radius.
     */
    private static final double EARTH_RADIUS = 6378137.0;
    // Krasovsky 1940 ellipsoid used by GCJ-02
    private static final double A = 6378245.0;
    /**
     * First eccentricity squared of the Krasovsky ellipsoid.
     */
    private static final double EE = 0.00669342162296594323;

    /**
     * Great-circle distance in metres; longitude first, then latitude, of each point.
     */
    public static double Distance(double lng1, double lat1, double lng2, double lat2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double sinLat = Math.sin((radLat2 - radLat1) / 2);
        double sinLng = Math.sin(Math.toRadians(lng2 - lng1) / 2);
        // Haversine term; for example, one degree of longitude along the equator gives
        // 2·6378137·asin(sin 0.5°) ≈ 111319 m.
        double h = sinLat * sinLat + Math.cos(radLat1) * Math.cos(radLat2) * sinLng * sinLng;
        return 2 * EARTH_RADIUS * Math.asin(Math.sqrt(h));
    }

    /**
     * WGS-84 (GPS) → GCJ-02 (Chinese map datum); returns {lat, lng}. Points outside China stay.
     */
    public static double[] calWGS84toGCJ02(double lat, double lng) {
        // Rough bounding box of China; points outside it come back unshifted, still in {lat, lng}
        // order.
        if (lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271) {
            return new double[]{lat, lng};
        }
        // Offsets from the reference point 105°E, 35°N that the polynomial uses.
        double x = lng - 105.0, y = lat - 35.0;
        // Sine term depending only on x, shared by both offsets.
        double common = (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        double dLat = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x)) + common
                + (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0
                + (160.0 * Math.sin(y / 12.0 * Math.PI) + 320.0 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        double dLng = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x)) + common
                + (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0
                + (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        double radLat = Math.toRadians(lat);
        // magic = 1 − e²·sin²φ; the meridian radius is A(1−e²)/magic^1.5 and the prime-vertical
        // radius is A/√magic.
        double magic = 1 - EE * Math.sin(radLat) * Math.sin(radLat);
        double sqrtMagic = Math.sqrt(magic);
        // Divides by the meridian radius times π/180, turning the offset into degrees of latitude.
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
        // Uses the prime-vertical radius times cos(lat), the radius of the latitude circle, to
        // give degrees of longitude.
        dLng = (dLng * 180.0) / (A / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new double[]{lat + dLat, lng + dLng};
    }
}
