/*
 * An empty public class that declares no fields or methods, only the default constructor.
 */
package app.event;

public class EventMessage {
}
