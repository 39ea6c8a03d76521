package ipc.android.sdk.com;

/**
 * One camera found by the LAN search: its serial number and network configuration.
 */
public class NetSDK_IPC_ENTRY {

	public String ipc_sn;

	public NetSDK_LANConfig lanCfg;
}
