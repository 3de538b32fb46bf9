// Stand-in for the ad SDK's service interface, which is not rebuilt: only the member the app calls.
package com.xiang.yun.common.base.services;

public interface IModuleSceneAdService {
    String getSDKVersionName();
}
