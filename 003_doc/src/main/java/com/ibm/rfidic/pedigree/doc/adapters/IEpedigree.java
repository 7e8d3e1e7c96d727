package com.ibm.rfidic.pedigree.doc.adapters;

import java.util.Calendar;
import java.util.List;

import org.w3c.dom.Node;

/**
 * Read-only view of one pedigree document, exposed as the fields of an event. Lists are raw; what
 * they hold is set by each implementation.
 */
public interface IEpedigree {

	final String copyright = "(c) Copyright Sample Vendor 2007.";

	/**
	 * @return the itemSerialNumbers
	 * @throws Exception
	 */
	public abstract List getItemSerialNumbersList() throws Exception;
	
	/**
	 * @return the bizLocation
	 * @throws Exception
	 */
	public abstract String getBizLocation() throws Exception;
		
	/**
	 * @return the readPoint
	 */
	public abstract String getReadPoint();
	
	/**
	 * @return the product code
	 * @throws Exception
	 */
	public abstract String getProductCode() throws Exception;
	
	public abstract List getLotList();
	
	public abstract List getExpirationdateList();
	
	/**
	 * @return the chipId
	 */
	public abstract String getChipId();
	
	/**
	 * @return the eventsignature
	 */
	public abstract Node getEventsignature();

	/**
	 * @return the bizStep
	 */
	public abstract String getBizStep();
	
	/**
	 * @return the disposition
	 */
	public abstract String getDisposition();

	/**
	 * @return this list provide list of bizTransaction objects 
	 */	
	public abstract List getBizTransactionList() throws Exception;
	
	/**
	 * A business transaction reference as a type plus its identifier value.
	 */
	public interface bizTransaction {

		/**
		 * @return Returns the value.
		 */
		public String getValue();

		/**
		 * @return Returns the type.
		 */
		public String getType();

	}
	
	/**
	 * May be null where an implementation does not provide it.
	 */
	public Calendar getEventTime();
	
	public String getPedigreeId();

	public String getPreviousPedigreeId();

}
