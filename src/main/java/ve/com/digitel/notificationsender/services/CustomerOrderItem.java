/*
 * One item of a NotificationSender order: an id plus the account roles tied to it, bound field by
 * field by JAXB in the declared order.
 */
package ve.com.digitel.notificationsender.services;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Type of the NotificationSender service, bound by field so that lists travel too.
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
public class CustomerOrderItem
{
	protected String id;
	protected List<CustomerAccountInteractionRole> customerAccountInteractionRole;

	public void setId(String id)
	{
		this.id = id;
	}

	// Creates the list lazily, so it never returns null and additions go straight into the item.
	public List<CustomerAccountInteractionRole> getCustomerAccountInteractionRole()
	{
		if (customerAccountInteractionRole == null)
			customerAccountInteractionRole = new ArrayList<CustomerAccountInteractionRole>();
		return customerAccountInteractionRole;
	}
}
