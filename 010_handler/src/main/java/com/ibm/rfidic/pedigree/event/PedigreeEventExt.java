package com.ibm.rfidic.pedigree.event;

import com.ibm.rfidic.pharma.event.IEpcisEvent;

import java.util.Iterator;
import java.util.List;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlObject;

/**
 * The pedigree extension read from the elements of the hls namespace in the event.
 */
public class PedigreeEventExt implements IPedigreeEventExt
{
	public static final String NAMESPACE = "urn:epcglobal:hls:1";

	private final IEpcisEvent event;

	public PedigreeEventExt(IEpcisEvent event)
	{
		this.event = event;
	}

	public String getProductCode()
	{
		return text("productCode");
	}

	public String getShipFromBusinessLocationId()
	{
		return text("shipFromBusinessLocationCode");
	}

	/** The ship-from physical location, else (the event names none) the business location. */
	public String getShipFromPhysicalLocationId()
	{
		String id = text("shipFromPhysicalLocationCode");
		return id != null ? id : getShipFromBusinessLocationId();
	}

	public String getShipToBusinessLocationId()
	{
		return text("shipToBusinessLocationCode");
	}

	/** The ship-to physical location, else (the event names none) the business location. */
	public String getShipToPhysicalLocationId()
	{
		String id = text("shipToPhysicalLocationCode");
		return id != null ? id : getShipToBusinessLocationId();
	}

	public IContactInfo getPrimaryContact()
	{
		final String email = text("primaryContact");
		if (email == null) {
			return null;
		}
		return new IContactInfo() {
			public String getId()
			{
				return email;
			}
		};
	}

	/**
	 * True if an isRepackaged element with true as text names the EPC in its epc attribute.
	 */
	public boolean isRepackaged(String epc)
	{
		List marks = event.getVendorExtension("isRepackaged", NAMESPACE);
		for (Iterator it = marks.iterator(); it.hasNext();) {
			XmlCursor c = ((XmlObject) it.next()).newCursor();
			try {
				String marked = c.getAttributeText(new QName(NAMESPACE, "epc"));
				if (marked != null && marked.trim().equals(epc) && c.getTextValue().trim().equals("true")) {
					return true;
				}
			}
			finally {
				c.dispose();
			}
		}
		return false;
	}

	private String text(String localName)
	{
		return text(event, localName, NAMESPACE);
	}

	/** The trimmed text of the event's first element of the name in the namespace, or null. */
	static String text(IEpcisEvent event, String localName, String namespace)
	{
		List elements = event.getVendorExtension(localName, namespace);
		if (elements.isEmpty()) {
			return null;
		}
		XmlCursor c = ((XmlObject) elements.get(0)).newCursor();
		try {
			return c.getTextValue().trim();
		}
		finally {
			c.dispose();
		}
	}
}
