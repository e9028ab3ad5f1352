package xes.rmi.chinstrap.transfer;

/**
 * The Chinstrap utility object that a client gets and sets on the server.
 * 
 * @see ValueObject
 */
public interface ChinstrapUtils {

	/**
	 * @return The printer password.
	 */
	public String getPrinterPassword();

	/**
	 * @param password - the printer password
	 */
	public void setPrinterPassword(String password);

	/**
	 * @return The shutdown mode.
	 */
	public int getShutdownTypeInt();

	/**
	 * @param type - the shutdown mode
	 */
	public void setShutdownTypeInt(int type);

	/**
	 * @return Whether the controller is to shut down.
	 */
	public boolean isDirtyShutdown();

	/**
	 * @param dirty - whether the controller is to shut down
	 */
	public void setDirtyShutdown(boolean dirty);

	/**
	 * @return The test plot type.
	 */
	public int getTestPrintTypeInt();

	/**
	 * @param type - the test plot type
	 */
	public void setTestPrintTypeInt(int type);

	/**
	 * @return Whether the controller is to print the test plot.
	 */
	public boolean isDirtyTestPrint();

	/**
	 * @param dirty - whether the controller is to print the test plot
	 */
	public void setDirtyTestPrint(boolean dirty);
}
