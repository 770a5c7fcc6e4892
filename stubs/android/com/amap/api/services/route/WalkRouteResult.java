/* Stand-in for AMap's com.amap.api.services.route.WalkRouteResult (the stand-in plans bus routes only). */
package com.amap.api.services.route;

public class WalkRouteResult {
}
