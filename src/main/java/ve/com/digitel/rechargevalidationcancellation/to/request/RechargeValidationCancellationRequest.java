/*
 * Single body element of the service's operation: it wraps the canonical customer order that the
 * validator and the business layer read.
 */
package ve.com.digitel.rechargevalidationcancellation.to.request;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import ve.com.digitel.canonicalbusinessinteractionobjects.to.CustomerOrder;

/**
 * The request about a recharge whose payment failed.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType
(
	propOrder =
	{
		"customerOrder"
	}
)
public class RechargeValidationCancellationRequest implements Serializable
{
	private static final long serialVersionUID = 2046311923655902137L;

	// Required and not nillable in the schema JAXB derives from this class; unmarshalling does not
	// enforce this by default, so a request can still arrive with a null order.
	@XmlElement(required = true, nillable = false)
	private CustomerOrder customerOrder;

	public RechargeValidationCancellationRequest() { }

	public CustomerOrder getCustomerOrder()
	{
		return customerOrder;
	}
	public void setCustomerOrder(CustomerOrder customerOrder)
	{
		this.customerOrder = customerOrder;
	}
}
