/*
 * Holds a device's LAN settings (MAC, DHCP flag, IP, netmask, gateway, two DNS servers) and
 * converts them to and from two forms: a fixed 1540-byte binary record and a single XML element.
 * The binary path reads or writes the fields in one set order, so both directions must keep that
 * order. On the XML path, fromXML and toXMLString register InnerConverter and the "LANConfig"
 * alias on the shared mXStream before each use, and the converter carries each field as an
 * attribute.
 */
package ipc.android.sdk.com;

import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class NetSDK_LANConfig extends AbstractDataSerialBase{

	/**
	 * 256 + 4 + 256*5 = 1540: a 256-byte MAC slot, the 4-byte DHCP int, then five 256-byte address
	 * slots, in the order both methods below use.
	 */
	public static final int SIZE = (256 + 4 + 256*5);
	
	/** MAC地址 */
	private String MACAddress;
	
	/** 是否使用动态地址 */
	private int dhcpEnable;
	
	/** 地址 */
	private String IPAddress;
	
	/** 子网掩码 */
	private String netMask;
	
	/** 网关 */
	private String gateWay;
	
	/** DNS地址1 */
	private String DNS1;
	
	/** DNS地址2 */
	private String DNS2;
	
	
	@Override
	public Object byteBufferToObject(ByteBuffer buffer) {
		
		byte[] btMACAddress = new byte[256];
		buffer.get(btMACAddress);
		// Uses the platform default charset; trim strips leading and trailing characters at or
		// below U+0020, which includes the NUL padding that fills the rest of the slot.
		MACAddress = new String(btMACAddress).trim();
		
		// Read with whatever byte order the caller has set on the buffer.
		dhcpEnable = buffer.getInt();
		
		byte[] btIPAddress = new byte[256];
		buffer.get(btIPAddress);
		IPAddress = new String(btIPAddress).trim();
		
		byte[] btNetMask = new byte[256];
		buffer.get(btNetMask);
		netMask = new String(btNetMask).trim();
		
		byte[] btGateWay = new byte[256];
		buffer.get(btGateWay);
		gateWay = new String(btGateWay).trim();
		
		byte[] btDNS1 = new byte[256];
		buffer.get(btDNS1);
		DNS1 = new String(btDNS1).trim();
		
		byte[] btDNS2 = new byte[256];
		buffer.get(btDNS2);
		DNS2 = new String(btDNS2).trim();
		
		// Consumes exactly SIZE bytes from the buffer's position and fills this instance, which
		// createObjectByByteBuffer relies on to hand back a new object.
		return this;
	}

	@Override
	public ByteBuffer objectToByteBuffer( ByteOrder order ) {
		
		ByteBuffer buffer = ByteBuffer.allocate(SIZE);
		buffer.order(order);
		
		// Every string field must be non-null here, since getBytes on null throws
		// NullPointerException; each goes in as a 256-byte slot to match the widths
		// byteBufferToObject reads.
		buffer.put(getBufByLen(MACAddress.getBytes(), 256));
		
		buffer.putInt(dhcpEnable);
		
		buffer.put(getBufByLen(IPAddress.getBytes(), 256));
		
		buffer.put(getBufByLen(netMask.getBytes(), 256));
		
		buffer.put(getBufByLen(gateWay.getBytes(), 256));
		
		buffer.put(getBufByLen(DNS1.getBytes(), 256));
		
		buffer.put(getBufByLen(DNS2.getBytes(), 256));
		
		// Moves the position back to 0 so the caller can read the record from its start.
		buffer.rewind();
		
		return buffer;
	}
	
	public static Object createObjectByByteBuffer(ByteBuffer buffer) {
		
		return (new NetSDK_LANConfig()).byteBufferToObject(buffer);
	}

	@Override
	public String toString() {

		StringBuffer lanConfig = new StringBuffer("{");
		lanConfig.append("NetSDK_LANConfig:[").append("MACAddress=").append(MACAddress)
				 .append(",dhcpEnable=").append(dhcpEnable)
				 .append(",IPAddress=").append(IPAddress)
				 .append(",netMask=").append(netMask)
				 .append(",gateWay=").append(gateWay)
				 .append(",DNS1=").append(DNS1)
				 .append(",DNS2=").append(DNS2)
				 .append("]")
				 .append("}");
		
		return lanConfig.toString();
	}

	/**
	 * 从XML串解析
	 */
	public Object fromXML( String xmlStr )
	{
		// Returns null when there is no XStream instance or no input, rather than throwing.
		if (mXStream == null || xmlStr == null) {
			
			return null;
		}
		
		/* 注册自定义转换器 */
		mXStream.registerConverter(new InnerConverter());
		/* 添加别名 */
		mXStream.alias("LANConfig", NetSDK_LANConfig.class);

		// A LANConfig element yields a new NetSDK_LANConfig built by InnerConverter.unmarshal;
		// this instance is left unchanged.
		return mXStream.fromXML(xmlStr);
	}
	
	@Override
	public String toXMLString()
	{
		if (mXStream == null) {
			
			return null;
		}
		
		/* 注册自定义转换器 */
		mXStream.registerConverter(new InnerConverter());
		/* 添加别名 */
		mXStream.alias("LANConfig", NetSDK_LANConfig.class);
		
		String xmlStr = mXStream.toXML(this);
		
		if (xmlStr != null) {
        	
        	// The default head is prepended only when mIsAddHead is set and haveHead reports the
        	// XML has none, so it is never added twice.
        	if (mIsAddHead) {
    			
    			if (!haveHead(xmlStr)) {
    				
    				xmlStr = mDefaultHead + xmlStr; 
				}
			}
        }

		return xmlStr; 
	}

	/**
	 * Maps the fields to attributes on the LANConfig element; note that several attribute names
	 * differ from the field names ("MacAddress", "DHCP", "Netmask", "Gateway").
	 */
	class InnerConverter implements Converter
	{

		@Override
		public boolean canConvert( Class type )
		{
			// Uses equals, so only this exact class matches, not subclasses.
			if (type.equals(NetSDK_LANConfig.class))
				return true;
			else
				return false;
		}

		@Override
		public void marshal( Object source, HierarchicalStreamWriter writer, MarshallingContext context )
		{
			NetSDK_LANConfig lanConfig = (NetSDK_LANConfig)source;
			
			writer.addAttribute("MacAddress", lanConfig.MACAddress);
			writer.addAttribute("DHCP", String.valueOf(lanConfig.dhcpEnable));
			writer.addAttribute("IPAddress", lanConfig.IPAddress);
			writer.addAttribute("Netmask", lanConfig.netMask);
			writer.addAttribute("Gateway", lanConfig.gateWay);
			writer.addAttribute("DNS1", lanConfig.DNS1);
			writer.addAttribute("DNS2", lanConfig.DNS2);
		}

		@Override
		public Object unmarshal( HierarchicalStreamReader reader, UnmarshallingContext context )
		{
			NetSDK_LANConfig lanConfig = new NetSDK_LANConfig();
			
			
			lanConfig.MACAddress = reader.getAttribute("MacAddress");
			// A missing or non-numeric DHCP attribute makes parseInt throw NumberFormatException;
			// the other missing attributes simply become null.
			lanConfig.dhcpEnable = Integer.parseInt(reader.getAttribute("DHCP"));
			lanConfig.IPAddress = reader.getAttribute("IPAddress");
			lanConfig.netMask = reader.getAttribute("Netmask");
			lanConfig.gateWay = reader.getAttribute("Gateway");
			lanConfig.DNS1 = reader.getAttribute("DNS1");
			lanConfig.DNS2 = reader.getAttribute("DNS2");
			
			return lanConfig;
		}
		
	}
	
	public String getMACAddress() {
		return MACAddress;
	}

	public void setMACAddress( String mACAddress ) {
		MACAddress = mACAddress;
	}

	public int getDhcpEnable() {
		return dhcpEnable;
	}

	public void setDhcpEnable( int dhcpEnable ) {
		this.dhcpEnable = dhcpEnable;
	}

	public String getIPAddress() {
		return IPAddress;
	}

	public void setIPAddress( String iPAddress ) {
		IPAddress = iPAddress;
	}

	public String getNetMask() {
		return netMask;
	}

	public void setNetMask( String netMask ) {
		this.netMask = netMask;
	}

	public String getGateWay() {
		return gateWay;
	}

	public void setGateWay( String gateWay ) {
		this.gateWay = gateWay;
	}

	public String getDNS1() {
		return DNS1;
	}

	public void setDNS1( String dNS1 ) {
		DNS1 = dNS1;
	}

	public String getDNS2() {
		return DNS2;
	}

	public void setDNS2( String dNS2 ) {
		DNS2 = dNS2;
	}

	@Override
	public int sizeOf() {
		return SIZE;
	}

}
