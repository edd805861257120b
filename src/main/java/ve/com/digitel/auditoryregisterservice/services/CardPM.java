/*
 * Card payment method attached to a single Payment in the audit request; in the anulation facade,
 * cards sit in a list on the account instead. It adds a holder name field and, having only
 * setters, is built to be sent, not read back.
 */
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
		"paymentMethodType",
		"cardNumber",
		"idCardHolderName"
	}
)
public class CardPM
{
	protected String paymentMethodType;
	protected String cardNumber;
	protected String idCardHolderName;

	public void setPaymentMethodType(String paymentMethodType)
	{
		this.paymentMethodType = paymentMethodType;
	}

	public void setCardNumber(String cardNumber)
	{
		this.cardNumber = cardNumber;
	}

	public void setIdCardHolderName(String idCardHolderName)
	{
		this.idCardHolderName = idCardHolderName;
	}
}
