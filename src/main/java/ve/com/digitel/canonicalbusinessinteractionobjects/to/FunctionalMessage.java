/*
 * Functional error with a required code, an optional message and an optional cause pair. Unlike
 * the service-side copies, all four fields have setters, so an instance can be filled field by
 * field from a reply.
 */
package ve.com.digitel.canonicalbusinessinteractionobjects.to;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A functional error; the code selects the status and motive, and the first ten characters of the cause code name the service that failed.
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
public class FunctionalMessage implements Serializable
{
	// Fixed so that serialized messages stay compatible across builds.
	private static final long serialVersionUID = 3744594290865233336L;

	@XmlElement(required = true, nillable = false)
	private String code;

	@XmlElement(required = false, nillable = false)
	private String message;

	// Optional, so it may be null or of any length. For example, substring(0, 10) throws on a null
	// value and on a value shorter than ten characters.
	@XmlElement(required = false, nillable = false)
	private String causeCode;

	@XmlElement(required = false, nillable = false)
	private String causeMessage;

	public FunctionalMessage() { }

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
	public void setCauseCode(String causeCode)
	{
		this.causeCode = causeCode;
	}
	public String getCauseMessage()
	{
		return causeMessage;
	}
	public void setCauseMessage(String causeMessage)
	{
		this.causeMessage = causeMessage;
	}
}
