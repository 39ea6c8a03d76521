/*
 * Plain stand-in for the LAN camera search engine of the IP camera SDK. Searching and changing a
 * camera's address speak the cameras' own discovery protocol, which can't be had here: this
 * engine sends nothing, so it finds no camera and its listener is never called.
 */
package ipc.android.sdk.impl;

import android.content.Context;

import ipc.android.sdk.com.NetSDK_IPC_ENTRY;
import ipc.android.sdk.com.NetSDK_LANConfig;

public class SearchIPCEngine {

	private static SearchIPCEngine mInstance;

	private searchIPCListener mListener;

	public static synchronized SearchIPCEngine getInstance() {
		if (mInstance == null) {
			mInstance = new SearchIPCEngine();
		}
		return mInstance;
	}

	public void initSearchEngine(Context context) {
	}

	public void setListener(searchIPCListener listener) {
		mListener = listener;
	}

	public void startSearch() {
	}

	public void stopSearch() {
	}

	/**
	 * Would tell the camera with serial number sn to take lanCfg.
	 */
	public void modifyIPByBroadcast(String sn, NetSDK_LANConfig lanCfg) {
	}

	public void release() {
		mListener = null;
	}

	/** Gets each camera the search finds. */
	public interface searchIPCListener {
		void getSearchIPC(NetSDK_IPC_ENTRY entry);
	}
}
