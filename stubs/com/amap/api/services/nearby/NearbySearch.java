/* Stand-in for the AMap search SDK: nearby users, kept in an in-memory store shared by all instances. */
package com.amap.api.services.nearby;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.do_;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;

public class NearbySearch {
	public interface NearbyListener {
		void onUserInfoCleared(int errorCode);

		void onNearbyInfoSearched(NearbyInfoList result, int errorCode);

		void onNearbyInfoUploaded(int errorCode);
	}

	public interface UploadInfoCallback {
		NearbyInfo a();
	}

	/** The instance whose timed upload UpdateDataTimerTask runs. */
	static NearbySearch c;

	/** userId -> {NearbyInfo copy, Long upload time in ms}. */
	private static final Map store = new HashMap();

	/** Hands each message to its listener by arg1: 8 cleared, 9 searched, 10 uploaded; code in what. */
	final Handler g = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			if (msg.arg1 == 9) {
				do_ r = (do_) msg.obj;
				if (r != null && r.a != null) {
					r.a.onNearbyInfoSearched(r.b, msg.what);
				}
				return;
			}
			NearbyListener l = (NearbyListener) msg.obj;
			if (l == null) {
				return;
			}
			if (msg.arg1 == 8) {
				l.onUserInfoCleared(msg.what);
			} else if (msg.arg1 == 10) {
				l.onNearbyInfoUploaded(msg.what);
			}
		}
	};
	NearbyListener d;
	UploadInfoCallback n;
	private String userId;
	private Timer timer;

	public NearbySearch(Context context) {
	}

	public void setNearbyListener(NearbyListener listener) {
		d = listener;
	}

	/** Same as setNearbyListener: one listener is kept. */
	public void addNearbyListener(NearbyListener listener) {
		d = listener;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void clearUserInfoAsyn() {
		new ClearUserInfoThread(this).start();
	}

	public void searchNearbyInfoAsyn(NearbySearchQuery query) {
		new SearchNearbyInfoTask(this, query).start();
	}

	public void uploadNearbyInfoAsyn(NearbyInfo info) {
		new Thread(new UploadNearbyInfoTask(this, info)).start();
	}

	/** Uploads callback.a() now and every periodMs (> 0) until stopped. */
	public synchronized void startUploadNearbyInfoAuto(UploadInfoCallback callback, int periodMs) {
		stopUploadNearbyInfoAuto();
		n = callback;
		c = this;
		timer = new Timer("NearbyUpload", true);
		timer.schedule(new UpdateDataTimerTask(), 0, periodMs);
	}

	public synchronized void stopUploadNearbyInfoAuto() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	/** Removes the set user's info. */
	public void e() throws AMapException {
		if (userId == null || userId.length() == 0) {
			throw new AMapException("no user id set", AMapException.USER_ID_MISSING);
		}
		synchronized (store) {
			store.remove(userId);
		}
	}

	/** Infos within the query's radius (metres) of its centre, uploaded within its timeout (s), nearest first. */
	public NearbyInfoList b(NearbySearchQuery query) throws AMapException {
		if (query == null || query.getCenterPoint() == null) {
			throw new AMapException("query without centre", AMapException.INVALID_PARAMETER);
		}
		LatLonPoint centre = query.getCenterPoint();
		long oldest = System.currentTimeMillis() - query.getTimeout() * 1000L;
		List found = new ArrayList();
		List dists = new ArrayList();
		synchronized (store) {
			for (Iterator it = store.values().iterator(); it.hasNext();) {
				Object[] e = (Object[]) it.next();
				NearbyInfo info = (NearbyInfo) e[0];
				double m = centre.metresTo(info.getPoint());
				if (((Long) e[1]).longValue() >= oldest && m <= query.getRadius()) {
					int i = 0;
					while (i < dists.size() && ((Double) dists.get(i)).doubleValue() <= m) {
						i++;
					}
					dists.add(i, Double.valueOf(m));
					found.add(i, info);
				}
			}
		}
		NearbyInfoList list = new NearbyInfoList();
		list.setItems(found);
		return list;
	}

	/** Stores a copy of info with the current time under its user id: 0, or an AMapException code. */
	public int c(NearbyInfo info) {
		if (info == null || info.getPoint() == null) {
			return AMapException.INVALID_PARAMETER;
		}
		if (info.getUserId() == null || info.getUserId().length() == 0) {
			return AMapException.USER_ID_MISSING;
		}
		NearbyInfo copy = new NearbyInfo();
		copy.setUserId(info.getUserId());
		copy.setPoint(info.getPoint());
		copy.setCoordType(info.getCoordType());
		synchronized (store) {
			store.put(copy.getUserId(), new Object[] { copy, Long.valueOf(System.currentTimeMillis()) });
		}
		return 0;
	}
}
