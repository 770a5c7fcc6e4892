/* Stand-in for the Baidu face UI's com.baidu.idl.face.platform.ui.ShootCallback. */
package com.baidu.idl.face.platform.ui;

public interface ShootCallback {
    /** the captured face image, JPEG in base64 */
    void onShootComplete(String base64ImageData);
}
