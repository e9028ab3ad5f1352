package xes.rmi.chinstrap.transfer;

/**
 * The Chinstrap status object that a client gets and sets on the server.
 * 
 * @see ValueObject
 */
public interface ChinstrapStatus {
}
