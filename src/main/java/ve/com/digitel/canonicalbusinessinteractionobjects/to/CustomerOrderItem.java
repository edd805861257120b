/*
 * Canonical order line with an optional id and a required list of account interaction roles,
 * serializable and bound by field.
 */
package ve.com.digitel.canonicalbusinessinteractionobjects.to;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Only the first item of an order is validated and forwarded.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType
(
	propOrder =
	{
		"id",
		"customerAccountInteractionRole"
	}
)
public class CustomerOrderItem implements Serializable
{
	// Fixed so that serialized items deserialize across builds.
	private static final long serialVersionUID = -1108611763305260494L;

	@XmlElement(required = false, nillable = false)
	private String id;

	// Required in the derived schema, but the list is kept as given and may be null or empty.
	// Readers must check both cases before taking an element such as index 0, which otherwise
	// throws.
	@XmlElement(required = true, nillable = false)
	private List<CustomerAccountInteractionRole> customerAccountInteractionRole;

	public CustomerOrderItem() { }

	public String getId()
	{
		return id;
	}
	public void setId(String id)
	{
		this.id = id;
	}
	public List<CustomerAccountInteractionRole> getCustomerAccountInteractionRole()
	{
		return customerAccountInteractionRole;
	}
	public void setCustomerAccountInteractionRole(List<CustomerAccountInteractionRole> customerAccountInteractionRole)
	{
		this.customerAccountInteractionRole = customerAccountInteractionRole;
	}
}
