/*
 * Names the entries of the shared map that components read and write while they execute.
 */
package ve.com.digitel.rechargevalidationcancellation.delegator.key;

public enum Key {
	REQUEST,
	RESPONSE,
	EXCEPTION,
	EXCEPTION_CAUSE_CODE,
	EXCEPTION_CAUSE_MESSAGE,
	EXCEPTION_CODE,
	EXCEPTION_DESCRIPTION,
	EXCEPTION_TRACE,
	ERROR_MESSAGE,
	FUNCTIONAL_MESSAGE,
	STATUS,
	MOTIVE,
	NOTIFICATION;
}
