import xes.rmi.chinstrap.transfer.Session;
import xes.rmi.chinstrap.transfer.ValueObject;

/**
 * The SessionManager holds the one value object that the clients read and write, and starts 
 * the controller actions that a client marks dirty in the object it sets. 
 * Its callers hold the RmiProxy lock.
 * 
 * @see RmiProxy
 */
public class SessionManager {

	private ValueObject vo = new ValueObject();

	/**
	 * Gets the value object that the clients share.
	 * @param session - the client's session
	 * @return The current value object
	 */
	public ValueObject get(Session session) {

		return vo;
	}

	/**
	 * Starts the actions that the given object marks dirty, then keeps it as the current 
	 * object with its dirty flags cleared, so that the next get repeats no action.
	 * @param vo - the value object a client sets
	 */
	public void set(ValueObject vo) {

		Server.doSecurity(vo);

		Server.doNetwork(vo);

		Server.doShutdown(vo);

		Server.doTestPrint(vo);

		vo.setDirtySecurity(false);
		vo.setDirtyNetwork(false);
		vo.setDirtyShutdown(false);
		vo.setDirtyTestPrint(false);

		this.vo = vo;
	}
}
