package xes.rmi.chinstrap.transfer;

/**
 * The Chinstrap defaults object that a client gets and sets on the server.
 * 
 * @see ValueObject
 */
public interface ChinstrapDefaults {
}
