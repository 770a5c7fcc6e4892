/* Stand-in for Baidu face's com.baidu.idl.face.platform.FaceSDKManager: holds the FaceConfig. */
package com.baidu.idl.face.platform;

import android.content.Context;

public class FaceSDKManager {
    private static FaceSDKManager instance;
    private FaceConfig config = new FaceConfig();

    public static synchronized FaceSDKManager getInstance() {
        if (instance == null) instance = new FaceSDKManager();
        return instance;
    }

    /** no detection engine or licence to load here */
    public void initialize(Context context, String licenseId, String licenseFileName) {
    }

    public FaceConfig getFaceConfig() {
        return config;
    }

    public void setFaceConfig(FaceConfig config) {
        this.config = config;
    }
}
