package xes.rmi.chinstrap.transfer;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Converts IPv6 addresses between their text and their 16 bytes. 
 * Only literal addresses are taken: no host name is ever resolved.
 */
public class IPField {

	/**
	 * Gives the text of an IPv6 address.
	 * @param bytes - the 16 bytes of the address
	 * @return The address as text
	 * @throws UnknownHostException if there are not 16 bytes
	 */
	public static String genIPV6string(Byte[] bytes) throws UnknownHostException {

		byte[] address = new byte[bytes.length];

		for (int i = 0; i < bytes.length; i++)
			address[i] = bytes[i];

		return Inet6Address.getByAddress(null, address, -1).getHostAddress();
	}

	/**
	 * Gives the 16 bytes of an IPv6 address.
	 * @param ipv6 - the address as text
	 * @return The 16 bytes of the address
	 * @throws UnknownHostException if the text is not an IPv6 address
	 */
	public static Byte[] genIPV6bytes(String ipv6) throws UnknownHostException {

		// The brackets keep InetAddress from looking the text up as a host name.
		InetAddress inet = InetAddress.getByName("[" + ipv6 + "]");

		if (!(inet instanceof Inet6Address))
			throw new UnknownHostException(ipv6 + ": not an IPv6 address");

		byte[] address = inet.getAddress();

		Byte[] bytes = new Byte[address.length];

		for (int i = 0; i < address.length; i++)
			bytes[i] = address[i];

		return bytes;
	}
}
