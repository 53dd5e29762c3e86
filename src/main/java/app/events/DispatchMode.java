package app.events;

/**
 * How an event is delivered: EXECUTE_ONCE to the first observer, EXECUTE_ALL to every observer.
 */
public enum DispatchMode
{
	EXECUTE_ONCE, EXECUTE_ALL
}
