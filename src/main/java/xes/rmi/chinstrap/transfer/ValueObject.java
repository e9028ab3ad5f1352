package xes.rmi.chinstrap.transfer;

/**
 * The value object that the clients and the server hand each other: it is at once the session 
 * and every Chinstrap object, so a client reads and writes the one object that the server holds.
 * 
 * @see Session
 */
public class ValueObject implements Session, ChinstrapConfig, ChinstrapStatus, ChinstrapEmul, 
	ChinstrapUtils, ChinstrapApps, ChinstrapDefaults {

	public static final long serialVersionUID = RmiConst.rmiUID;

	/**
	 * The disk overwrite mode that means on-demand overwrite.
	 */
	public static final int DOW_OD = 2;

	private int dowMode;
	private String actionStr;
	private boolean dirtySecurity;
	private boolean dirtyNetwork;
	private String printerPassword;
	private int shutdownTypeInt;
	private boolean dirtyShutdown;
	private int testPrintTypeInt;
	private boolean dirtyTestPrint;
	private String accxesRoot;

	public int getDowOD() {

		return DOW_OD;
	}

	public int getDowMode() {

		return dowMode;
	}

	public void setDowMode(int dowMode) {

		this.dowMode = dowMode;
	}

	public String getActionStr() {

		return actionStr;
	}

	public void setActionStr(String actionStr) {

		this.actionStr = actionStr;
	}

	public boolean isDirtySecurity() {

		return dirtySecurity;
	}

	public void setDirtySecurity(boolean dirtySecurity) {

		this.dirtySecurity = dirtySecurity;
	}

	public boolean isDirtyNetwork() {

		return dirtyNetwork;
	}

	public void setDirtyNetwork(boolean dirtyNetwork) {

		this.dirtyNetwork = dirtyNetwork;
	}

	public String getPrinterPassword() {

		return printerPassword;
	}

	public void setPrinterPassword(String printerPassword) {

		this.printerPassword = printerPassword;
	}

	public int getShutdownTypeInt() {

		return shutdownTypeInt;
	}

	public void setShutdownTypeInt(int shutdownTypeInt) {

		this.shutdownTypeInt = shutdownTypeInt;
	}

	public boolean isDirtyShutdown() {

		return dirtyShutdown;
	}

	public void setDirtyShutdown(boolean dirtyShutdown) {

		this.dirtyShutdown = dirtyShutdown;
	}

	public int getTestPrintTypeInt() {

		return testPrintTypeInt;
	}

	public void setTestPrintTypeInt(int testPrintTypeInt) {

		this.testPrintTypeInt = testPrintTypeInt;
	}

	public boolean isDirtyTestPrint() {

		return dirtyTestPrint;
	}

	public void setDirtyTestPrint(boolean dirtyTestPrint) {

		this.dirtyTestPrint = dirtyTestPrint;
	}

	public String getAccxesRoot() {

		return accxesRoot;
	}

	/**
	 * @param accxesRoot - the canonical path of the server's working folder
	 */
	public void setAccxesRoot(String accxesRoot) {

		this.accxesRoot = accxesRoot;
	}
}
