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
		"payment"
	}
)
public class CustomerAccount
{
	protected String id;
	protected List<Payment> payment;

	public void setId(String id)
	{
		this.id = id;
	}

	// Never null; payments are added to the returned list. This account has no cardPM list because
	// cards travel inside each Payment.
	public List<Payment> getPayment()
	{
		if (payment == null)
			payment = new ArrayList<Payment>();
		return payment;
	}
}
