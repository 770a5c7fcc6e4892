/* Stand-in for AMap's com.amap.api.services.route.DriveRouteResult (the stand-in plans bus routes only). */
package com.amap.api.services.route;

public class DriveRouteResult {
}
