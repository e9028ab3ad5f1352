package xes.rmi.chinstrap.transfer;

/**
 * The Chinstrap emulation object that a client gets and sets on the server.
 * 
 * @see ValueObject
 */
public interface ChinstrapEmul {

	/**
	 * @return The canonical path of the server's working folder.
	 */
	public String getAccxesRoot();
}
