/*
 * Technical error made of a code, a message and a trace, with a getter and setter for each. Only
 * the code is marked required, so message and trace may be null, and then they are left out of the
 * XML.
 */
package ve.com.digitel.canonicalbusinessinteractionobjects.to;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A technical error reported by the channel that failed.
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
public class ErrorMessage implements Serializable
{
	// Fixed so that serialized errors stay compatible across builds.
	private static final long serialVersionUID = 2696175628477073204L;

	@XmlElement(required = true, nillable = false)
	private String code;

	@XmlElement(required = false, nillable = false)
	private String message;

	// The trace is a free string, and nothing here bounds its length.
	@XmlElement(required = false, nillable = false)
	private String trace;

	public ErrorMessage() { }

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
