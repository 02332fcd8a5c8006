package com.dl.sx.core;

/**
 * App 运行状态记录
 * <p>
 * appStatus: set to 1 once SplashActivity has started in this process, 0 before.
 * navigationStatus: 1 while NavigationActivity is alive (from its first onResume), 0 before it
 * starts and after it is destroyed. Push clicks use it to decide whether the home screen must be
 * opened first.
 */
public class AppStatusManager {

    private static final AppStatusManager instance = new AppStatusManager();

    private int appStatus = 0;

    private int navigationStatus = 0;

    private AppStatusManager() {
    }

    public static AppStatusManager getInstance() {
        return instance;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }

    public int getNavigationStatus() {
        return navigationStatus;
    }

    public void setNavigationStatus(int navigationStatus) {
        this.navigationStatus = navigationStatus;
    }
}
