import java.rmi.Remote;
import java.rmi.RemoteException;

import xes.rmi.chinstrap.transfer.ChinstrapApps;
import xes.rmi.chinstrap.transfer.ChinstrapConfig;
import xes.rmi.chinstrap.transfer.ChinstrapDefaults;
import xes.rmi.chinstrap.transfer.ChinstrapEmul;
import xes.rmi.chinstrap.transfer.ChinstrapStatus;
import xes.rmi.chinstrap.transfer.ChinstrapUtils;
import xes.rmi.chinstrap.transfer.Session;

/**
 * The remote interface for Chinstrap configuration access, that clients reach at 
 * //127.0.0.1:7777/Server.
 * 
 * @see Server
 */
public interface ServerInterface extends Remote {

	/** Gets the configuration object of the session. */
	public ChinstrapConfig getServerConfig(Session vo) throws RemoteException;

	/** Sets the configuration object, applying its dirty security and network settings. */
	public void setServerConfig(ChinstrapConfig vo) throws RemoteException;

	/** Gets the status object of the session. */
	public ChinstrapStatus getServerStatus(Session vo) throws RemoteException;

	/** Sets the status object. */
	public void setServerStatus(ChinstrapStatus vo) throws RemoteException;

	/** Gets the emulation object of the session, with the server's working folder. */
	public ChinstrapEmul getServerEmul(Session vo) throws RemoteException;

	/** Sets the emulation object. */
	public void setServerEmul(ChinstrapEmul vo) throws RemoteException;

	/** Gets the utility object of the session, with the printer password. */
	public ChinstrapUtils getServerUtils(Session vo) throws RemoteException;

	/** Sets the utility object, starting its dirty shutdown and test print. */
	public void setServerUtils(ChinstrapUtils vo) throws RemoteException;

	/** Gets the applications object of the session. */
	public ChinstrapApps getServerApps(Session vo) throws RemoteException;

	/** Sets the applications object. */
	public void setServerApps(ChinstrapApps vo) throws RemoteException;

	/** Gets the defaults object of the session. */
	public ChinstrapDefaults getServerDefaults(Session vo) throws RemoteException;

	/** Sets the defaults object. */
	public void setServerDefaults(ChinstrapDefaults vo) throws RemoteException;

	/** Reports an ESS error to the controller. */
	public void setServerEssError() throws RemoteException;

	/** Gets the translation of the given string, or the string itself. */
	public String getServerTranslation(String s) throws RemoteException;

	/** Gets the named configuration value, or null. */
	public String getServerValue(String s) throws RemoteException;

	/** Gets the jba configuration. */
	public String getServerJbaConfig() throws RemoteException;

	/** Writes the jba configuration and returns its status. */
	public String setServerJbaConfig(String s) throws RemoteException;

	/**
	 * Uploads the zipped jba authorization, in one call (ss = 1) or in chunks 
	 * (ss = the total size, then 0, the last -1), and returns its status.
	 */
	public String setServerJbaAuth(byte[] bytes, int ss) throws RemoteException;

	/** Purges the jba configuration and returns its status. */
	public String setServerJbaPurge() throws RemoteException;

	/** Gets the jba account location. */
	public String getServerJbaAcct() throws RemoteException;

	/** Gets the jba field delimiter. */
	public String getServerJbaDelimiter() throws RemoteException;

	/** Unbinds the server after a second and ends its process after four. */
	public void shutdown() throws RemoteException;
}
