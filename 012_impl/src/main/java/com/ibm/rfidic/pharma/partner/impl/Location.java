/*
 * Builds a business location in one pass over its element's attributes, copying the text of the
 * four recognised names into fields and ignoring every other attribute. The id is used only by
 * toString; each getter returns the copied text.
 */
package com.ibm.rfidic.pharma.partner.impl;

import com.ibm.rfidic.pedigree.attribute.IAttribute;
import com.ibm.rfidic.pharma.partner.Constants;
import com.ibm.rfidic.pharma.partner.ILocation;

import java.util.Collection;
import java.util.Iterator;

/**
 * A business location built from its element's attributes. Like the stored addresses, a field
 * that no attribute supplies is "" rather than null.
 */
public class Location implements ILocation {

	private String id;
	private String gln = "";
	private String sslt = "";
	private String sslta = "";
	private String ssltae = "";

	Location(String id, Collection attributes) {
		this.id = id;
		for (Iterator it = attributes.iterator(); it.hasNext();) {
			IAttribute attr = (IAttribute) it.next();
			String name = attr.getName();
			// ResourceManager supplies the text. A null value is skipped, so the field keeps ""
			// (or an earlier attribute's value) instead of becoming null.
			String value = ResourceManager.getAttributeStringValue(attr);
			if (value == null) {
				continue;
			}
			// Names must match exactly, case included; if a name appears twice, the later
			// attribute wins.
			if (Constants.Location_gln.equals(name)) {
				gln = value;
			} else if (Constants.Location_sslt.equals(name)) {
				sslt = value;
			} else if (Constants.Location_sslta.equals(name)) {
				sslta = value;
			} else if (Constants.Location_ssltae.equals(name)) {
				ssltae = value;
			}
		}
	}

	public String getGln() {
		return gln;
	}

	public String getSslt() {
		return sslt;
	}

	public String getSslta() {
		return sslta;
	}

	public String getSsltae() {
		return ssltae;
	}

	/**
	 * Gives the id and then the four fields in order, e.g. "id=X,g,,," when only the gln is set.
	 */
	public String toString() {
		return new StringBuffer("id=").append(id).append(",").append(gln).append(",").append(sslt)
			.append(",").append(sslta).append(",").append(ssltae).toString();
	}
}
