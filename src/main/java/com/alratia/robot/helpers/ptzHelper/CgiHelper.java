/*
 * Drives a network camera over its HTTP CGI and form endpoints: pan/tilt/zoom moves, preset set
 * and delete, OSD text overlay, image contrast, video encoding and clock. Most requests are
 * wrapped as Runnables keyed by a string and queued on one of two worker threads, paced at 100 ms
 * and 50 ms. Each worker drops a task whose key is already queued or running. OSD settings go
 * through a third thread that keeps posting the latest map until a send finishes with no newer map
 * arriving. Every request carries a Basic Authorization header, and release() sets the shared
 * isStop flag that ends all loops.
 */
package com.alratia.robot.helpers.ptzHelper;

import android.text.TextUtils;
import android.util.Log;

import com.alratia.robot.common.AppEngin;
import com.alratia.robot.helpers.HttpHelper;
import com.alratia.robot.model.osdRoom.OsdText;
import com.alratia.robot.utils.Debug;
import com.alratia.robot.utils.PullXmlParseUtil;
import com.alratia.robot.utils.SharePreferenceUtils;
import com.alratia.robot.utils.ThreadUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Credentials;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class CgiHelper {
	private MyHttpThread myHttpThread;
	private MySendTextHttpThreadByPost mySendTextHttpThreadByPost;
	private MyHttpShortThread myHttpShortThread;
	private HttpHelper httpHelper;
	/**
	 * Read by both worker loops and by setCameraTime's retry loop; only release() sets it and
	 * nothing restarts the threads, so an instance is finished once released.
	 */
	private volatile boolean isStop;
	/**
	 * Starts at -1 so the first preset never counts as a repeat; it is written on the short worker
	 * thread when a preset task runs, not when the task is queued.
	 */
	private int lastPresetNum=-1;
	/**
	 * Both workers start at once, while the OSD thread is created only on the first
	 * sendOsdShowByPost call.
	 */
	public CgiHelper(boolean isNeedSendText, boolean isNeedControlPtz) {
		httpHelper = HttpHelper.getInstance();
		if (myHttpThread == null) {
			myHttpThread = new MyHttpThread();
			myHttpThread.start();
		}

		if (myHttpShortThread == null) {
			myHttpShortThread = new MyHttpShortThread();
			myHttpShortThread.start();
		}
	}

	/**
	 * The OSD thread has its own stop flag, so it is stopped and interrupted separately to cut
	 * short its 700 ms sleep; the two workers exit after their current sleep.
	 */
	public void release() {
		Debug.d("cgi release!!!!!!!");
		isStop = true;
		if (mySendTextHttpThreadByPost != null) {
			mySendTextHttpThreadByPost.release();
		}
	}

	/**
	 * Builds the full OSD form on the caller's thread and hands it to the OSD thread, replacing
	 * any map not yet sent; a null argument disables that overlay group. Throws if the gb2312
	 * charset is unavailable.
	 */
	public void sendOsdShowByPost(final List<OsdText> listOsds, final OsdText osdZoomText, final OsdText osdTimeText) throws UnsupportedEncodingException {
		Map<String, String> mapValues = new HashMap<>();
		if (osdTimeText == null) {
			mapValues.put("DTimeOSDEnable", "0");
		} else {
			mapValues.put("DTimeOSDEnable", String.valueOf(osdTimeText.getShowState())); // 是否显示
			mapValues.put("DTimeOSDSize", String.valueOf(osdTimeText.getTextSize())); // 字号大小
			mapValues.put("DTimeOSDX", String.valueOf(osdTimeText.getOsdX())); // X坐标
			mapValues.put("DTimeOSDY", String.valueOf(osdTimeText.getOsdY())); // y坐标
		}

		if (osdZoomText == null) {
			mapValues.put("MultipleOSDEnable", "0");
		} else {
			mapValues.put("MultipleOSDEnable", String.valueOf(osdZoomText.getShowState()));
			mapValues.put("MultipleOSDSize", String.valueOf(osdZoomText.getTextSize()));
			mapValues.put("MultipleOSDX", String.valueOf(osdZoomText.getOsdX()));
			mapValues.put("MultipleOSDY", String.valueOf(osdZoomText.getOsdY()));
		}
		// With no list, all five text slots are disabled and no position, text or size fields are
		// sent.
		if (listOsds == null) {
			mapValues.put("Text1OSDEnable", "0");
			mapValues.put("Text2OSDEnable", "0");
			mapValues.put("Text3OSDEnable", "0");
			mapValues.put("Text4OSDEnable", "0");
			mapValues.put("Text5OSDEnable", "0");
		} else {
			// The slot count is fixed at five: list entries past index 4 are ignored, and missing
			// ones are disabled. For example, a two-item list fills Text1 and Text2 and sends
			// Text3OSDEnable through Text5OSDEnable as 0.
			for (int i = 0; i < 5; i++) {
				if (i < listOsds.size()) {
					mapValues.put("Text" + (i + 1) + "OSDEnable", String.valueOf(listOsds.get(i).getShowState()));
					mapValues.put("Text" + (i + 1) + "OSDX", String.valueOf(listOsds.get(i).getOsdX()));
					mapValues.put("Text" + (i + 1) + "OSDY", String.valueOf(listOsds.get(i).getOsdY()));
					String textContent = listOsds.get(i).getTextContent();
					if (!TextUtils.isEmpty(textContent)) {
						// 按gb2312编码截断到72字节以内
						while (true) {
							// Drops one trailing character per pass and re-encodes until the text
							// fits. For example, 40 Chinese characters at two gb2312 bytes each
							// make 80 bytes, so four characters are dropped to reach 72.
							byte[] bytes = textContent.getBytes("gb2312");
							if (bytes.length > 72) {
								textContent = textContent.substring(0, textContent.length() - 1);
							} else {
								break;
							}
						}
					}
					mapValues.put("OSD" + (i + 1) + "Str", String.valueOf(textContent));
					mapValues.put("OSD" + (i + 1) + "Size", String.valueOf(listOsds.get(i).getTextSize()));
				} else {
					int j = i + 1;
					mapValues.put("Text" + j + "OSDEnable", "0");
				}
			}
		}
		// setUrl also re-arms the send, so each call is posted at least once even if an earlier
		// send is still running.
		if (mySendTextHttpThreadByPost == null) {
			mySendTextHttpThreadByPost = new MySendTextHttpThreadByPost();
			mySendTextHttpThreadByPost.start();
		}
		mySendTextHttpThreadByPost.setUrl("http://203.0.113.65/form/OSDSet", mapValues);
	}

	// 带有延迟集合的线程
	private class MyHttpThread extends Thread {
		/**
		 * The map and list together form a FIFO queue: keyList keeps the arrival order and
		 * runnableMap gives the duplicate check. Both are guarded by the runnableMap lock.
		 */
		private Map<String, Runnable> runnableMap = new HashMap<>();
		private List<String> keyList = new ArrayList<>();

		/**
		 * A key stays in the map until its task has finished, so an identical request submitted
		 * while it is queued or running is silently dropped rather than queued twice.
		 */
		void addRunnable(Runnable runnable, String key) {
			synchronized (runnableMap) {
				if (!runnableMap.containsKey(key)) {
					runnableMap.put(key, runnable);
					keyList.add(key);
				}
			}
		}

		@Override
		public void run() {
			super.run();
			// The head is only peeked under the lock and then run outside it, so callers can keep
			// queueing during a slow HTTP call. It is removed only after the run.
			while (!isStop) {
				try {
					String key = null;
					Runnable runnable = null;
					synchronized (runnableMap) {
						if (runnableMap.size() != 0) {
							key = keyList.get(0);
							runnable = runnableMap.get(key);
						}
					}
					if (runnable != null) {
						runnable.run();
					}
					if (key != null) {
						synchronized (runnableMap) {
							runnableMap.remove(key);
							// Index 0 is still the key just run, because only this thread removes
							// entries and addRunnable only appends.
							keyList.remove(0);
						}
					}
					Thread.sleep(100l);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Same keyed FIFO as MyHttpThread with a 50 ms pace; only setPresetNum queues work here, so
	 * preset moves are not held up behind the other camera requests.
	 */
	private class MyHttpShortThread extends Thread {
		private Map<String, Runnable> runnableMap = new HashMap<>();
		private List<String> keyList = new ArrayList<>();

		void addRunnable(Runnable runnable, String key) {
			synchronized (runnableMap) {
				if (!runnableMap.containsKey(key)) {
					runnableMap.put(key, runnable);
					keyList.add(key);
				}
			}
		}

		@Override
		public void run() {
			super.run();
			while (!isStop) {
				try {
					String key = null;
					Runnable runnable = null;
					synchronized (runnableMap) {
						if (runnableMap.size() != 0) {
							key = keyList.get(0);
							runnable = runnableMap.get(key);
						}
					}
					if (runnable != null) {
						runnable.run();
					}
					if (key != null) {
						synchronized (runnableMap) {
							runnableMap.remove(key);
							keyList.remove(0);
						}
					}
					Thread.sleep(50l);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Shared throttle state for sendCommandByOkhttp, which runs both on callers' threads and
	 * inside worker tasks, for example deletePresetNum's trailing zoom.
	 */
	private long lastSendCommandTime;
	private String lastCommangUrl;

	/**
	 * Filters the request, then queues it on MyHttpThread keyed by URL. Commands other than stop
	 * are dropped if they come within 100 ms of the last accepted one. Any URL equal to the last
	 * accepted one is dropped, at any interval. For example, zoom-in at 0 ms is accepted, zoom-out
	 * at 50 ms is dropped, and stop at 60 ms is accepted.
	 */
	private void sendCommandByOkhttp(final String url) {
		if (url == null) {
			return;
		}
		if (!url.contains("command=0") && System.currentTimeMillis() - lastSendCommandTime < 100) {
			return;
		}
		if (url.equals(lastCommangUrl)) {
			return;
		}
		lastSendCommandTime = System.currentTimeMillis();
		lastCommangUrl = url;
		// The task retries once after 50 ms if the first request returns null, so each accepted
		// command is sent at most twice.
		myHttpThread.addRunnable(() -> {
			Map<String, String> headMap = new HashMap<>();
			String authorizationValue = Credentials.basic("admin", "CAMERA_PASSWORD");
			headMap.put("Authorization", authorizationValue);
			String result = httpHelper.sendRequest(url, headMap);
			if (result == null) {
				ThreadUtil.sleep(50);
				Debug.d("yyyyyyy 第2次执行Cgi的url: " + url);
				result = httpHelper.sendRequest(url, headMap);
				Debug.d("yyyyyyy result = " + result);
			}
		}, url);
	}

	/**
	 * Sends the preset through the CGI GET endpoint. A null result is retried with 100 ms pauses:
	 * one initial call plus up to three retries gives at most four requests. An IOException ends
	 * the task with no further attempts.
	 */
	void setPresetNumChjz(final int presetNumber) { // 长焦类的设置预置位
		myHttpThread.addRunnable(() -> {
			try {
				final String url = "http://203.0.113.65/cgi/ptz_set?Channel=1&Group=PTZCtrlInfo&PresetNumber=" + presetNumber + "&Preset=1";
				String authorizationValue = Credentials.basic("admin", "CAMERA_PASSWORD");
				Map<String, String> mapHead = new HashMap<>();
				mapHead.put("Authorization", authorizationValue);
				String result = httpHelper.Get(url, mapHead);
				int j = 0;
				while (result == null) {
					result = httpHelper.Get(url, mapHead);
					j++;
					if (j >= 3) {
						break;
					}
					ThreadUtil.sleep(100);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}, "http://203.0.113.65/cgi/ptz_set?Channel=1&Group=PTZCtrlInfo&PresetNumber=" + presetNumber + "&Preset=1");
	}

	/**
	 * Presets 74 to 77 are skipped only when they equal the last preset actually run; all other
	 * numbers are always queued. The task forces colour mode first, then posts presetNumber minus
	 * one, so preset 79 is sent as 78. It retries a null result up to three times with 500 ms
	 * pauses. The queue key ends with the preset number, so different presets queue separately.
	 */
	public void setPresetNum(final int presetNumber) { // 按正常的来发
		// 预置位74~77与上次相同时不重复发送
		if (presetNumber==74||presetNumber==75||presetNumber==76||presetNumber==77){
			if (presetNumber==lastPresetNum){
				return;
			}
		}

		myHttpShortThread.addRunnable(() -> {
			lastPresetNum=presetNumber;
			setDayNightColor();
			final String url = "http://203.0.113.65/form/presetSet?_=1534295964253";
			String authorizationValue = Credentials.basic("admin", "CAMERA_PASSWORD");
			Map<String, String> mapHead = new HashMap<>();
			mapHead.put("Authorization", authorizationValue);

			Map<String, String> parmMap = new HashMap<>();
			parmMap.put("existFlag", "1");
			parmMap.put("flag", "4");
			parmMap.put("language", "cn");
			parmMap.put("presetName", "");
			parmMap.put("presetNum", String.valueOf(presetNumber - 1));
			String result = sendCommand_Preset(url, mapHead, parmMap);
			int j = 0;
			while (result == null) {
				result = sendCommand_Preset(url, mapHead, parmMap);
				j++;
				if (j >= 3) {
					break;
				}
				ThreadUtil.sleep(500);
			}

			// Only when the current network SSID contains the checked name and the preset is 79
			// does this queue a zoom-out, half a second after the preset post.
			if (AppEngin.mSSID != null && AppEngin.mSSID.contains("DolphinX") &&  presetNumber==79)  {
				ThreadUtil.sleep(500);
				ptzZoom(0);
			}
		}, "http://203.0.113.65/form/presetSet?_=1534295964253" + presetNumber);

	}

	/**
	 * Same form as setPresetNum but with existFlag 0 and flag 5, with retries 100 ms apart. A
	 * zoom-out is always queued afterwards, whether or not the delete succeeded.
	 */
	public void deletePresetNum(final int presetNumber) { // 按正常的来发
		myHttpThread.addRunnable(() -> {
			String authorizationValue = Credentials.basic("admin", "CAMERA_PASSWORD");
			Map<String, String> mapHead = new HashMap<>();
			mapHead.put("Authorization", authorizationValue);

			Map<String, String> parmMap = new HashMap<>();
			parmMap.put("existFlag", "0");
			parmMap.put("flag", "5");
			parmMap.put("language", "cn");
			parmMap.put("presetName", "");
			parmMap.put("presetNum", String.valueOf(presetNumber - 1));

			String url = "http://203.0.113.65/form/presetSet?_=1546481484543";
			String result = sendCommand_Preset(url, mapHead, parmMap);
			int j = 0;
			while (result == null) {
				result = sendCommand_Preset(url, mapHead, parmMap);
				j++;
				if (j >= 3) {
					break;
				}
				ThreadUtil.sleep(100);
			}
			ptzZoom(0);
		}, "http://203.0.113.65/form/presetSet?_=1546481484543" + presetNumber);

	}

	/**
	 * Runs synchronously on the calling thread, in practice inside the preset task, so the preset
	 * post waits for it. It makes at most four GET attempts, and an IOException stops the retries.
	 */
	void setDayNightColor() { // 设置彩色
		try {
			String url = "http://203.0.113.65/cgi/camera_set?Channel=1&Group=ExposureInfo&ICRSwitch=2";
			String authorizationValue = Credentials.basic("admin", "CAMERA_PASSWORD");
			Map<String, String> mapHead = new HashMap<>();
			mapHead.put("Authorization", authorizationValue);
			String result = httpHelper.Get(url, mapHead);
			int j = 0;
			while (result == null) {
				result = httpHelper.Get(url, mapHead);
				j++;
				if (j >= 3) {
					break;
				}
				ThreadUtil.sleep(100);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only state 1 zooms in; every other value, including the 0 used by the preset code, zooms
	 * out.
	 */
	void ptzZoom(int state) {
		if (state == 1) {
			sendCommandByOkhttp("http://203.0.113.65/form/setPTZCfg?command=13&ZFSpeed=0&PTSpeed=0&panSpeed=6&tiltSpeed=6"); // 拉近
		} else {// 拉远
			sendCommandByOkhttp("http://203.0.113.65/form/setPTZCfg?command=14&ZFSpeed=0&PTSpeed=0&panSpeed=6&tiltSpeed=6");
		}
	}

	/**
	 * Only state 1 selects command 12; any other value sends command 11.
	 */
	void ptzFocuse(int state) {
		if (state == 1) {
			sendCommandByOkhttp("http://203.0.113.65/form/setPTZCfg?command=12&ZFSpeed=0&PTSpeed=0&panSpeed=6&tiltSpeed=6");
		} else {
			sendCommandByOkhttp("http://203.0.113.65/form/setPTZCfg?command=11&ZFSpeed=0&PTSpeed=0&panSpeed=6&tiltSpeed=6");
		}
	}

	/**
	 * Stop skips the 100 ms throttle but not the same-URL check, so a second stop with no other
	 * command in between is dropped.
	 */
	void ptzStop() {
		String url = "http://203.0.113.65/form/setPTZCfg?command=0&ZFSpeed=0&PTSpeed=0&panSpeed=6&tiltSpeed=6";
		sendCommandByOkhttp(url);
	}

	// 循环发送OSD字符叠加设置
	private class MySendTextHttpThreadByPost extends Thread {
		private String url;
		/**
		 * True from the start, but nothing is sent until setUrl supplies a url.
		 */
		private boolean isReadySend = true;
		/**
		 * Separate from the outer isStop; release() sets both.
		 */
		private volatile boolean isStop;
		private Map<String, String> mapHead = new HashMap<>();
		private Map<String, String> mapValues;
		/**
		 * Cleared just before each send; if setUrl runs during the send it turns true again, which
		 * keeps isReadySend set so the newer map goes out on the next pass.
		 */
		private boolean isNotNull;

		MySendTextHttpThreadByPost() {
			String authorizationValue = Credentials.basic("admin", "CAMERA_PASSWORD");
			mapHead.put("Authorization", authorizationValue);
		}

		public String getUrl() {
			return url;
		}

		void setUrl(String url, Map<String, String> mapValues) {
			this.url = url;
			this.mapValues = mapValues;
			isReadySend = true;
			isNotNull = true;
		}

		public void release() {
			isStop = true;
			interrupt();
		}

		@Override
		public void run() {
			super.run();
			// Every 700 ms, sends once per armed request. j starts at 1, so there are at most
			// three posts with no pause between them. If all three fail and no newer map arrived,
			// isReadySend is still cleared and that map is not retried.
			while (!isStop) {
				if (isReadySend && url != null) {
					isNotNull = false;
					String result = httpHelper.sendRequestByPost(url, mapHead, mapValues); // 需要延迟
					int j = 1;
					while (result == null) {
						j++;
						Debug.e("第" + j + "次执行字符叠加Cgi的url: " + url);
						result = httpHelper.sendRequestByPost(url, mapHead, mapValues);
						if (j >= 3) {
							break;
						}
					}
					if (!isNotNull) {
						isReadySend = false;
					}
				}
				ThreadUtil.sleep(700);
			}
		}
	}

	/**
	 * An IOException is logged and turned into null, which every caller treats as the signal to
	 * retry.
	 */
	private String sendCommand_Preset(String url, Map<String, String> mapHead, Map<String, String> parmMap) {
		try {
			String s = httpHelper.post(url, parmMap, mapHead);
			Debug.d("sendCommand_Preset: result = " + s);
			return s;
		} catch (IOException e) {
			e.printStackTrace();
			Debug.e("sendCommand_Preset error: " + e.toString());
		}
		return null;
	}

	/**
	 * Reads the device info and sets the global contrast flag from the model string. Only for
	 * either of the two matched models does it queue the contrast change, which then runs on a
	 * later pass of the same worker. A null result after four attempts clears the flag.
	 */
	void ptzSetImgContrast(final int contrast) {
		myHttpThread.addRunnable(new Runnable() {
			@Override
			public void run() {
				try {
					String url = "http://203.0.113.65/cgi/sys_get?Group=DeviceInfo";
					String authorizationValue = Credentials.basic("admin", "CAMERA_PASSWORD");
					Map<String, String> mapHead = new HashMap<>();
					mapHead.put("Authorization", authorizationValue);
					String result = httpHelper.Get(url, mapHead);
					Debug.e("asdsfsdfdsfsfs  result = " + result);
					int j = 0;
					while (result == null) {
						result = httpHelper.Get(url, mapHead);
						Debug.e("asdsfsdfdsfsfs  result = " + result);
						j++;
						if (j >= 3) {
							break;
						}
						ThreadUtil.sleep(100);
					}
					if (result != null && (result.contains("<Model><string>IPD-C34Y00</string></Model>") || result.contains("<Model><string>IPD-D53Y00</string></Model>"))) {
						AppEngin.HH_CAN_CHANGE_CONTRANST = true;
						changeImgConstrast(contrast);
					} else {
						AppEngin.HH_CAN_CHANGE_CONTRANST = false;
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}, "http://203.0.113.65/cgi/sys_get?Group=DeviceInfo");
	}

	/**
	 * The other image fields come from saved preferences, so each post resends the stored values
	 * alongside the new contrast. The key does not include the contrast, so a second change queued
	 * while one is pending is dropped and the earlier value is sent.
	 */
	private void changeImgConstrast(final int contrast) {
		myHttpThread.addRunnable(new Runnable() {
			@Override
			public void run() {
				String url ="http://203.0.113.65/form/CameraSet";
				String authorizationValue = Credentials.basic("admin", "CAMERA_PASSWORD");
				Map<String, String> mapHead = new HashMap<>();
				mapHead.put("Authorization", authorizationValue);

				Map<String, String> parmMap = new HashMap<>();
				parmMap.put("EdgeStrength_G", String.valueOf(SharePreferenceUtils.getSharpness()));
				parmMap.put("ImgBrightness_G", String.valueOf(SharePreferenceUtils.getBrightness()));
				parmMap.put("flag", "4");
				parmMap.put("ImgContrast_G", String.valueOf(contrast));
				parmMap.put("ImgDenoise_G", String.valueOf(SharePreferenceUtils.get3DDenoise()));
				parmMap.put("ImgHue_G", "128");  //  固定128
				parmMap.put("ImgSaturation_G", String.valueOf(SharePreferenceUtils.getSaturation()));

				String result = sendCommand_Preset(url, mapHead, parmMap);
				Debug.e("yyyyyyy  result = "+result);

				int j = 0;
				while (result == null) {
					result = sendCommand_Preset(url, mapHead, parmMap);
					j++;
					if (j >= 3) {
						break;
					}
					ThreadUtil.sleep(100);
				}
			}
		},"http://203.0.113.65/form/CameraSet");
	}

	/**
	 * Retries a null result once a second: one initial request plus eleven in the loop (j from 0
	 * to 10) gives at most twelve. It ends early on success or once release() has set isStop.
	 */
	void setCameraTime(final long timeMillis) { // 设置相机时间
		myHttpThread.addRunnable(() -> {
			String url = "http://203.0.113.65/form/CameraTimeSet?flag=2&Tzone=26&localtime=" + timeMillis;
			Map<String, String> mapHead = new HashMap<>();
			String authorizationValue = Credentials.basic("admin", "CAMERA_PASSWORD");
			mapHead.put("Authorization", authorizationValue);
			int j = 0;
			String result = httpHelper.sendRequest(url, mapHead);
			while (result == null) {
				result = httpHelper.sendRequest(url, mapHead);
				Debug.e("第" + j + "次获取云台控制返回：" + result + " url = " + url);
				if (result != null || isStop || j >= 10) {
					break;
				}
				j++;
				ThreadUtil.sleep(1000);
			}
		}, "http://203.0.113.65/form/CameraTimeSet?flag=2&Tzone=26&localtime=" + timeMillis);
	}

	/**
	 * Blocks the calling thread for up to the 5-second connect and read timeouts. It returns 0 on
	 * an IOException or when the tag is absent, so 0 cannot be told apart from failure.
	 */
	long getCameraTime() { // 获取相机时间
		try {
			long result = getDataByOkhttp("http://203.0.113.65/cgi/GetCameraTime?_=1539598764876");
			Debug.d("response = " + result);
			return result;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * A new client is built on each call, with 5-second connect and read timeouts. The CameraTime
	 * tag text is parsed as a long.
	 */
	private long getDataByOkhttp(String cgi) throws IOException {
		OkHttpClient.Builder builder = new OkHttpClient.Builder()
				.connectTimeout(5, TimeUnit.SECONDS)//设置连接超时时间
				.readTimeout(5, TimeUnit.SECONDS);//设置读取超时时间
		String authorizationValue = Credentials.basic("admin", "CAMERA_PASSWORD");
		Request httpsRequest = new Request.Builder()
				.url(cgi)
				.addHeader("Authorization", authorizationValue)
				.build();
		okhttp3.Response response = builder.build().newCall(httpsRequest).execute();
		String string = response.body().string();
		Debug.e("body = " + string);
		String cameraTime = PullXmlParseUtil.parseStringXmlByTag(string, "CameraTime", 1);
		return cameraTime == null ? 0 : Long.valueOf(cameraTime);
	}

	/**
	 * Picks encoding parameters by camera model and sets the global 500w flag: true only for the
	 * first model. The video config GET is sent only for the first two models. The queue key has a
	 * suffix so it does not clash with ptzSetImgContrast's identical device-info URL.
	 */
	public void setVbr() {
		myHttpThread.addRunnable(new Runnable() {
			@Override
			public void run() {
				try {
					String url = "http://203.0.113.65/cgi/sys_get?Group=DeviceInfo";
					String authorizationValue = Credentials.basic("admin", "CAMERA_PASSWORD");
					Map<String, String> mapHead = new HashMap<>();
					mapHead.put("Authorization", authorizationValue);
					String result = httpHelper.Get(url, mapHead);
					Debug.e("cgiHelper  111result = " + result);
					int j = 0;
					while (result == null) {
						result = httpHelper.Get(url, mapHead);
						Debug.e("cgiHelper  222result = " + result);
						j++;
						if (j >= 3) {
							break;
						}
						ThreadUtil.sleep(100);
					}
					Log.e("cgiResult", "run: "+result);
					if (result != null && result.contains("<Model><string>IPD-D53Y00</string></Model>")) {//500w
						AppEngin.HH_IS_500w=true;
						String urlSys = "http://203.0.113.65/form/videoparaCfg?ie6need=on&PFR_=50&MVR_=0&MHR_=0&BLC_=0&WDR_=1&WDR_HFR_MODE_=0&Payload=0&resolution=32&framerate=25&IPRate=50&BitRateControlSelect=1&BitRate=6144000&_=1623072552196";

						// With the shared counter, if device info needed two retries (j equals 2),
						// this request gets at most one retry before j reaches 3.
						String result0 = httpHelper.Get(urlSys, mapHead);
						Log.e("cgiHelper", "run: "+result0);
						// 重试计数沿用上面的j
						while (result0 == null) {
							result0 = httpHelper.Get(urlSys, mapHead);
							Log.e("cgiHelper", j+" run: "+result0);
							j++;
							if (j >= 3) {
								break;
							}
							ThreadUtil.sleep(100);
						}

					} else if (result != null && result.contains("<Model><string>IPD-C34Y00</string></Model>")) {
						AppEngin.HH_IS_500w=false;

						String urlMvr = "http://203.0.113.65/form/videoparaCfg?ie6need=on&PFR_=50&MVR_=1&MHR_=1&BLC_=0&WDR_=1&WDR_HFR_MODE_=0&Payload=0&resolution=10&framerate=25&IPRate=50&BitRateControlSelect=1&BitRate=4096000&_=1623073469759";

						String result1 = httpHelper.Get(urlMvr, mapHead);
						Log.e("cgiHelper", "200run: "+result1);
						while (result1 == null) {
							result1 = httpHelper.Get(urlMvr, mapHead);
							Log.e("cgiHelper", "200run: "+result1);
							j++;
							if (j >= 3) {
								break;
							}
							ThreadUtil.sleep(100);
						}

					} else if (result != null && result.contains("<Model><string>IPD-E2A5Y10</string></Model>")) {
						AppEngin.HH_IS_500w=false;
					}else {
						AppEngin.HH_IS_500w=false;
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		},"http://203.0.113.65/cgi/sys_get?Group=DeviceInfo" + "Vbr");
	}

	/**
	 * A single GET with no retry; the 100 ms sleep adds to the worker's own 100 ms pause before
	 * the next queued request.
	 */
	public void ptzChjzAutoFocuse() {
		myHttpThread.addRunnable(new Runnable() {
			@Override
			public void run() {
				try {
					String s = "http://203.0.113.65/cgi/ptz_set?Channel=1&Group=PTZCtrlInfo&FocusTrigger=1";
					String authorizationValue = Credentials.basic("admin", "CAMERA_PASSWORD");
					Map<String, String> mapHead = new HashMap<>();
					mapHead.put("Authorization", authorizationValue);
					httpHelper.Get(s,mapHead);
				} catch (IOException e) {
					e.printStackTrace();
				}
				ThreadUtil.sleep(100);
			}
		}, "http://203.0.113.65/cgi/ptz_set?Channel=1&Group=PTZCtrlInfo&FocusTrigger=1");
	}
}
