/*
 * Wraps an Android PopupWindow around a content view and shows it at a position computed from an
 * anchor view's window location: centred on it, above it, dropped below it, or at fixed
 * coordinates. Each show method sets a showing flag that isShowing reports, and only the dismiss
 * listener registered by the six-argument constructor clears it. Both constructors return early on
 * a null content view and leave the window null, so later calls need a non-null view at
 * construction.
 */
package com.alratia.robot.ui.popupwindow;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.alratia.robot.common.AppEngin;
import com.alratia.robot.utils.Debug;
import com.alratia.robot.utils.ScreenUtil;

public class MyPopupWindow {

	private PopupWindow mPopupWindow;
	/**
	 * Measured content size, set only by the single-argument constructor and used by
	 * showAtViewCenter; it is zero otherwise.
	 */
	private int vHeight;
	private int vWidth;

	private String tag;

	public void setOutsideDismiss(boolean isOutside) {
		mPopupWindow.setOutsideTouchable(isOutside);
		mPopupWindow.setOutsideTouchable(isOutside);
	}

	/**
	 * Default position for show(View) and the height used for the DolphinX offset; these are set
	 * only by the six-argument constructor.
	 */
	private int loc_x, loc_y;
	private int viewHeight;

	public MyPopupWindow(View contentView, int popupWidth, int popupHeight,
			boolean isOutSideTouchable, int x, int y) {

		if (contentView == null)
			return;
		tag = "";
		mPopupWindow = new PopupWindow(contentView, popupWidth, popupHeight);
		mPopupWindow.setWidth(popupWidth);
		mPopupWindow.setHeight(popupHeight);
		viewHeight = popupHeight;
		if (isOutSideTouchable) {
			mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
			mPopupWindow.setOutsideTouchable(isOutSideTouchable);
			mPopupWindow.setOutsideTouchable(isOutSideTouchable);
			mPopupWindow.setTouchable(true);
		}
		loc_x = x;
		loc_y = y;
		// Lets the popup extend past the screen edges instead of being pushed back inside.
		mPopupWindow.setClippingEnabled(false); 
		mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {

				Debug.e("yyyyyyyyyyyyy  dismisss");
				mIsShowPPW = false;
			}
		});
	};

	public MyPopupWindow(View contentView) {
		if (contentView == null) {
			return;
		}
		// Measures the not-yet-displayed view so the popup matches its size; index 0 is the width
		// and index 1 the height.
		int[] whH = ScreenUtil.unDisplayViewSize(contentView);
		vWidth = whH[0];
		vHeight = whH[1];

		tag = "";
		mPopupWindow = new PopupWindow(contentView, vWidth, vHeight);

		mPopupWindow.setWidth(vWidth);
		mPopupWindow.setHeight(vHeight);
		mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
		mPopupWindow.setOutsideTouchable(true);
		// The popup takes no touches itself, and no dismiss listener is registered, so isShowing
		// stays true after dismissal.
		mPopupWindow.setTouchable(false);
	}

	public void showAtViewCenter(View psView) {
		if (psView == null) {
			return;
		}
		mIsShowPPW = true;
		int centerX, centerY;
		int[] location = new int[2];
		psView.getLocationInWindow(location);
		// Example: an anchor at x=100 with width 200 and a popup width of 80 give
		// 100+(100-40)=160, which centres the popup horizontally; vertically the popup's top sits
		// at the anchor's middle.
		centerX = location[0] + (psView.getMeasuredWidth()/2 - vWidth/2);
		centerY = location[1] + (psView.getMeasuredHeight() / 2);
		mPopupWindow.showAtLocation(psView, Gravity.NO_GRAVITY, centerX,
				centerY);

	}

	public void show(View parent, int centerX, int centerY) {
		if (parent == null) {
			return;
		}
		mIsShowPPW = true;

		mPopupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, centerX,
				centerY);
	}

	public void show(View parent) {
		if (parent == null) {
			return;
		}
		mIsShowPPW = true;
		mPopupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, loc_x, loc_y);
	}

	public void showDrop(View parent) {
		if (parent == null) {
			return;
		}
		mIsShowPPW = true;
		mPopupWindow.showAsDropDown(parent);
	}

	public void showUpView(View psView) {

		if (psView == null)
			return;
		mIsShowPPW = true;
		int w = mPopupWindow.getWidth();
		int h = mPopupWindow.getHeight();

		int centerX, centerY;
		int[] location = new int[2];
		psView.getLocationInWindow(location);
		centerX = location[0];

		// Leaves a 10-pixel gap above the anchor: an anchor top of 500 and a popup height of 120
		// give y=370.
		centerY = location[1] - h - 10;
		mPopupWindow.showAtLocation(psView, Gravity.NO_GRAVITY, centerX,
				centerY);

	}

	public void showUpGoneView(View psView) {
		if (psView == null) {
			return;
		}
		mIsShowPPW = true;
		int centerX;
		int[] location = new int[2];
		psView.getLocationInWindow(location);
		centerX = location[0];
		// Shows the popup only while the anchor is attached to a window, although the showing flag
		// was already set above.
		if (psView.getWindowToken() != null) {
			try {
				// For a DolphinX SSID the popup is raised by its own height so it sits above the
				// anchor; otherwise its top aligns with the anchor's top.
				if( AppEngin.mSSID != null && AppEngin.mSSID.contains("DolphinX")){
					mPopupWindow.showAtLocation(psView, Gravity.NO_GRAVITY,
							centerX, location[1] - viewHeight);
				}else {
					mPopupWindow.showAtLocation(psView, Gravity.NO_GRAVITY,
							centerX, location[1]);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}


	}

	public void showUpGoneViewAlway(View psView) {
		if (psView == null) {
			return;
		}
		mIsShowPPW = true;
		int centerX;
		int[] location = new int[2];
		psView.getLocationInWindow(location);
		centerX = location[0];
		mPopupWindow.showAtLocation(psView, Gravity.NO_GRAVITY,
				centerX, location[1]);
	}
	
	public void showUpView2(View psView, int heightPadding) {

		if (psView == null) {
			return;
		}

		mIsShowPPW = true;

		int h = mPopupWindow.getHeight();

		int centerX, centerY;
		int[] location = new int[2];
		psView.getLocationInWindow(location);
		centerX = location[0];
		centerY = location[1] - h;
		// heightPadding shifts the popup horizontally, not vertically.
		mPopupWindow.showAtLocation(psView, Gravity.NO_GRAVITY,
				centerX + heightPadding, centerY);
	}

	private boolean mIsShowPPW;// 标记当前 pew 是否显示

	/**
	 * Reports the flag kept by the show methods and the dismiss listener, not the PopupWindow's
	 * own state.
	 */
	public boolean isShowing() {
		return mIsShowPPW;
	}

	public void dismiss() {
		mPopupWindow.dismiss();
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String _tag) {
		this.tag = _tag;
	}

	public PopupWindow getmPopupWindow() {
		return mPopupWindow;
	}
	
	
}
