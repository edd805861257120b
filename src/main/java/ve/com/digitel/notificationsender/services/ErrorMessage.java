/*
 * Carries the code, message and trace of a technical error on a NotificationSender order. JAXB
 * maps the three fields in that order, and each accessor reads or writes one field with no checks,
 * so null values pass through unchanged.
 */
package ve.com.digitel.notificationsender.services;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Type of the NotificationSender service, bound by field so that lists travel too.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType
(
	propOrder =
	{
		"code",
		"message",
		"trace"
	}
)
public class ErrorMessage
{
	protected String code;
	protected String message;
	protected String trace;

	public String getCode()
	{
		return code;
	}

	public void setCode(String code)
	{
		this.code = code;
	}

	public String getMessage()
	{
		return message;
	}

	public void setMessage(String message)
	{
		this.message = message;
	}

	public String getTrace()
	{
		return trace;
	}

	public void setTrace(String trace)
	{
		this.trace = trace;
	}
}
