// Stands in for the push SDK's Huawei channel registration; that vendor channel can't be had, so nothing is registered.
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public class HuaWeiRegister {
    private HuaWeiRegister() {
    }

    public static void register(Context context) {
    }
}
