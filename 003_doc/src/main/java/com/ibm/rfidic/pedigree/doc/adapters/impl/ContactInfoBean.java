package com.ibm.rfidic.pedigree.doc.adapters.impl;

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

	public ContactInfoBean(String name, String title, String telephone, String email, String url) {
		this.name = name;
		this.title = title;
		this.telephone = telephone;
		this.email = email;
		this.url = url;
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
