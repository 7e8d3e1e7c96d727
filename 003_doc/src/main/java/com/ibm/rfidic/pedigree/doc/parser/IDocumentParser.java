/*
 * Declares the contract for a pedigree parser: a pedigree document or envelope is parsed from an
 * XML string or a file, and query methods read values such as attributes by path expression, lot
 * and serial numbers, expiration dates, quantities and identifiers; setters let a pedigree or
 * envelope be supplied directly.
 */
package com.ibm.rfidic.pedigree.doc.parser;

import com.ibm.rfidic.pedigree.doc.common.exceptions.NonSerializedException;
import com.ibm.rfidic.pedigree.doc.common.exceptions.NotValidXMLException;

import elroTra.PedigreeDocument;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeEnvelopeDocument;

/**
 * Defined the interface for pedigree parser, parser provides the function of 
 * parsing the pedigree document
 *
 */
public interface IDocumentParser {		
	
	public static final String copyright = "(c) Copyright Example Vendor 2007.";
		
	/**
	 * The String and File forms report invalid XML the same way, through NotValidXMLException.
	 */
	public void parsePedigreeeDocument(String xmlDocument) throws NotValidXMLException;
	public void parsePedigreeeDocument(File f)  throws NotValidXMLException;
	public void parsePedigreeeEnvelop(String xmlDocument) throws NotValidXMLException ;
	public void parsePedigreeeEnvelop(File f) throws NotValidXMLException ;
	/**
	 * The array form may throw NonSerializedException, while the single-value getAttribute
	 * declares no checked exception.
	 */
	public String[] getAttributeArray(String pathExpression) throws NonSerializedException ;
	public String getAttribute(String pathExpression);
	public String getRootPedigreeElementName();
	public PedigreeDocument.Pedigree getPedigree();
	public void setPedigree(PedigreeDocument.Pedigree pedigree);
	public List getAllPedigrees();
	public String getPedigreeDocument();
	public List getLot();
	public List getItemSerialNumbers() throws NonSerializedException;
	public String getDocumentRootElement(String pathExpression) throws NotValidXMLException;
	public String getTransactionId();
	public String getProductCode();
	/**
	 * Takes several lot numbers at once and returns one Calendar array for them.
	 */
	public Calendar[] getExpirationDates(String[] lotNumber);
	public int[] getQuanity();
	public void setEnvelope(PedigreeEnvelopeDocument.PedigreeEnvelope envelop);
	public PedigreeEnvelopeDocument.PedigreeEnvelope getEnvelope();
	/**
	 * return the UUID of the Pedigree known to the parser.
	 * @return UUID of the pedigree
	 */
	public String getPedigreeId();
	/**
	 * Pedigree and envelope compliance are checked by separate methods.
	 */
	public boolean isXSDCompliantPedigree();
	public boolean isXSDCompliantEnvelope();
	public List getInnerUUIDS();
}
