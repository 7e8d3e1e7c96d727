package com.ibm.rfidic.pedigree.doc.parser.xmlBean;

import com.ibm.rfidic.pedigree.doc.parser.IDocumentParser;

public class DocumentParserFactory {
	public static final String copyright = "(c) Copyright Example Vendor 2007.";
	private IDocumentParser parser = null;
	private static DocumentParserFactory theInstance = new DocumentParserFactory();
	public static DocumentParserFactory getInstance() {
		return theInstance;
	}
	/**
	 * Built on the first call, then the same parser object is returned to every caller.
	 */
	public IDocumentParser createDocumentParser(){
		if (parser == null){
			parser = new XMLBeanDocumentParser();
		}
		return parser;	
	}
}
