package com.ibm.rfidic.pedigree.doc.adapters.impl;

import elroTra.ContactType;

/**
 * The contact of a pedigree layer (signer or partner contact) as written into the hls
 * extension of an event: name, title, telephone, e-mail and url.
 */
public class ContactInfoBean {

	private String name;
	private String title;
	private String telephone;
	private String email;
	private String url;

	public ContactInfoBean(ContactType contact) {
		this.name = contact.getName();
		this.title = contact.getTitle();
		this.telephone = contact.getTelephone();
		this.email = contact.getEmail();
		this.url = contact.getUrl();
	}

	/**
	 * @return the bean of the given contact, or null when there is none
	 */
	static ContactInfoBean of(ContactType contact) {
		return contact == null || contact.isNil() ? null : new ContactInfoBean(contact);
	}

	public String getName() {
		return name;
	}

	public String getTitle() {
		return title;
	}

	public String getTelephone() {
		return telephone;
	}

	public String getEmail() {
		return email;
	}

	public String getUrl() {
		return url;
	}
}
