/*
 * Wraps one optional Integer party id. Because it is a boxed Integer it can be null, and unboxing
 * it into an int then throws NullPointerException.
 */
package ve.com.digitel.canonicalbusinessinteractionobjects.to;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The id is forwarded as the facade's party id, beside the Integer motive.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType
(
	propOrder =
	{
		"partyId"
	}
)
public class Party implements Serializable
{
	// Fixed so that serialized parties stay compatible.
	private static final long serialVersionUID = -1996027448979114879L;

	@XmlElement(required = false, nillable = false)
	private Integer partyId;

	public Party() { }

	public Integer getPartyId()
	{
		return partyId;
	}
	public void setPartyId(Integer partyId)
	{
		this.partyId = partyId;
	}
}
