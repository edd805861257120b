package ve.com.digitel.notificationsender.services;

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
		"customerOrder"
	}
)
public class NotificationSenderResponseACK
{
	protected CustomerOrder customerOrder;

	// This returns null when the acknowledgement carried no order.
	public CustomerOrder getCustomerOrder()
	{
		return customerOrder;
	}

	public void setCustomerOrder(CustomerOrder customerOrder)
	{
		this.customerOrder = customerOrder;
	}
}
