// Stand-in for the ad SDK's implementation of IModuleSceneAdService; no ad SDK runs here.
package com.xiang.yun.common.base.services;

public class SceneAdService implements IModuleSceneAdService {
    @Override
    public String getSDKVersionName() {
        return "stand-in";
    }
}
