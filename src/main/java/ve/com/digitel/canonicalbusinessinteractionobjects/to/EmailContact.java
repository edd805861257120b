/*
 * Holds a single e-mail address string for JAXB binding. Field access maps the element name from
 * the field eMailAddress, not from the getEMailAddress/setEMailAddress property names.
 */
package ve.com.digitel.canonicalbusinessinteractionobjects.to;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType
(
	propOrder =
	{
		"eMailAddress"
	}
)
public class EmailContact implements Serializable
{
	private static final long serialVersionUID = 7220372439655430309L;

	@XmlElement(required = true , nillable = false)
	private String eMailAddress;

	public EmailContact() { }

	// The parameter name differs from the field, so the assignment does not need a this qualifier;
	// the value is not checked or trimmed.
	public EmailContact(String mailAddress)
	{
		super();
		eMailAddress = mailAddress;
	}

	public String getEMailAddress()
	{
		return eMailAddress;
	}

	public void setEMailAddress(String mailAddress)
	{
		eMailAddress = mailAddress;
	}
}
