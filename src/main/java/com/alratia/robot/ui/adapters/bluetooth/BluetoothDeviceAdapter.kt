package com.alratia.robot.ui.adapters.bluetooth

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.alratia.R
import com.alratia.databinding.ItemBluetoothDeviceBinding

/**
 * 蓝牙设备列表适配器
 *
 * Rows (item_bluetooth_device) show name, address and state of each device: connected, paired or
 * only found. The connect button of a connected device disconnects it; the unpair button shows for
 * paired devices. Both buttons hand the device to the listeners set by the page.
 */
@SuppressLint("MissingPermission")
class BluetoothDeviceAdapter(
    private val context: Context,
    private val bluetoothManager: BluetoothManager
) : RecyclerView.Adapter<BluetoothDeviceAdapter.ViewHolder>() {

    private var devices: List<BluetoothDevice> = emptyList()
    /** bond state of each row as last submitted: a device object always reports its current state */
    private var bondStates: List<Int> = emptyList()
    private var onConnectClickListener: ((BluetoothDevice) -> Unit)? = null
    private var onUnpairClickListener: ((BluetoothDevice) -> Unit)? = null

    fun setOnConnectClickListener(listener: (BluetoothDevice) -> Unit) {
        onConnectClickListener = listener
    }

    fun setOnUnpairClickListener(listener: (BluetoothDevice) -> Unit) {
        onUnpairClickListener = listener
    }

    /**
     * Updates only the rows whose device (by address) came, went or moved.
     */
    fun submitList(newDevices: List<BluetoothDevice>) {
        val old = devices
        val oldBonds = bondStates
        val new = newDevices.toList()
        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = new.size
            override fun areItemsTheSame(oldPos: Int, newPos: Int) =
                old[oldPos].address == new[newPos].address
            override fun areContentsTheSame(oldPos: Int, newPos: Int) =
                old[oldPos].address == new[newPos].address && oldBonds[oldPos] == new[newPos].bondState
        })
        devices = new
        bondStates = new.map { it.bondState }
        diff.dispatchUpdatesTo(this)
    }

    /**
     * Rebinds every row, for a change of the connected device, which the device list itself does
     * not show.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun submitListNew(newDevices: List<BluetoothDevice>) {
        devices = newDevices.toList()
        bondStates = devices.map { it.bondState }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemBluetoothDeviceBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val device = devices[position]
        val b = holder.binding
        val connected = bluetoothManager.isDeviceConnected(device)
        val bonded = device.bondState == BluetoothDevice.BOND_BONDED
        b.tvDeviceName.text = device.name ?: context.getString(R.string.unknown_device)
        b.tvDeviceAddress.text = device.address
        b.tvDeviceStatus.text = if (connected) context.getString(R.string.alreadyconnect) else ""
        b.ivDeviceStatus.setImageResource(
            when {
                connected -> R.drawable.icon_tile_bluetooth_active
                bonded -> R.drawable.icon_tile_bluetooth_inactive
                else -> R.drawable.ic_new_device
            }
        )
        b.btnConnect.text = if (connected) context.getString(R.string.TRENNEN) else holder.connectText
        b.btnConnect.setOnClickListener { onConnectClickListener?.invoke(device) }
        b.btnUnpair.visibility = if (bonded) View.VISIBLE else View.GONE
        b.btnUnpair.setOnClickListener { onUnpairClickListener?.invoke(device) }
    }

    override fun getItemCount(): Int = devices.size

    class ViewHolder(val binding: ItemBluetoothDeviceBinding) : RecyclerView.ViewHolder(binding.root) {
        /** the connect button's own text from the layout */
        val connectText: CharSequence = binding.btnConnect.text
    }
}
