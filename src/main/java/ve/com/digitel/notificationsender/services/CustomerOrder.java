/*
 * Top-level order of the NotificationSender request and response, carrying ids, order type, items
 * and two optional messages. JAXB binds the fields directly in the declared order, so the
 * accessors serve Java callers only and play no part in the XML mapping.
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
		"purchaseOrderNumber",
		"customerOrderType",
		"customerOrderItem",
		"errorMessage",
		"functionalMessage"
	}
)
public class CustomerOrder
{
	protected String id;
	protected String purchaseOrderNumber;
	protected String customerOrderType;
	protected List<CustomerOrderItem> customerOrderItem;
	// Both message fields stay null until set, and nothing here requires either one.
	protected ErrorMessage errorMessage;
	protected FunctionalMessage functionalMessage;

	public void setId(String id)
	{
		this.id = id;
	}

	public void setPurchaseOrderNumber(String purchaseOrderNumber)
	{
		this.purchaseOrderNumber = purchaseOrderNumber;
	}

	public void setCustomerOrderType(String customerOrderType)
	{
		this.customerOrderType = customerOrderType;
	}

	// Creates the list on the first call and returns that live list, so items are added through
	// it; an order never given items yields an empty list, not null.
	public List<CustomerOrderItem> getCustomerOrderItem()
	{
		if (customerOrderItem == null)
			customerOrderItem = new ArrayList<CustomerOrderItem>();
		return customerOrderItem;
	}

	public ErrorMessage getErrorMessage()
	{
		return errorMessage;
	}

	public void setErrorMessage(ErrorMessage errorMessage)
	{
		this.errorMessage = errorMessage;
	}

	public FunctionalMessage getFunctionalMessage()
	{
		return functionalMessage;
	}

	public void setFunctionalMessage(FunctionalMessage functionalMessage)
	{
		this.functionalMessage = functionalMessage;
	}
}
