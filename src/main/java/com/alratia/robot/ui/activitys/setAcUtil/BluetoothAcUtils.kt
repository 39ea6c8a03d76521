/*
 * Drives a Bluetooth settings screen by wiring a device list and an on/off switch to system
 * Bluetooth broadcasts and to callbacks from the app's BluetoothManager, turning both into status
 * text and a refreshed device list. Adapter, discovery, bonding and ACL broadcasts update the
 * manager's paired and found collections, and the visible list is then rebuilt as paired devices
 * followed by found devices that are not already paired. Connection and scan callbacks are posted
 * to a main-thread handler before they touch any view. initBluetooth has to run before the screen
 * is used and release when it goes away, because they register and unregister the receiver and
 * both listeners.
 */
package com.alratia.robot.ui.activitys.setAcUtil

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.alratia.R
import com.alratia.databinding.SettingMainBluetoothBinding
import com.alratia.robot.base.BaseActivity
import com.alratia.robot.base.impls.OnCancelSureListener
import com.alratia.robot.ui.activitys.MainActivity
import com.alratia.robot.ui.adapters.bluetooth.BluetoothConnectionListener
import com.alratia.robot.ui.adapters.bluetooth.BluetoothDeviceAdapter
import com.alratia.robot.ui.adapters.bluetooth.BluetoothManager
import com.alratia.robot.ui.adapters.bluetooth.BluetoothScanListener
import com.alratia.robot.ui.adapters.layoutManager.DelayedNaviGridLayoutManager
import com.alratia.robot.ui.dialogs.RemindChooseDialog
import com.alratia.robot.utils.FragmentUtil

/**
 * 蓝牙设置页面工具类
 *
 * 实现 BluetoothConnectionListener 和 BluetoothScanListener，以接收蓝牙连接和扫描事件的回调。
 * 提供初始化蓝牙功能、注册广播接收器、设置UI组件的方法，以及处理蓝牙状态变化的逻辑。
 *
 * @param context 页面所在的Activity，用于获取字符串、系统服务和注册广播，类型为 BaseActivity。
 * @param binding 视图绑定实例，用于操作布局文件和UI元素的绑定类。可能为 null。
 */
class BluetoothAcUtils(val context: BaseActivity, var binding: SettingMainBluetoothBinding?) :
	BluetoothConnectionListener,
	BluetoothScanListener {
	
	private val TAG = "BluetoothAcUtils"
	
	/**
	 * 创建一个BluetoothManager实例
	 */
	private val bluetoothManager = BluetoothManager(context)
	
	/**
	 * 创建一个BluetoothDeviceAdapter实例
	 */
	private val deviceAdapter = BluetoothDeviceAdapter(context, bluetoothManager)
	
	/**
	 * 创建一个Handler实例，用于在主线程上执行操作
	 */
	private val handler = Handler(android.os.Looper.getMainLooper())
	
	private var isFirstScan = true
	
	/**
	 * 创建一个BroadcastReceiver实例，用于监听蓝牙状态变化
	 */
	private val bluetoothReceiver = object : BroadcastReceiver() {
		// The receiver is registered without a handler, so this runs on the main thread and can
		// touch the binding directly.
		override fun onReceive(context: Context, intent: Intent) {
			val action = intent.action
			// The status text is rewritten for every adapter state, so transitional states such as
			// STATE_TURNING_ON show the unknown-status string until STATE_ON or STATE_OFF arrives.
			if (BluetoothAdapter.ACTION_STATE_CHANGED == action) {
				val state =
					intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
				updateBluetoothStatus(state)
				if (state == BluetoothAdapter.STATE_OFF) {
					// Clearing the found devices on STATE_OFF leaves only paired devices in the
					// list, while STATE_ON reloads the paired set before the list is rebuilt.
					bluetoothManager.foundDevices.clear()
					updateDeviceList()
				} else if (state == BluetoothAdapter.STATE_ON) {
					bluetoothManager.loadPairedDevices()
					updateDeviceList()
				}
			} else if (BluetoothDevice.ACTION_FOUND == action) {
				// Every discovery broadcast adds one device and then rebuilds the whole list, so
				// the list grows one device at a time during a scan.
				val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
				if (device != null) {
					bluetoothManager.addFoundDevice(device)
					updateDeviceList()
				}
			} else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED == action) {
				val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
				val state =
					intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR)
				// ERROR is returned when an extra is missing, so the log may show ERROR instead of
				// a real bond state.
				val prevState = intent.getIntExtra(
					BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE,
					BluetoothDevice.ERROR
				)
				if (device != null) {
					Log.d(TAG, "Bond state changed: ${device.name} from $prevState to $state")
					bluetoothManager.handleBondStateChange(device, state)
					// BOND_BONDING is skipped, and only the final states BOND_NONE and BOND_BONDED
					// re-read the paired devices, 500 ms after the broadcast rather than inside
					// it.
					if (state == BluetoothDevice.BOND_NONE || state == BluetoothDevice.BOND_BONDED) {
						android.os.Handler(android.os.Looper.getMainLooper())
							.postDelayed({
								bluetoothManager.loadPairedDevices()
								updateDeviceList()
							}, 500)
					}
				}
			} else if (BluetoothDevice.ACTION_ACL_CONNECTED == action) {
				// 蓝牙设备连接
				val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
				device?.let {
					Log.d(TAG, "ACL Connected: ${it.name}")
				}
			} else if (BluetoothDevice.ACTION_ACL_DISCONNECTED == action) {
				// 蓝牙设备断开
				val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
				device?.let {
					Log.d(TAG, "ACL Disconnected: ${it.name}")
					// Only an ACL disconnect of the current device clears it.
					if (it.address == bluetoothManager.currentDevice?.address) {
						// onDeviceDisconnected posts its work to the handler, so the status text
						// and list change after this broadcast returns.
						onDeviceDisconnected(it)
					}
				}
			}
		}
	}
	
	/**
	 * 初始化蓝牙功能
	 *
	 * 此方法负责初始化RecyclerView、注册蓝牙状态广播接收器、设置开关监听器、
	 * 更新初始状态以及加载已配对的蓝牙设备等操作。
	 *
	 * @return 无返回类型.
	 */
	fun initBluetooth() {
		// The adapter is attached before the list is first filled, and the closing
		// updateDeviceList shows the paired devices before any broadcast or scan arrives.
		setupRecyclerView()
		registerBluetoothReceiver()
		setupSwitchListener()
		updateInitialState()
		bluetoothManager.loadPairedDevices()
		
		// Registering this object routes the manager's callbacks to onDeviceConnected,
		// onScanStarted and the other overrides, and release removes these same listeners again.
		bluetoothManager.addConnectionListener(this)
		bluetoothManager.addScanListener(this)
		updateDeviceList()
	}
	
	/**
	 * 设置RecyclerView的布局管理和事件监听器
	 *
	 * 此方法初始化RecyclerView的布局管理器和适配器，并设置适配器的连接、取消配对点击事件和扫描按钮的点击事件。
	 *
	 * @return 无返回值。
	 */
	private fun setupRecyclerView() {
		binding?.root?.visibility = View.VISIBLE
		binding?.bluetoothRecyclerView?.layoutManager = DelayedNaviGridLayoutManager(context, 1)
		binding?.bluetoothRecyclerView?.adapter = deviceAdapter
		
		// 设置适配器的连接点击事件监听器
		deviceAdapter.setOnConnectClickListener { device ->
			if (bluetoothManager.isDeviceConnected(device)) {
				// 如果设备已连接，则断开连接
				bluetoothManager.disconnectDevice()
			} else {
				// 清理旧连接
				val currentDevice = bluetoothManager.currentDevice
				// This branch runs when a tapped device is the current device but is not reported
				// as connected: it disconnects first and reconnects 500 ms later. If the tapped
				// device is connected, the first branch calls disconnectDevice with no argument,
				// which acts on whatever connection the manager holds.
				if (currentDevice?.address == device.address) {
					bluetoothManager.disconnectDevice()
					
					// 延迟重连
					android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({
						bluetoothManager.connectToDevice(device)
					}, 500)
				} else {
					bluetoothManager.connectToDevice(device)
				}
			}
		}
		
		// Unpairing never runs straight from the list; it always goes through the confirmation
		// dialog below.
		deviceAdapter.setOnUnpairClickListener { device ->
			showUnpairConfirmationDialog(device)
		}
		
		// 设置扫描按钮的点击事件监听器
		binding?.img2btnStartScan?.setOnClickListener {
			if (isFirstScan) {
				isFirstScan = false
			}
			// 开始蓝牙设备扫描
			bluetoothManager.startScan()
		}
		
	}
	
	// 显示取消配对确认对话框
	private fun showUnpairConfirmationDialog(device: BluetoothDevice) {
		// The message uses the device name and falls back to its address when the name is null.
		val remindChooseDialog = RemindChooseDialog.getInstance(
			context.getString(R.string.confirm_unpair),
			context.getString(R.string.unpair_message, device.name ?: device.address),
			context.getString(R.string.unpair),
			context.getString(R.string.cancel)
		)
		remindChooseDialog.setOnCancelSureListener(object : OnCancelSureListener {
			// Only confirming unpairs the device; cancel does nothing and leaves the pairing as it
			// is.
			override fun sure(obj: Any?) {
				performUnpairDevice(device)
			}
			
			override fun cancel() {
			
			}
			
		})
		FragmentUtil.showDialogFragment(
			context.supportFragmentManager,
			remindChooseDialog,
			"unpairDialog"
		)
	}
	
	private fun performUnpairDevice(device: BluetoothDevice) {
		try {
			// If unpairDevice throws, the exception is logged and the delayed refresh is never
			// scheduled; on success the list is rebuilt after 1000 ms, and a bond-state broadcast
			// can also trigger its own reload.
			bluetoothManager.unpairDevice(device)
			
			// 延迟刷新列表
			handler.postDelayed({
				updateDeviceList()
			}, 1000)
			
		} catch (e: Exception) {
			Log.e(TAG, "Failed to unpair device", e)
		}
	}
	
	/**
	 * 注册蓝牙广播接收器
	 *
	 * 此方法通过构造一个 IntentFilter 来监听蓝牙状态变化、设备发现、配对状态改变和连接状态改变等广播事件，
	 * 并使用指定的上下文和标志将这个 IntentFilter 注册给 bluetoothReceiver。
	 */
	private fun registerBluetoothReceiver() {
		val filter = IntentFilter()
		filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
		filter.addAction(BluetoothDevice.ACTION_FOUND)
		filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
		filter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)
		filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
		filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
		
		// From API 33 the overload that takes a flag is used with RECEIVER_EXPORTED; older
		// versions use the two-argument form.
		if (android.os.Build.VERSION.SDK_INT >= 33) context.registerReceiver(
			bluetoothReceiver,
			filter,
			Context.RECEIVER_EXPORTED
		) else context.registerReceiver(bluetoothReceiver, filter)
	}
	
	private fun setupSwitchListener() {
		// updateInitialState sets isChecked after this listener is attached, so at startup an
		// enabled adapter also fires it with true, which calls enableBluetooth and notifies
		// MainActivity.
		binding?.bluetoothONOFF?.setOnCheckedChangeListener { buttonView, isChecked ->
			if (isChecked) {
				bluetoothManager.enableBluetooth()
			} else {
				bluetoothManager.disableBluetooth()
			}
			// If the host is not a MainActivity, the failed cast is caught and printed, and the
			// enable or disable call above still takes effect.
			try {
				(context as MainActivity).mAcChangPageUtil?.bluetoothNOFF(isChecked)
			} catch (e: Exception) {
				e.printStackTrace()
			}
		}
	}
	
	/**
	 * The switch and status text come from the manager's adapter, which is skipped when it is
	 * null; the existing A2DP connection is then looked up through a separate profile proxy.
	 */
	private fun updateInitialState() {
		// 检查蓝牙适配器是否初始化成功
		val bluetoothAdapter = bluetoothManager.bluetoothAdapter
		if (bluetoothAdapter != null) {
			// 根据蓝牙适配器的状态设置蓝牙开关的状态
			binding?.bluetoothONOFF?.isChecked = bluetoothAdapter.isEnabled
			// 根据蓝牙适配器的状态更新蓝牙状态文本
			updateBluetoothStatus(
				if (bluetoothAdapter.isEnabled) BluetoothAdapter.STATE_ON
				else BluetoothAdapter.STATE_OFF
			)
		}
		
		// 初始化连接状态
		val bluetoothManager =
			context.getSystemService(Context.BLUETOOTH_SERVICE) as android.bluetooth.BluetoothManager
		
		// 检查GATT连接
		val connectedDevices = mutableListOf<BluetoothDevice>()
		try {
			// getConnectedDevices rejects profiles it does not accept with
			// IllegalArgumentException, which is swallowed here and leaves the list empty.
			connectedDevices.addAll(bluetoothManager.getConnectedDevices(BluetoothProfile.GATT))
		} catch (e: IllegalArgumentException) {
			// 某些设备可能不支持此配置文件
		}
		
		// 检查音频连接
		val bluetoothAdapter2 = BluetoothAdapter.getDefaultAdapter() ?: return
		bluetoothAdapter2.getProfileProxy(context, object : BluetoothProfile.ServiceListener {
			override fun onServiceConnected(profile: Int, proxy: BluetoothProfile) {
				val devices = proxy.connectedDevices
				if (devices.isNotEmpty()) {
					// Only the first connected A2DP device is reported, and any other devices are
					// ignored.
					val device = devices[0]
					onDeviceConnected(device)
				}
				// The proxy is closed right after the list is read, so this is a one-time check
				// and not an ongoing listener.
				bluetoothAdapter2.closeProfileProxy(profile, proxy)
			}
			
			override fun onServiceDisconnected(profile: Int) {
			}
		}, BluetoothProfile.A2DP)
		
	}
	
	/**
	 * 根据蓝牙状态更新界面显示
	 *
	 * 根据提供的蓝牙状态常量更新UI元素。此方法用于响应来自适配器的状态变化。
	 * 如果绑定不为空，将更新绑定的文本视图以显示当前的蓝牙状态。
	 * todo 蓝牙断开连接状态
	 *
	 * @param state 蓝牙状态常量，BluetoothAdapter.STATE_ON 或 BluetoothAdapter.STATE_OFF，其他值显示为未知状态。
	 * @return 无返回值。
	 */
	private fun updateBluetoothStatus(state: Int) {
		// 根据蓝牙状态设置文本视图的内容
		val statusText = when (state) {
			// Example: STATE_TURNING_OFF (or ERROR from a missing extra) falls through to the
			// unknown-status string.
			BluetoothAdapter.STATE_ON -> context.getString(R.string.bluetooth_status_on)
			BluetoothAdapter.STATE_OFF -> context.getString(R.string.bluetooth_status_off)
			else -> context.getString(R.string.bluetooth_status_unknown)
		}
		
		// 更新绑定的文本视图
		binding?.tvMainBluetooth?.text = statusText
	}
	
	private fun handleConnectionStateChange(state: Int) {
		when (state) {
			BluetoothAdapter.STATE_DISCONNECTED -> {
				// 处理断开连接的逻辑
				val currentDevice = bluetoothManager.currentDevice
				if (currentDevice != null) {
					onDeviceDisconnected(currentDevice)
				}
			}
		}
	}
	
	/**
	 * 更新设备列表
	 *
	 * 此方法用于更新RecyclerView中的蓝牙设备列表，包括已配对设备和扫描到的设备。
	 * 首先，将已配对设备添加到设备列表中，然后获取扫描到的所有设备，并移除那些已经在配对设备列表中的设备，
	 * 最后将扫描到的设备添加到设备列表中。最终，将设备列表提交给适配器以更新UI。
	 *
	 * @return 无返回值。
	 */
	private fun updateDeviceList() {
		// 创建设备列表并添加已配对设备
		val devices = mutableListOf<BluetoothDevice>()
		// Example: paired [A, B] and found [B, C], compared by address, give [A, B, C]; paired
		// devices always come first and are never listed twice.
		devices.addAll(bluetoothManager.pairedDevices)
		
		// 获取扫描到的设备并移除已配对设备
		val scannedDevices = bluetoothManager.foundDevices
		val uniqueScannedDevices =
			scannedDevices.filter { device ->
				!bluetoothManager.pairedDevices.any { it.address == device.address }
			}
		
		// 将扫描到的设备添加到设备列表
		devices.addAll(uniqueScannedDevices)
		
		// 更新适配器数据
		deviceAdapter.submitList(devices)
		// Visibility is recomputed after every submit, so the list is hidden while both
		// collections are empty.
		updateDeviceListVisibility()
	}
	
	/**
	 * Builds the same paired-then-found list but submits it through submitListNew; the connect and
	 * disconnect callbacks use this path.
	 */
	private fun updateDeviceListNew() {
		// 创建设备列表并添加已配对设备
		val devices = mutableListOf<BluetoothDevice>()
		devices.addAll(bluetoothManager.pairedDevices)
		
		// 获取扫描到的设备并移除已配对设备
		val scannedDevices = bluetoothManager.foundDevices
		val uniqueScannedDevices =
			scannedDevices.filter { device ->
				!bluetoothManager.pairedDevices.any { it.address == device.address }
			}
		
		// 将扫描到的设备添加到设备列表
		devices.addAll(uniqueScannedDevices)
		
		// 更新适配器数据
		deviceAdapter.submitListNew(devices)
		updateDeviceListVisibility()
	}
	
	/**
	 * 更新设备列表的可见性。
	 *
	 * 此方法根据适配器中项目的数量更新蓝牙设备列表的可见性。
	 *
	 * @return 无返回值。
	 */
	private fun updateDeviceListVisibility() {
		// 设置设备列表的可见性，如果适配器中有项目则显示列表，否则隐藏
		binding?.bluetoothRecyclerView?.visibility =
			if (deviceAdapter.itemCount > 0) View.VISIBLE else View.GONE
	}
	
	// 实现BluetoothScanListener的方法
	
	/**
	 * 当扫描开始时调用的回调方法。
	 * 此方法在主线程中执行，用于显示扫描进度条。
	 *
	 * @param 无参数
	 * @return 无返回值
	 */
	override fun onScanStarted() {
		// 使用handler在主线程中执行任务
		handler.post {
			// 显示扫描进度条
			binding?.progressScan?.visibility = View.VISIBLE
		}
	}
	
	/**
	 * 当扫描停止时调用此方法。
	 * 此方法在主线程中执行，主要用于隐藏扫描进度条并更新设备列表。
	 *
	 * @return 无返回值。
	 */
	override fun onScanStopped() {
		// 使用处理程序在主线程上执行任务
		handler.post {
			// 隐藏扫描进度条
			binding?.progressScan?.visibility = View.GONE
			// 更新设备列表
			updateDeviceList()
		}
	}
	
	// 连接回调方法
	
	/**
	 * 当设备连接成功时调用此方法。
	 * 在主线程中验证连接，验证通过则更新状态文本和设备列表，否则按连接失败处理。
	 *
	 * @param device 连接成功的蓝牙设备对象
	 */
	override fun onDeviceConnected(device: BluetoothDevice) {
		// verifyConnection runs inside the posted task; when it fails, onConnectionFailed posts
		// another task, so the failure text appears one message later.
		handler.post {
			// 验证连接状态
			if (bluetoothManager.verifyConnection(device)) {
				binding?.tvMainBluetooth?.text =
					context.getString(
						R.string.connected_to,
						device.name ?: device.address
					)
				// The ACL-disconnect branch and the tap handler compare against currentDevice, so
				// it must be set before a later disconnect can be matched to this device.
				bluetoothManager.currentDevice = device
				updateDeviceListNew()
			} else {
				onConnectionFailed(device, "连接验证失败")
			}
		}
	}
	
	/**
	 * 当设备断开连接时调用的回调方法。
	 * 此方法在主线程中执行，用于更新UI显示蓝牙设备已断开连接的状态。
	 *
	 * @param device 断开连接的蓝牙设备对象，包含设备的各种信息。
	 * @return 无返回值。
	 */
	override fun onDeviceDisconnected(device: BluetoothDevice) {
		// The disconnect text uses an empty string when the name is null, unlike the connected
		// text, which falls back to the address.
		handler.post {
			binding?.tvMainBluetooth?.text =
				context.getString(R.string.disconnected_to, device.name ?: "")
			// Clearing currentDevice means later ACL disconnects for this device no longer match,
			// and the tap handler treats any device as a new connection.
			bluetoothManager.currentDevice = null
			updateDeviceListNew()
		}
	}
	
	/**
	 * 当设备连接失败时调用的回调方法。
	 *
	 * @param device 尝试连接的蓝牙设备对象。
	 * @param reason 连接失败的原因，以字符串形式提供。
	 */
	override fun onConnectionFailed(device: BluetoothDevice, reason: String) {
		// 使用处理程序在主线程上执行任务
		handler.post {
			// 更新状态文本视图以显示连接失败的信息
			binding?.tvMainBluetooth?.text =
				context.getString(R.string.connection_failed, reason)
			// 更新设备列表以反映最新的设备状态
			updateDeviceList()
		}
	}
	
	/**
	 * 释放资源
	 * 此方法负责取消注册蓝牙接收器，移除连接和扫描监听，并释放蓝牙管理器。
	 *
	 * @param 无参数
	 * @return 无返回值
	 */
	fun release() {
		// unregisterReceiver throws when the receiver is not registered, for example when
		// initBluetooth never ran or release is called twice; that exception is swallowed so the
		// listener removal below still happens.
		try {
			context.unregisterReceiver(bluetoothReceiver)
		} catch (e: Exception) {
			// Ignore
		}
		// Listeners are removed before the manager is released, so the release itself does not
		// call back into this object.
		bluetoothManager.removeConnectionListener(this)
		bluetoothManager.removeScanListener(this)
		bluetoothManager.release()
	}
}
