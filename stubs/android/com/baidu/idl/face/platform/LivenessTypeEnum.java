/* Stand-in for Baidu face's com.baidu.idl.face.platform.LivenessTypeEnum: the liveness actions. */
package com.baidu.idl.face.platform;

public enum LivenessTypeEnum {
    Eye, Mouth, HeadLeftOrRight
}
