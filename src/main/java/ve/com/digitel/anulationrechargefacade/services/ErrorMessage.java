package ve.com.digitel.anulationrechargefacade.services;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Type of the AnulationRechargeFacade service, bound by field so that lists travel too.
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
	// These are getters only. JAXB sets the three fields from a response, and any of them may be
	// null.
	protected String code;
	protected String message;
	protected String trace;

	public String getCode()
	{
		return code;
	}

	public String getMessage()
	{
		return message;
	}

	public String getTrace()
	{
		return trace;
	}
}
