/*
 * Functional result of the audit call. Code and message can be set locally or unmarshalled, but
 * cause code and cause message have only getters. Those two therefore stay null unless a reply
 * supplied them, so check them before use.
 */
package ve.com.digitel.auditoryregisterservice.services;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Type of the AuditoryRegisterService service, bound by field so that lists travel too.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType
(
	propOrder =
	{
		"code",
		"message",
		"causeCode",
		"causeMessage"
	}
)
public class FunctionalMessage
{
	protected String code;
	protected String message;
	protected String causeCode;
	protected String causeMessage;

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

	public String getCauseCode()
	{
		return causeCode;
	}

	public String getCauseMessage()
	{
		return causeMessage;
	}
}
