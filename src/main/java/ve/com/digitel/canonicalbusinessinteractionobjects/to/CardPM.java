/*
 * Serializable JAXB transfer object that holds one card payment method as nine plain strings, with
 * no checks or conversions. Field access means JAXB reads and writes the private fields directly
 * rather than going through the getters and setters, and propOrder fixes the order in which the
 * elements are written. Every element is optional and not nillable, so a field left null is simply
 * left out of the XML. An instance is either created empty and filled through the setters, or
 * built in one step with all nine values.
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
		"id",
		"name",
		"description",
		"paymentMethodType",
		"cvv",
		"cardHolderName",
		"idCardHolderName",
		"cardNumber",
		"addresses",
	}
)

public class CardPM implements Serializable
{
	// Kept fixed so that instances serialized earlier can still be deserialized; changing it makes
	// those streams fail with an InvalidClassException.
	private static final long serialVersionUID = -1660743711152735780L;

	@XmlElement(required = false, nillable = false)
	private String id;

	@XmlElement(required = false, nillable = false)
	private String name;

	@XmlElement(required = false, nillable = false)
	private String description;

	@XmlElement(required = false, nillable = false)
	private String paymentMethodType;

	@XmlElement(required = false, nillable = false)
	private String cvv;

	@XmlElement(required = false, nillable = false)
	private String cardHolderName;

	@XmlElement(required = false, nillable = false)
	private String idCardHolderName;

	@XmlElement(required = false, nillable = false)
	private String cardNumber;

	// Despite the plural name this is a single string, not a list, so any structure inside it is
	// up to the producer and consumer of the XML.
	@XmlElement(required = false, nillable = false)
	private String addresses;

	// JAXB needs a no-argument constructor to create the instance before it fills the fields
	// during unmarshalling.
	public CardPM()
	{
		super();
	}

	// The arguments follow the same order as propOrder and are stored as given, including nulls.
	public CardPM(String id, String name, String description, String paymentMethodType, String cvv, String cardHolderName, String idCardHolderName, String cardNumber, String addresses)
	{
		super();
		this.id = id;
		this.name = name;
		this.description = description;
		this.paymentMethodType = paymentMethodType;
		this.cvv = cvv;
		this.cardHolderName = cardHolderName;
		this.idCardHolderName = idCardHolderName;
		this.cardNumber = cardNumber;
		this.addresses = addresses;
	}

	public String getId()
	{
		return id;
	}
	public void setId(String id)
	{
		this.id = id;
	}
	public String getName()
	{
		return name;
	}
	public void setName(String name)
	{
		this.name = name;
	}
	public String getDescription()
	{
		return description;
	}
	public void setDescription(String description)
	{
		this.description = description;
	}
	public String getPaymentMethodType()
	{
		return paymentMethodType;
	}
	public void setPaymentMethodType(String paymentMethodType)
	{
		this.paymentMethodType = paymentMethodType;
	}
	public String getCvv()
	{
		return cvv;
	}
	public void setCvv(String cvv)
	{
		this.cvv = cvv;
	}
	public String getCardHolderName()
	{
		return cardHolderName;
	}
	public void setCardHolderName(String cardHolderName)
	{
		this.cardHolderName = cardHolderName;
	}
	public String getIdCardHolderName()
	{
		return idCardHolderName;
	}
	public void setIdCardHolderName(String idCardHolderName)
	{
		this.idCardHolderName = idCardHolderName;
	}
	public String getCardNumber()
	{
		return cardNumber;
	}
	public void setCardNumber(String cardNumber)
	{
		this.cardNumber = cardNumber;
	}
	public String getAddresses()
	{
		return addresses;
	}
	public void setAddresses(String addresses)
	{
		this.addresses = addresses;
	}
}
