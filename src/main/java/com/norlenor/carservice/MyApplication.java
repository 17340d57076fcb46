/*
 * Keeps the running application in a static field so any class can reach it, and holds the current
 * city and the logged-in user that screens read and replace. onCreate sets up the toast and
 * utility libraries, then points the HTTP client at the configured server.
 */
package com.norlenor.carservice;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.hjq.http.EasyHttp;
import com.hjq.toast.ToastUtils;
import com.norlenor.carservice.constants.HttpConstants;
import com.norlenor.carservice.ui.my.model.UserInfoBean;

/**
 * 应用：当前城市与登录用户（MainActivity 启动时加载）
 */
public class MyApplication extends Application {

    public static MyApplication instances;

    public String curCity = "深圳";

    public UserInfoBean userInfoBean;

    public static MyApplication getInstances() {
        return instances;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instances = this;
        ToastUtils.init(this);
        // utilcode's UtilsFileProvider does this in a merged manifest; this build merges no library manifests
        Utils.init(this);
        EasyHttp.setServer(HttpConstants.INSTANCE.getHOST_URL());
    }
}
