/*
 * Wraps a single networkNumber string for JAXB binding and serialization. The value is stored as
 * text, with no parsing or format check.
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
		"networkNumber"
	}
)
public class IPAddress implements Serializable
{
	private static final long serialVersionUID = -1712792934662622201L;

	@XmlElement(required = true, nillable = false)
	private String networkNumber;

	public IPAddress() { }

	// Accepts any string, null included, since nothing here checks the address format.
	public IPAddress(String networkNumber)
	{
		super();
		this.networkNumber = networkNumber;
	}

	public String getNetworkNumber()
	{
		return networkNumber;
	}

	public void setNetworkNumber(String networkNumber)
	{
		this.networkNumber = networkNumber;
	}
}
