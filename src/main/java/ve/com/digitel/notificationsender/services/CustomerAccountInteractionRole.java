/*
 * Pairs a role name with one customer account for the NotificationSender request. JAXB reads and
 * writes both fields directly, in the declared order, and only setters are offered, so callers
 * fill the object before it is sent.
 */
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
		"interactionRole",
		"customerAccount"
	}
)
public class CustomerAccountInteractionRole
{
	protected String interactionRole;
	protected CustomerAccount customerAccount;

	public void setInteractionRole(String interactionRole)
	{
		this.interactionRole = interactionRole;
	}

	public void setCustomerAccount(CustomerAccount customerAccount)
	{
		this.customerAccount = customerAccount;
	}
}
