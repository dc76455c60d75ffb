/*
 * A Runnable that SplashActivity posts with a delay. When run, it calls startMainActivity, which
 * opens MainActivity and finishes the splash.
 */
package com.belbenex.zhaimen.activity;

/**
 * <p/>
 * 启动主界面的任务
 */
class SplashStartTask implements Runnable {
    final SplashActivity splashActivity;

    SplashStartTask(SplashActivity splashActivity) {this.splashActivity = splashActivity;}

    @Override
    public void run() {
        splashActivity.startMainActivity();
    }
}
