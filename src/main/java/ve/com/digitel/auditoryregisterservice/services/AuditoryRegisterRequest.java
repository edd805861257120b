package ve.com.digitel.auditoryregisterservice.services;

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
		"customerOrder"
	}
)
public class AuditoryRegisterRequest
{
	// This is the sole body content. With BARE style this object becomes the
	// auditoryRegisterRequest element.
	protected CustomerOrder customerOrder;

	public void setCustomerOrder(CustomerOrder customerOrder)
	{
		this.customerOrder = customerOrder;
	}
}
