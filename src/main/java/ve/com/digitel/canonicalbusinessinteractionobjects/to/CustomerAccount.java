/*
 * JAXB-bound, Java-serializable account holding an id and a payment list. Unlike the service-side
 * classes, the list is not created lazily, so getPayment returns null until setPayment is called
 * or a payment element is unmarshalled.
 */
package ve.com.digitel.canonicalbusinessinteractionobjects.to;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The beneficiary's account must hold at least one payment; only the first one is forwarded.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType
(
	propOrder =
	{
		"id",
		"payment"
	}
)
public class CustomerAccount implements Serializable
{
	// Fixed so that serialized accounts stay readable across builds; changing it breaks the
	// reading of older streams.
	private static final long serialVersionUID = 4164596580995592642L;

	@XmlElement(required = false, nillable = false)
	private String id;

	@XmlElement(required = false, nillable = false)
	private List<Payment> payment;

	public CustomerAccount() { }

	public String getId()
	{
		return id;
	}
	public void setId(String id)
	{
		this.id = id;
	}
	public List<Payment> getPayment()
	{
		return payment;
	}
	public void setPayment(List<Payment> payment)
	{
		this.payment = payment;
	}
}
