/*
 * Order sent to and returned by the audit register service. Unlike the facade order, it carries a
 * status string and no party roles. Items are added through the lazily created list. The error
 * message has only a getter, so it comes only from an unmarshalled reply, while the functional
 * message can also be set locally.
 */
package ve.com.digitel.auditoryregisterservice.services;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Type of the AuditoryRegisterService service, bound by field so that lists travel too.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType
(
	propOrder =
	{
		"id",
		"purchaseOrderNumber",
		"customerOrderStatus",
		"customerOrderItem",
		"errorMessage",
		"functionalMessage"
	}
)
public class CustomerOrder
{
	protected String id;
	protected String purchaseOrderNumber;
	protected String customerOrderStatus;
	protected List<CustomerOrderItem> customerOrderItem;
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

	public void setCustomerOrderStatus(String customerOrderStatus)
	{
		this.customerOrderStatus = customerOrderStatus;
	}

	// Creates the list on the first call and returns the same instance afterwards, so items added
	// to the returned list persist in the order.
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

	public FunctionalMessage getFunctionalMessage()
	{
		return functionalMessage;
	}

	public void setFunctionalMessage(FunctionalMessage functionalMessage)
	{
		this.functionalMessage = functionalMessage;
	}
}
