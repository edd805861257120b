/*
 * Canonical order with a plain getter and setter for every field, Java-serializable and bound to
 * XML by field in propOrder order. Three elements are marked required: the order type, the item
 * list and the party interaction role. The ids and both message fields are optional. Lists are
 * held as given, with no lazy creation, so getCustomerOrderItem can return null.
 */
package ve.com.digitel.canonicalbusinessinteractionobjects.to;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An order carries an ErrorMessage or a FunctionalMessage; ValidateRequest rejects one that has neither.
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
		"partyInteractionRole",
		"errorMessage",
		"functionalMessage"
	}
)
public class CustomerOrder implements Serializable
{
	// Fixed so that serialized orders deserialize across builds; changing it breaks the reading of
	// earlier streams.
	private static final long serialVersionUID = 3723149190595139521L;

	@XmlElement(required = false, nillable = false)
	private String id;

	@XmlElement(required = false, nillable = false)
	private String purchaseOrderNumber;

	// Making the element required gives it minOccurs 1 in the derived schema. JAXB does not
	// enforce this when marshalling without a schema: a null value just leaves the element out.
	@XmlElement(required = true, nillable = false)
	private String customerOrderType;

	@XmlElement(required = true, nillable = false)
	private List<CustomerOrderItem> customerOrderItem;

	@XmlElement(required = true, nillable = false)
	private PartyInteractionRole partyInteractionRole;

	@XmlElement(required = false, nillable = false)
	private ErrorMessage errorMessage;

	@XmlElement(required = false, nillable = false)
	private FunctionalMessage functionalMessage;

	public CustomerOrder() { }

	public String getId()
	{
		return id;
	}
	public void setId(String id)
	{
		this.id = id;
	}
	public String getPurchaseOrderNumber()
	{
		return purchaseOrderNumber;
	}
	public void setPurchaseOrderNumber(String purchaseOrderNumber)
	{
		this.purchaseOrderNumber = purchaseOrderNumber;
	}
	public String getCustomerOrderType()
	{
		return customerOrderType;
	}
	public void setCustomerOrderType(String customerOrderType)
	{
		this.customerOrderType = customerOrderType;
	}
	public List<CustomerOrderItem> getCustomerOrderItem()
	{
		return customerOrderItem;
	}
	// Stores the caller's list reference, so later changes to that list show through this order
	// and the reverse.
	public void setCustomerOrderItem(List<CustomerOrderItem> customerOrderItem)
	{
		this.customerOrderItem = customerOrderItem;
	}
	public PartyInteractionRole getPartyInteractionRole()
	{
		return partyInteractionRole;
	}
	public void setPartyInteractionRole(PartyInteractionRole partyInteractionRole)
	{
		this.partyInteractionRole = partyInteractionRole;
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
