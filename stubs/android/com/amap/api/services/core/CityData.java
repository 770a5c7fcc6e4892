/*
 * Part of the AMap stand-in (no AMap server here): the city, places and bus lines of
 * stubs/data/amap_city.txt, read from the class path, and a distance on the earth.
 */
package com.amap.api.services.core;

import android.location.Location;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CityData {
    public String code, name;
    private double south, north, west, east;
    public final List<PoiItem> places = new ArrayList<>();
    /** line name -> its stations in order; fares by line name */
    public final Map<String, List<PoiItem>> lines = new LinkedHashMap<>();
    public final Map<String, Float> fares = new LinkedHashMap<>();
    private static CityData data;

    public static synchronized CityData get() {
        if (data == null) data = new CityData();
        return data;
    }

    private CityData() {
        Map<String, PoiItem> byName = new LinkedHashMap<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                CityData.class.getClassLoader().getResourceAsStream("amap_city.txt"), "UTF-8"))) {
            for (String line; (line = in.readLine()) != null; ) {
                String[] f = line.split("\\|");
                if (line.startsWith("C|")) {
                    code = f[1];
                    name = f[2];
                    south = Double.parseDouble(f[3]);
                    north = Double.parseDouble(f[4]);
                    west = Double.parseDouble(f[5]);
                    east = Double.parseDouble(f[6]);
                } else if (line.startsWith("P|")) {
                    PoiItem p = new PoiItem("P" + places.size(), new LatLonPoint(Double.parseDouble(f[3]),
                            Double.parseDouble(f[4])), f[1], f[2]);
                    p.adName = f[2];
                    places.add(p);
                    byName.put(f[1], p);
                } else if (line.startsWith("L|")) {
                    List<PoiItem> stations = new ArrayList<>();
                    for (String s : f[3].split(",")) stations.add(byName.get(s));
                    lines.put(f[1], stations);
                    fares.put(f[1], Float.parseFloat(f[2]));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("amap_city.txt: " + e, e);
        }
    }

    public boolean contains(double lat, double lng) {
        return lat >= south && lat <= north && lng >= west && lng <= east;
    }

    /** metres between two points */
    public static float distance(LatLonPoint a, LatLonPoint b) {
        float[] d = new float[1];
        Location.distanceBetween(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude(), d);
        return d[0];
    }
}
