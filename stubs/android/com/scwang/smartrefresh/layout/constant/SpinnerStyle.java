/* Stand-in for SmartRefreshLayout 1.x's com.scwang.smartrefresh.layout.constant.SpinnerStyle. */
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    /** the footer grows in as the content is pulled */
    Scale
}
