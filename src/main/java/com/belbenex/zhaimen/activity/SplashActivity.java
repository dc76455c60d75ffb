package com.belbenex.zhaimen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.belbenex.zhaimen.R;
import com.belbenex.zhaimen.activity.base.BaseActivity;
import com.belbenex.zhaimen.constant.AppConstants;

/**
 * <p/>
 * 延迟界面，获取屏幕大小
 */
public class SplashActivity extends BaseActivity {
    private static final long SPLASH_DELAY_MS = 3000;
    private final Handler handler = new Handler();

    final void startMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void initView() {
        // Stored globally before MainActivity starts; anything reading these earlier sees 0.
        AppConstants.SCREEN_WIDTH = getResources().getDisplayMetrics().widthPixels;
        AppConstants.SCREEN_HEIGHT = getResources().getDisplayMetrics().heightPixels;

        // After 3000 ms SplashStartTask opens MainActivity and finishes this activity, so back
        // never returns to the splash. Leaving the splash earlier cancels it in onDestroy.
        handler.postDelayed(new SplashStartTask(this), SPLASH_DELAY_MS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
