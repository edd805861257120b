/*
 * One payment in the audit request, carrying an amount, a date, a confirmation number and at most
 * one card. Values are stored as given, so the amount keeps whatever scale it was set with. The
 * date is an XMLGregorianCalendar, so a java.util.Date must be converted before setPaymentDate.
 */
package ve.com.digitel.auditoryregisterservice.services;

import java.math.BigDecimal;
import javax.xml.datatype.XMLGregorianCalendar;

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
		"amount",
		"paymentDate",
		"confirmationNumber",
		"cardPM"
	}
)
public class Payment
{
	protected BigDecimal amount;
	protected XMLGregorianCalendar paymentDate;
	protected String confirmationNumber;
	protected CardPM cardPM;

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	public void setPaymentDate(XMLGregorianCalendar paymentDate)
	{
		this.paymentDate = paymentDate;
	}

	public void setConfirmationNumber(String confirmationNumber)
	{
		this.confirmationNumber = confirmationNumber;
	}

	public void setCardPM(CardPM cardPM)
	{
		this.cardPM = cardPM;
	}
}
