/*
 * Canonical payment with id, amount, date, confirmation number and one card, all optional and each
 * with a getter and setter. The date is a java.util.Date, while the service payments take
 * XMLGregorianCalendar, so copying it across needs a conversion.
 */
package ve.com.digitel.canonicalbusinessinteractionobjects.to;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The amount keeps its scale, so 12.30 travels as 12.30.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType
(
	propOrder =
	{
		"id",
		"amount",
		"paymentDate",
		"confirmationNumber",
		"cardPM"
	}
)
public class Payment implements Serializable
{
	// Fixed so that serialized payments stay compatible across builds.
	private static final long serialVersionUID = -1177387675028518829L;

	@XmlElement(required = false, nillable = false)
	private String id;

	// Held as given. BigDecimal equality depends on scale, so 12.3 and 12.30 are not equal under
	// equals(), though compareTo returns 0.
	@XmlElement(required = false, nillable = false)
	private BigDecimal amount;

	// Date is mutable, and the setter and getter share one instance, so changing the returned Date
	// changes this payment.
	@XmlElement(required = false, nillable = false)
	private Date paymentDate;

	@XmlElement(required = false, nillable = false)
	private String confirmationNumber;

	@XmlElement(required = false, nillable = false)
	private CardPM cardPM;

	public Payment() { }

	public String getId()
	{
		return id;
	}
	public void setId(String id)
	{
		this.id = id;
	}
	public BigDecimal getAmount()
	{
		return amount;
	}
	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}
	public Date getPaymentDate()
	{
		return paymentDate;
	}
	public void setPaymentDate(Date paymentDate)
	{
		this.paymentDate = paymentDate;
	}
	public String getConfirmationNumber()
	{
		return confirmationNumber;
	}
	public void setConfirmationNumber(String confirmationNumber)
	{
		this.confirmationNumber = confirmationNumber;
	}
	public CardPM getCardPM()
	{
		return cardPM;
	}
	public void setCardPM(CardPM cardPM)
	{
		this.cardPM = cardPM;
	}
}
