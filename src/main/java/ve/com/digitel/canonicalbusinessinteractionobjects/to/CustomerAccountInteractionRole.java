/*
 * JAXB transfer object pairing a role string with a CustomerAccount. ValidateRequest scans a list
 * of these, compares each role with the configured beneficiary name, and checks that the matching
 * account carries a payment.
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
		"interactionRole",
		"customerAccount"
	}
)
public class CustomerAccountInteractionRole implements Serializable
{
	private static final long serialVersionUID = -127647905634467291L;

	// Marking the element required affects the generated schema only; neither the constructors nor
	// the setters reject null. ValidateRequest calls equalsIgnoreCase on this value, so it must be
	// non-null when validation runs.
	@XmlElement(required = true, nillable = false)
	private String 					interactionRole;

	@XmlElement(required = true, nillable = false)
	private CustomerAccount 	customerAccount;

	// No-argument constructor used by JAXB during unmarshalling.
	public CustomerAccountInteractionRole() { }

	public CustomerAccountInteractionRole(String interactionRole, CustomerAccount customerAccount)
	{
		super();
		this.interactionRole = interactionRole;
		this.customerAccount = customerAccount;
	}

	public String getInteractionRole()
	{
		return interactionRole;
	}
	public void setInteractionRole(String interactionRole)
	{
		this.interactionRole = interactionRole;
	}
	public CustomerAccount getCustomerAccount()
	{
		return customerAccount;
	}
	public void setCustomerAccount(CustomerAccount customerAccount)
	{
		this.customerAccount = customerAccount;
	}
}
