package ve.com.digitel.notificationsender.services;

import java.math.BigDecimal;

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
		"amount",
		"cardPM"
	}
)
public class Payment
{
	protected String id;
	// BigDecimal keeps its scale when marshalled, so 12.30 goes out as "12.30", not "12.3".
	protected BigDecimal amount;
	protected CardPM cardPM;

	public void setId(String id)
	{
		this.id = id;
	}

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	public void setCardPM(CardPM cardPM)
	{
		this.cardPM = cardPM;
	}
}
