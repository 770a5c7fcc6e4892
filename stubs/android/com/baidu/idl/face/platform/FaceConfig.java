/* Stand-in for Baidu face's com.baidu.idl.face.platform.FaceConfig: the liveness settings. */
package com.baidu.idl.face.platform;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FaceConfig {
    private List<LivenessTypeEnum> livenessTypeList = new ArrayList<>(Collections.singletonList(LivenessTypeEnum.Eye));
    private int cropFaceValue = 400;

    public List<LivenessTypeEnum> getLivenessTypeList() {
        return livenessTypeList;
    }

    public void setLivenessTypeList(List<LivenessTypeEnum> list) {
        livenessTypeList = list;
    }

    /** side in pixels of the face image handed over */
    public int getCropFaceValue() {
        return cropFaceValue;
    }

    public void setCropFaceValue(int value) {
        cropFaceValue = value;
    }

    // Settings of the face engine, which the stand-in has not: accepted, unused.
    public void setLivenessRandom(boolean random) {
    }

    public void setBlurnessValue(float value) {
    }

    public void setBrightnessValue(float value) {
    }

    public void setNotFaceValue(float value) {
    }

    public void setOcclusionValue(float value) {
    }

    public void setHeadPitchValue(int value) {
    }

    public void setHeadRollValue(int value) {
    }

    public void setHeadYawValue(int value) {
    }

    public void setMinFaceSize(int value) {
    }

    public void setCheckFaceQuality(boolean check) {
    }

    public void setFaceDecodeNumberOfThreads(int threads) {
    }
}
