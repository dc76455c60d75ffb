/*
 * Shows a list of records found near the device. initView sets up the header, list and adapter,
 * then starts locating. onLocationChanged takes the fix, or a default point when there is none,
 * and searchNearby clears the list and queries the nearby cloud table. onCloudSearched then
 * queries the fallback table at the same point and merges both results into dataList. When both
 * are empty after a search away from the default point, the search is repeated there. shareItem
 * fills share content for a record and opens a dialog whose two buttons post to Sina or to WeChat
 * Moments. A second back press within the interval exits the app.
 */
package com.belbenex.zhaimen.activity;

import static com.belbenex.zhaimen.constant.AppConstants.BACK_EXIT_INTERVAL_MS;
import static com.belbenex.zhaimen.constant.AppConstants.CLOUD_TABLE_FALLBACK;
import static com.belbenex.zhaimen.constant.AppConstants.CLOUD_TABLE_NEARBY;
import static com.belbenex.zhaimen.constant.AppConstants.SEARCH_KEY_FALLBACK;
import static com.belbenex.zhaimen.constant.AppConstants.SEARCH_KEY_NEARBY;
import static com.belbenex.zhaimen.constant.AppConstants.SEARCH_RESULT_LIMIT;
import static com.belbenex.zhaimen.constant.AppConstants.WEIXIN_APP_ID;
import static com.belbenex.zhaimen.constant.AppConstants.WEIXIN_APP_SECRET;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.cloud.CloudItem;
import com.amap.api.services.cloud.CloudItemDetail;
import com.amap.api.services.cloud.CloudSearch;
import com.amap.api.services.cloud.e;
import com.amap.api.services.core.LatLonPoint;
import com.belbenex.zhaimen.R;
import com.belbenex.zhaimen.activity.base.BaseActivity;
import com.belbenex.zhaimen.activity.list.ItemAdapter;
import com.belbenex.zhaimen.application.ZMApplication;
import com.belbenex.zhaimen.custom.CustomListView;
import com.belbenex.zhaimen.custom.HeaderListener;
import com.belbenex.zhaimen.custom.HeaderView;
import com.belbenex.zhaimen.custom.ListLoadListener;
import com.belbenex.zhaimen.dialog.ActionDialog;
import com.belbenex.zhaimen.dialog.DialogListener;
import com.belbenex.zhaimen.model.Record;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.weixin.media.CircleShareContent;

import java.util.ArrayList;
import java.util.List;

import net.ralrodex.frameworks.util.Logger;

/**
 * <p/>
 * 主界面显示列表，利用自定义列表控件
 */
public class MainActivity extends BaseActivity implements AMapLocationListener, CloudSearch.OnCloudSearchListener, DialogListener, ListLoadListener, HeaderListener {
    /**
     * Fallback coordinates, searched when no usable fix arrives, and again when a search elsewhere
     * finds nothing in either table.
     */
    private static final double DEFAULT_LATITUDE = 31.223463;
    private static final double DEFAULT_LONGITUDE = 121.445349;
    /**
     * Starts at 0, so the first back press is always more than 1500 ms later and only shows the
     * toast.
     */
    private long lastBackPressTime;
    private ItemAdapter adapter;
    final UMSocialService shareService;
    // 需要显示的数据
    private List dataList;
    private ActionDialog shareDialog;

    /**
     * Table of the pending search. onCloudSearched compares it with CLOUD_TABLE_NEARBY to tell
     * which of the two chained searches has answered.
     */
    private String currentTableId;
    /**
     * Last searched point, reused for the fallback table search and by reloadData.
     */
    private double currentLatitude;
    private double currentLongitude;
    private LinearLayout emptyView;

    public MainActivity() {
        shareService = UMServiceFactory.getUMSocialService("com.umeng.share");
    }

    /**
     * 查询附近
     */
    private void searchNearby(double latitude, double longitude) {
        // Clearing first keeps the results of an earlier search from mixing with this one. The
        // adapter is told at once, so the list empties while loading.
        dataList.clear();
        adapter.notifyDataSetChanged();

        currentLatitude = latitude;
        currentLongitude = longitude;

        showLoading(R.string.msg_search);
        searchCloud(latitude, longitude, CLOUD_TABLE_NEARBY, SEARCH_KEY_NEARBY);
    }

    /**
     * 处理退出动作

     */
    private void handleBackPress() {
        long current = System.currentTimeMillis();
        // Example: presses at 10000 and 11200 ms differ by 1200, which is within 1500, so the app
        // exits. A press at 12000 after one at 10000 instead restarts the window and shows the
        // toast.
        if ((current - lastBackPressTime) <= BACK_EXIT_INTERVAL_MS) {
            ZMApplication.getInstance().exitApp();
        }
        else {
            lastBackPressTime = current;
            Toast.makeText(this, R.string.msg_back_exit, Toast.LENGTH_LONG).show();
        }
    }

    private void locateCurrent() {
        showLoading(R.string.locating);
        com.amap.api.location.d.a(this).b("lbs", -1, 15f, this);
    }

    @Override
    public void initView() {
        // 头部
        HeaderView headerView = (HeaderView) findViewById(R.id.header);
        headerView.setTitle(R.string.nearby);
        headerView.setLeftIcon(R.drawable.logo);
        headerView.setHeaderListener(this);

        // 空站点
        emptyView = (LinearLayout) findViewById(R.id.emptyView);
        emptyView.setVisibility(View.GONE);

        // The list and the adapter must exist before locateCurrent at the end of this method. The
        // location callback leads to searchNearby, which clears dataList and notifies adapter.
        dataList = new ArrayList();
        // 站点
        CustomListView customListView = (CustomListView) findViewById(R.id.custom_list);
        customListView.setRefreshEnable(false);
        customListView.setLoadMoreEnable(false);
        customListView.setListLoadListener(this);

        adapter = new ItemAdapter(this, dataList);
        customListView.setAdapter(adapter);

        locateCurrent();
        shareService.c().a(new com.umeng.socialize.a.b());
    }

    /**
     * 搜索云数据


     */
    public void searchCloud(final double latitude, final double longitude, String tableId, String key) {
        // Any exception while setting the key, building the query or starting the search is only
        // logged.
        try {
            currentTableId = tableId;
            com.amap.api.services.core.a.c().b(key);
            e bound = new e(new LatLonPoint(latitude, longitude), 50000);
            com.amap.api.services.cloud.d query = new com.amap.api.services.cloud.d(tableId, "", bound);
            query.b(SEARCH_RESULT_LIMIT);
            CloudSearch search = new CloudSearch(this);
            search.a(this);
            search.a(query);
        }
        catch (Exception e) {
            Logger.logFormatted("searche error:%s", e.getMessage());
        }
    }

    public void shareItem(int position) {
        // position must be a valid index into dataList. The image URL is the Record's date field,
        // which onCloudSearched fills from the "video" extra.
        Record item = (Record) dataList.get(position);
        String imgUrl = item.getDate();

        shareService.a(String.format("%s\n%s\n%s", item.getAddress(), item.getDetailUrl(), imgUrl));

        com.umeng.socialize.weixin.a.a weixinSender = new com.umeng.socialize.weixin.a.a(this, WEIXIN_APP_ID, WEIXIN_APP_SECRET);
        weixinSender.d(true);
        weixinSender.i();

        UMImage image = new UMImage(this, imgUrl);

        // 微信朋友圈
        CircleShareContent weixinCircleContent = new CircleShareContent();
        // The Moments text is the address and the detail URL on two lines, without the image URL
        // that the general text above includes.
        String msg = String.format("%s\n%s", item.getAddress(), item.getDetailUrl());
        weixinCircleContent.a(msg);
        weixinCircleContent.d(msg);
        weixinCircleContent.a(image);
        weixinCircleContent.b(imgUrl);
        shareService.a(weixinCircleContent);

        // The dialog is built once and reused. Its listener is this activity, so its buttons
        // arrive at onPositive and onNegative.
        if (shareDialog == null) {
            shareDialog = new ActionDialog(this);
            shareDialog.setListener(this);
        }
        shareDialog.show();
    }

    @Override
    public void onLocationChanged(Location location) {
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        dismissLoading();
        double latitudeResult = 0;
        double longitudeResult = 0;

        // Coordinates are read only from a non-null location whose nested check yields 0.
        // Otherwise both stay 0 and the default below applies.
        if (aMapLocation != null && aMapLocation.d().b() == 0) {
            latitudeResult = aMapLocation.getLatitude();
            longitudeResult = aMapLocation.getLongitude();
        }

        // A missing or failed fix, like a 0,0 fix, counts as no location. The user is alerted and
        // the default position is searched instead.
        if (latitudeResult == 0 && longitudeResult == 0) {
            showAlert(R.string.cannot_locate);
            latitudeResult = DEFAULT_LATITUDE;
            longitudeResult = DEFAULT_LONGITUDE;
        }

        searchNearby(latitudeResult, longitudeResult);
    }

    @Override
    public void onCloudItemDetailSearched(CloudItemDetail detail, int resultCode) {
    }

    @Override
    public void onCloudSearched(com.amap.api.services.cloud.a result, int resultCode) {
        // The nearby table is searched first with its key, then the fallback table with its own.
        // Loading stays shown between the two and is dismissed only when the fallback search
        // answers.
        boolean isNearby = currentTableId.equals(CLOUD_TABLE_NEARBY);
        if (!isNearby) {
            dismissLoading();
        }

        // Only resultCode 0 counts as success. Any other code skips parsing and goes to the else
        // branch.
        if (resultCode == 0) {
            List<Record> list = new ArrayList<Record>();

            // If the result or either list is null, nothing is added, but the chain below still
            // moves on to its next step.
            if (result != null && result.b() != null && result.d() != null) {
                for (int i = 0; i < result.d().size(); i++) {
                    Record r = new Record();
                    CloudItem item = (CloudItem) result.d().get(i);

                    // Only records from the nearby table are nearby rows.
                    r.setNearby(isNearby);
                    r.setName(item.a());
                    r.setAddress(item.c());
                    r.setIcon(item.f());
                    r.setId(item.d());
                    r.setDistance(item.b());
                    // Extra fields map by key: "url" to the content URL, "video" to date, "Ad" to
                    // the detail URL, "tel" to the phone.
                    r.setContentUrl((String) item.h().get("url"));
                    r.setDate((String) item.h().get("video"));
                    r.setDetailUrl((String) item.h().get("Ad"));
                    r.setPhone((String) item.h().get("tel"));
                    list.add(r);
                }
                // Nearby rows go to the front and fallback rows to the end, so nearby rows stay
                // first in the list.
                if (isNearby) {
                    dataList.addAll(0, list);
                }
                else {
                    dataList.addAll(list);
                }
                adapter.notifyDataSetChanged();
            }

            // The fallback table is searched after the nearby one whether or not the nearby search
            // returned rows.
            if (isNearby) {
                searchCloud(currentLatitude, currentLongitude, CLOUD_TABLE_FALLBACK, SEARCH_KEY_FALLBACK);
            }
            else {
                if (dataList.size() == 0) {
                    // This check stops the retry from looping. Once searchNearby has run at the
                    // default point, both coordinates equal it, so an empty result there shows the
                    // empty-list alert instead. A real position that shares either exact
                    // coordinate with the default also takes that branch.
                    if (DEFAULT_LATITUDE != currentLatitude && DEFAULT_LONGITUDE != currentLongitude) {
                        showAlert(R.string.cannot_locate);
                        searchNearby(DEFAULT_LATITUDE, DEFAULT_LONGITUDE);
                    }
                    else {
                        showAlert(R.string.empty_list);
                    }
                }
            }
        }
        else {
            // A failed nearby search still moves on to the fallback table. Only a failed fallback
            // search shows the empty view, which reloadData hides again.
            if (isNearby) {
                searchCloud(currentLatitude, currentLongitude, CLOUD_TABLE_FALLBACK, SEARCH_KEY_FALLBACK);
            }
            else {
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onRefresh() {
        // do nothing
    }

    @Override
    public void onLoadMore() {
        // do nothing
    }

    @Override
    public void onBack() {
        // do nothing
    }

    @Override
    public void onRightClick() {}

    @Override
    public void onPositive() {
        // The dialog's positive button posts the prepared content to Sina and the negative one
        // posts it to WeChat Moments. Each reports through its own toast listener.
        shareService.b(this, SHARE_MEDIA.SINA, new SinaShareListener(this));
    }

    @Override
    public void onNegative() {
        shareService.b(this, SHARE_MEDIA.WEIXIN_CIRCLE, new WeixinCircleShareListener(this));
    }

    /**
     * 根据requestCode获取对应的SsoHandler
     */
    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent data) {
        super.onActivityResult(requestCode, responseCode, data);
        // The result is passed on only when a non-null handler comes back for this request code.
        // Otherwise it is dropped.
        com.umeng.socialize.a.d ssoHandler = shareService.c().a(requestCode);
        if (ssoHandler != null) {
            ssoHandler.a(requestCode, responseCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and never reaches super, so the default back handling does not
        // finish the activity. Leaving goes through handleBackPress only.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * Takes a View so it can serve as a click handler. It repeats the two-table search at the last
     * searched point, which may be the default one.
     */
    public void reloadData(View view) {
        emptyView.setVisibility(View.GONE);
        searchNearby(currentLatitude, currentLongitude);
    }
}
