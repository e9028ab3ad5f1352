package xes.rmi.chinstrap.transfer;

import java.io.Serializable;

/**
 * A client's session with the server: the client passes its value object as its session.
 * 
 * @see ValueObject
 */
public interface Session extends Serializable {
}
