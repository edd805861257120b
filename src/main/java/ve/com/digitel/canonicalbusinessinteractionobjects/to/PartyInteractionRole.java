/*
 * JAXB transfer object that groups a list of PartyRole entries with an optional role string.
 * ValidateRequest walks getPartyRole() looking for four configured role names, so an instance
 * reaching it must have a non-null list.
 */
package ve.com.digitel.canonicalbusinessinteractionobjects.to;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType
(
	propOrder =
	{
		"partyRole",
		"interactionRole"
	}
)
public class PartyInteractionRole implements Serializable
{
	private static final long serialVersionUID = -3138177668680192005L;

	// Each list element is written as a repeated partyRole element. The list is stored by
	// reference and the getter returns that same list, so changes the caller makes to it are seen
	// here.
	@XmlElement(required = true, nillable = false)
	private List<PartyRole> 	partyRole;

	@XmlElement(required = false, nillable = false)
	private String 						interactionRole;

	public PartyInteractionRole() { }

	// Both values are stored as given; the list is not copied and null is accepted.
	public PartyInteractionRole(List<PartyRole> partyRole, String interactionRole)
	{
		super();
		this.partyRole = partyRole;
		this.interactionRole = interactionRole;
	}
	public List<PartyRole> getPartyRole()
	{
		return partyRole;
	}
	public void setPartyRole(List<PartyRole> partyRole)
	{
		this.partyRole = partyRole;
	}
	public String getInteractionRole()
	{
		return interactionRole;
	}
	public void setInteractionRole(String interactionRole)
	{
		this.interactionRole = interactionRole;
	}
}
