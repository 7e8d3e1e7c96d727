package com.ibm.rfidic.pedigree.doc.parser.xmlBean;

import com.ibm.rfidic.pedigree.doc.parser.IDocumentParser;

public class DocumentParserFactory {
	public static final String copyright = "(c) Copyright Example Vendor 2007.";
	private static DocumentParserFactory theInstance = new DocumentParserFactory();
	public static DocumentParserFactory getInstance() {
		return theInstance;
	}
	/**
	 * Built on every call, so each caller gets its own parser object.
	 */
	public IDocumentParser createDocumentParser(){
		return new XMLBeanDocumentParser();
	}
}
