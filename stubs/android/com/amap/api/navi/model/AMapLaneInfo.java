/* Stand-in for AMap's com.amap.api.navi.model.AMapLaneInfo (a callback type the app only receives). */
package com.amap.api.navi.model;

public class AMapLaneInfo {
}
