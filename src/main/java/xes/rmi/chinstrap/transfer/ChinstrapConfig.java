package xes.rmi.chinstrap.transfer;

/**
 * The Chinstrap configuration object that a client gets and sets on the server.
 * 
 * @see ValueObject
 */
public interface ChinstrapConfig {

	/**
	 * @return The disk overwrite mode that means on-demand overwrite.
	 */
	public int getDowOD();

	/**
	 * @return The disk overwrite mode.
	 */
	public int getDowMode();

	/**
	 * @param dowMode - the disk overwrite mode
	 */
	public void setDowMode(int dowMode);

	/**
	 * @return The action that goes with the disk overwrite mode.
	 */
	public String getActionStr();

	/**
	 * @param actionStr - the action that goes with the disk overwrite mode
	 */
	public void setActionStr(String actionStr);

	/**
	 * @return Whether the security settings are to be applied.
	 */
	public boolean isDirtySecurity();

	/**
	 * @param dirty - whether the security settings are to be applied
	 */
	public void setDirtySecurity(boolean dirty);

	/**
	 * @return Whether the network settings are to be applied.
	 */
	public boolean isDirtyNetwork();

	/**
	 * @param dirty - whether the network settings are to be applied
	 */
	public void setDirtyNetwork(boolean dirty);
}
