package app.events;

/**
 * How an event is delivered: EXECUTE_ALL to every observer; an event without a mode goes to the
 * first observer only.
 */
public enum DispatchMode
{
	/**
	 * The only mode; a null mode means delivery to one observer.
	 */
	EXECUTE_ALL
}
