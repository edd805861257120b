/*
 * Pairs a required role name with an optional Party, both held by reference and exposed through
 * plain getters and setters.
 */
package ve.com.digitel.canonicalbusinessinteractionobjects.to;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The name is compared case-insensitively against the configured party role names.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType
(
	propOrder =
	{
		"name",
		"party"
	}
)
public class PartyRole implements Serializable
{
	private static final long serialVersionUID = 3626503560026945939L;

	// Required in the derived schema but may still be null at runtime. Calling equalsIgnoreCase on
	// a null name throws, while calling it on a constant with this name as the argument returns
	// false.
	@XmlElement(required = true, nillable = false)
	private String name;

	@XmlElement(required = false, nillable = false)
	private Party party;

	public PartyRole() { }

	public String getName()
	{
		return name;
	}
	public void setName(String name)
	{
		this.name = name;
	}
	public Party getParty()
	{
		return party;
	}
	public void setParty(Party party)
	{
		this.party = party;
	}
}
