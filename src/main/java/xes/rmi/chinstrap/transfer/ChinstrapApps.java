package xes.rmi.chinstrap.transfer;

/**
 * The Chinstrap apps object that a client gets and sets on the server.
 * 
 * @see ValueObject
 */
public interface ChinstrapApps {
}
