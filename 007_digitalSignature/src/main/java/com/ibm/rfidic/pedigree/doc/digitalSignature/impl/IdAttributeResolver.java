package com.ibm.rfidic.pedigree.doc.digitalSignature.impl;

import org.apache.xml.security.signature.XMLSignatureInput;
import org.apache.xml.security.utils.resolver.ResourceResolverContext;
import org.apache.xml.security.utils.resolver.ResourceResolverException;
import org.apache.xml.security.utils.resolver.ResourceResolverSpi;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Resolves a same-document reference "#value" of a signature to the element whose attribute
 * <code>id</code> (the pedigree layers' xs:ID) has that value. The XMLBeans DOM of a parsed
 * pedigree knows no ID attributes, so Document.getElementById, which the library's own fragment
 * resolver uses, finds none of them.
 */
public class IdAttributeResolver extends ResourceResolverSpi {

	public boolean engineCanResolveURI(ResourceResolverContext context) {
		String uri = context.uriToResolve;
		return uri != null && uri.length() > 1 && uri.charAt(0) == '#' && !uri.startsWith("#xpointer(");
	}

	public XMLSignatureInput engineResolveURI(ResourceResolverContext context) throws ResourceResolverException {
		String id = context.uriToResolve.substring(1);
		Element element = findById(context.attr.getOwnerDocument().getDocumentElement(), id);
		if (element == null) {
			throw new ResourceResolverException("signature.Verification.MissingID", new Object[] {id},
				context.attr, context.baseUri);
		}
		XMLSignatureInput input = new XMLSignatureInput(element);
		input.setExcludeComments(true);
		input.setMIMEType("text/xml");
		input.setSourceURI(context.baseUri != null ? context.baseUri.concat(context.uriToResolve) : context.uriToResolve);
		return input;
	}

	/** The first element, in document order, whose attribute id has the value. */
	private static Element findById(Element element, String id) {
		if (id.equals(element.getAttributeNS(null, "id"))) {
			return element;
		}
		for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child.getNodeType() == Node.ELEMENT_NODE) {
				Element found = findById((Element) child, id);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
