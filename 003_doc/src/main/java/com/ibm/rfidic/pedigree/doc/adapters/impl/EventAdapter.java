/*
 * Turns parsed pedigree records of several kinds, and pedigree envelopes, into EPCIS object and
 * aggregation events, all appended to one XML document that each adapter instance builds once in
 * its constructor. Every getEvents overload reads the record's item groups, business step,
 * disposition, location and transaction data, and writes the standard event fields through
 * XMLBeans setters. It then inserts non-schema elements with a cursor: a temporary empty extension
 * element marks the insertion point, the new elements are placed in front of it, and the
 * placeholder is then removed. Location sub-elements, pedigree fields collected in a detached
 * ExtensionType, and a trailing flags element carrying the aggregated error code are all added
 * this way. Because every call appends to the same event list, several calls on one instance
 * accumulate their events in the single document that getEvents and getDocument return.
 */
package com.ibm.rfidic.pedigree.doc.adapters.impl;

import com.ibm.btools.orion.chronology.dateTime;
import com.ibm.rfidic.pedigree.doc.adapters.IEpedigree;
import com.ibm.rfidic.pedigree.doc.common.exceptions.EPedigreeException;
import com.ibm.rfidic.pedigree.doc.common.exceptions.pedigreeparser.EpedigreeEventGenerationException;
import com.ibm.rfidic.pedigree.doc.common.mdm.MasterDataHelper;
import com.ibm.rfidic.pedigree.doc.documentHandler.EventErrorCodes;
import com.ibm.rfidic.pharma.epedigree.messages.Messages;
import com.ibm.rfidic.utils.messages.IMessage;

import elroTra.LicenseNumberDocument;
import elroTra.PedigreeDocument;

import epcglobalEpcisXsd1.ActionType;
import epcglobalEpcisXsd1.AggregationEventType;
import epcglobalEpcisXsd1.BusinessLocationExtensionType;
import epcglobalEpcisXsd1.BusinessLocationType;
import epcglobalEpcisXsd1.BusinessTransactionListType;
import epcglobalEpcisXsd1.BusinessTransactionType;
import epcglobalEpcisXsd1.EPCISBodyType;
import epcglobalEpcisXsd1.EPCISDocumentDocument1;
import epcglobalEpcisXsd1.EPCISDocumentType;
import epcglobalEpcisXsd1.EPCISHeaderType;
import epcglobalEpcisXsd1.EPCListType;
import epcglobalEpcisXsd1.EventListType;
import epcglobalEpcisXsd1.ObjectEventExtensionType;
import epcglobalEpcisXsd1.ObjectEventType;

import epcglobalXsd1.EPC;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import org.apache.log4j.Logger;
import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlOptions;

import x1.epcGlobalPedigreeEnvelopeXsd1.ContainerType;
import x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeEnvelopeDocument;
import x1.epcGlobalPedigreeEnvelopeXsd1.PedigreeHandleType;

import xbeans.epcglobal.hls.v1.ContactType;
import xbeans.epcglobal.hls.v1.ExtensionDocument;
import xbeans.epcglobal.hls.v1.ExtensionType;
import xbeans.epcglobal.hls.v1.LicenseInfoType;
import xbeans.epcglobal.hls.v1.LocationExtensionType;

/**
 * Instances hold state: the document, the event list, the envelope counters and the pedigree map
 * live in fields, so one instance builds exactly one output document.
 */
public class EventAdapter {

	public static final String copyright = "(c) Copyright Example Vendor 2007.";

	private static final Logger logger = Logger.getLogger(EventAdapter.class);

	/**
	 * Root XMLBeans document returned by every getEvents overload and by getDocument; it is
	 * assigned only in init.
	 */
	private EPCISDocumentDocument1 epcis = null;

	/**
	 * The EPCISDocument element inside epcis; it receives the namespace declarations, creation
	 * date, schema version and body.
	 */
	private EPCISDocumentType epcisDoc = null;
	EPCISBodyType body = null;
	/**
	 * Event list under the body that every overload appends to; the envelope overload reassigns it
	 * from the recursive generators, which return the same list object they were given.
	 */
	EventListType eventList = null;

	/**
	 * Prefix and URI pairs declared on the root by setNameSpace: epcis for the standard schema,
	 * core for the extension elements inserted by cursor, and f for the internal flags element.
	 */
	private static final String epcisNSPREFIX = "epcis";
	private static final String epcisNSURI = "urn:epcglobal:epcis:xsd:1";
	private static final String NAMESPACE_PREFIX = "core";
	private static final String NAMESPACE_URI = "urn:epcglobal:hls:1";
	private static final String INTERNAL_NAMESPACE_URI = "urn:ibm:rfidic:pedigree:1";
	private static final String INTERNAL_NAMESPACE_PREFIX = "f";

	/**
	 * Hour shift applied only to the event time of initial-pedigree events and of first-phase
	 * repackaged events; a record time of 14:00 is written as 08:00, and 03:00 becomes 21:00 of
	 * the previous day because Calendar.add rolls the date.
	 */
	private final int EVENT_TIME_OFFSET = -6;

	/**
	 * Captured once in init; its calendar supplies the document creation date and the event time
	 * of every envelope event.
	 */
	private dateTime d;

	/**
	 * All document scaffolding is built here, so any getEvents overload can append to eventList
	 * right after construction.
	 */
	public EventAdapter() {
		init();
	}

	/**
	 * Emits one ADD object event per item group of an initial pedigree, carrying its EPCs, product
	 * code, lot and expiration date, plus the flags element, and returns the shared document.
	 */
	public EPCISDocumentDocument1 getEvents(
			EpedigreeInitial initialPedigree, EventErrorCodes errorCodes) throws EpedigreeEventGenerationException {

		logger.info(Messages.getMessage(1106700, initialPedigree
				.getPedigreeId()).getIdAndMessage());

		// The item count drives the loop; the serial-number, expiration and lot lists are read by
		// the same index, so each must hold at least this many entries or get throws
		// IndexOutOfBoundsException.
		int ObjectEventCount = initialPedigree.getItemInfoCount();
		List listOfEPCList = initialPedigree.getItemSerialNumbersList();
		List expirationDates = initialPedigree.getExpirationdateList();
		List listOfLot = initialPedigree.getLotList();

		for (int i = 0; i < ObjectEventCount; i++) {
			// Each new event goes after any events already in the shared list, including those
			// from earlier calls on this instance.
			ObjectEventType objectEvent = eventList.addNewObjectEvent();

			Calendar c = initialPedigree.getEventTime();
			// Shifts the time by EVENT_TIME_OFFSET hours before it is stored; shipping and
			// receiving events store the record time unshifted.
			c.add(Calendar.HOUR_OF_DAY, EVENT_TIME_OFFSET);

			objectEvent.setEventTime(c);

			objectEvent.setEventTimeZoneOffset(Epedigree.getTimeZoneOffset());

			// One list of serial-number strings per item group; each entry becomes an epc element,
			// in list order.
			List epcList = (List) listOfEPCList.get(i);

			EPCListType epcs = EPCListType.Factory.newInstance();

			for (int j = 0; j < epcList.size(); j++) {
				EPC epc = epcs.addNewEpc();

				epc.setStringValue((String) epcList.get(j));
			}
			objectEvent.setEpcList(epcs);

			objectEvent.setAction(ActionType.ADD);

			objectEvent.setBizStep(initialPedigree.getBizStep());

			objectEvent.setDisposition(initialPedigree.getDisposition());

			// Biz locations are used as acquired (gln values); the URN is left out.
			String bizlocation = initialPedigree.getBizLocation();

			BusinessLocationType bizLocation = objectEvent.addNewBizLocation();

			bizLocation.setId(bizlocation);
			// setBizLocationExtn looks up the location extension by the id just assigned, so the
			// id must be set first.
			setBizLocationExtn(bizLocation);

			// The empty extension element serves only as the cursor's insertion anchor; it is
			// unset at the end of the iteration, so only the elements inserted in front of it
			// remain.
			ObjectEventExtensionType extensionTag = ObjectEventExtensionType.Factory
					.newInstance();
			objectEvent.setExtension(extensionTag);

			// Opened at the event's start before any extension elements exist; that position stays
			// valid while elements are inserted deeper in the event.
			XmlCursor objectEventCursor = objectEvent.newCursor();

			XmlOptions options = new XmlOptions();
			options.setUseDefaultNamespace();
			// The extension bean lives in its own detached document and is never attached to the
			// event; it only carries values that setPedigreeExtnElements copies out as elements.
			ExtensionDocument extDoc = ExtensionDocument.Factory
					.newInstance(options);
			ExtensionType extension = extDoc.addNewExtension();

			extension.setLot((String) listOfLot.get(i));

			extension.setProductCode(initialPedigree.getProductCode());

			// A null expiration entry leaves the field unset, so no expirationDate element is
			// written for that group.
			if (expirationDates.get(i) != null) {
			extension.setExpirationDate((Calendar) expirationDates.get(i));
			}

			// Writes the product code, lot and, when set, the expiration date in front of the
			// placeholder.
			setPedigreeExtnElements(objectEvent, extension);

			// toLastChild lands on the empty placeholder; beginElement inserts flags just before
			// it, after the elements written by setPedigreeExtnElements, and pop returns the
			// cursor to the placeholder.
			objectEventCursor.toLastChild();
			objectEventCursor.push();

			QName flags = new QName(INTERNAL_NAMESPACE_URI, "flags",
					INTERNAL_NAMESPACE_PREFIX);
			objectEventCursor.beginElement(flags);

			// The flags text is the record-wide aggregated error code, identical for every event
			// generated in this call.
			objectEventCursor.insertChars(String.valueOf(errorCodes
					.getAggrgatedErrorCode()));
			objectEventCursor.pop();
			objectEventCursor.dispose();

			// Removing the placeholder leaves the inserted elements at the end of the event, where
			// the extension element would have been.
			objectEvent.unsetExtension();

		}

		logger.info(Messages.getMessage(1106784, new Integer(ObjectEventCount),
				initialPedigree.getPedigreeId()).getIdAndMessage());

		return epcis;
	}

	/**
	 * Emits one OBSERVE object event per item group of a shipped pedigree, with business
	 * transactions, ship-to and ship-from codes, shipper and recipient licenses, contacts,
	 * pedigree ids and flags.
	 */
	public EPCISDocumentDocument1 getEvents(
			EpedigreeShipping shippedPedigree, EventErrorCodes errorCodes) throws EpedigreeEventGenerationException {

		logger.info(Messages.getMessage(1106701, shippedPedigree
				.getPedigreeId()).getIdAndMessage());

		int ObjectEventCount = shippedPedigree.getItemInfoCount();
		List listOfEPCList = shippedPedigree.getItemSerialNumbersList();

		for (int i = 0; i < ObjectEventCount; i++) {
			ObjectEventType objectEvent = eventList.addNewObjectEvent();

			// Shipping events use the record time without the hour offset.
			Calendar eventTime = shippedPedigree.getEventTime();
			objectEvent.setEventTime(eventTime);

			objectEvent.setEventTimeZoneOffset(Epedigree.getTimeZoneOffset());

			List epcList = (List) listOfEPCList.get(i);

			EPCListType epcs = EPCListType.Factory.newInstance();

			for (int j = 0; j < epcList.size(); j++) {
				EPC epc = epcs.addNewEpc();
				epc.setStringValue((String) epcList.get(j));
			}
			objectEvent.setEpcList(epcs);

			// Shipping, receiving and unsigned-receiving events use OBSERVE; initial, repackaged
			// and envelope events use ADD.
			objectEvent.setAction(ActionType.OBSERVE);

			objectEvent.setBizStep(shippedPedigree.getBizStep());

			objectEvent.setDisposition(shippedPedigree.getDisposition());

			BusinessLocationType bizLocation = objectEvent.addNewBizLocation();

			// Biz locations are used as acquired (gln values); the URN is left out.
			String bizLoc = shippedPedigree.getBizLocation();

			bizLocation.setId(bizLoc);
			setBizLocationExtn(bizLocation);

			// The transaction list element is always added, so an empty list still yields an empty
			// bizTransactionList; each entry's value and type are copied in order.
			List list = shippedPedigree.getBizTransactionList();
			BusinessTransactionListType BizTransList = objectEvent
					.addNewBizTransactionList();

			for (int k = 0; k < list.size(); k++) {
				BusinessTransactionType bizTrans = BizTransList
						.addNewBizTransaction();

				IEpedigree.bizTransaction bizTransaction1 = (IEpedigree.bizTransaction) list
						.get(k);

				bizTrans.setStringValue(bizTransaction1.getValue());
				bizTrans.setType(bizTransaction1.getType());
			}

			ObjectEventExtensionType extensionTag = ObjectEventExtensionType.Factory
					.newInstance();
			objectEvent.setExtension(extensionTag);

			XmlCursor cursor = objectEvent.newCursor();

			XmlOptions options = new XmlOptions();
			options.setUseDefaultNamespace();
			ExtensionDocument extDoc = ExtensionDocument.Factory
					.newInstance(options);
			ExtensionType extension = extDoc.addNewExtension();

			// The business location codes are set unconditionally and the physical codes only when
			// non-null; setPedigreeExtnElements writes an element only for fields that are set.
			extension.setShipToBusinessLocationCode(shippedPedigree
					.getShipToBusinessLocationCode());

			extension.setShipFromBusinessLocationCode(shippedPedigree
					.getShipFromBusinessLocationCode());

			String shipToPhysicalLocationCode = shippedPedigree
					.getShipToPhysicalLocationCode();

			if (shipToPhysicalLocationCode != null)
				extension
						.setShipToPhysicalLocationCode(shipToPhysicalLocationCode);

			String shipFromPhysicalLocationCode = shippedPedigree
					.getShipFromPhysicalLocationCode();

			if (shipFromPhysicalLocationCode != null)
				extension
						.setShipFromPhysicalLocationCode(shipFromPhysicalLocationCode);

			LicenseNumberDocument.LicenseNumber[] shipperLicenseNumbers = shippedPedigree
					.getShipperLicenseNumbers();

			// Shipper licenses that pass the completeness check are added first; a false result,
			// meaning none were added, only logs a warning, and the event is still generated.
			if (!updateExtensionLicenseInfo(shippedPedigree, extension, false,
					shipperLicenseNumbers)) {
				IMessage msg = Messages.getMessage(1206716, new String[] {
						"licenseInfo", "ShippedPedigree",
						shippedPedigree.getPedigreeId() });
				logger.warn(msg.getIdAndMessage());
			}

			LicenseNumberDocument.LicenseNumber[] recipientLicenseNumbers = shippedPedigree
					.getRecipientLicenseNumbers();
			// Recipient licenses follow and carry recipientInfo=true; their result is ignored, so
			// an event with no recipient licenses logs no warning.
			updateExtensionLicenseInfo(shippedPedigree, extension, true,
					recipientLicenseNumbers);

			ContactType contactInfo = ContactType.Factory.newInstance(options);

			ContactInfoBean contactInfoBean = shippedPedigree
					.getPrimaryContact();

			// A contact is written only if its email is non-null and non-empty, because the email
			// becomes the element text; otherwise the element is left out and only a debug line is
			// logged.
			if (contactInfoBean == null
					|| contactInfoBean.getEmail() == null 
					|| contactInfoBean.getEmail().equals("")) {
				
				logger.debug("Not adding the primaryContact element to the shipping event "
					+ shippedPedigree.getPedigreeId()
					+ " due to missing mandatory attribute, email");
				
			} else {
				contactInfo.setName(contactInfoBean.getName());
				contactInfo.setStringValue(contactInfoBean.getEmail());
				contactInfo.setTitle(contactInfoBean.getTitle());
				contactInfo.setTelephone(contactInfoBean.getTelephone());
				contactInfo.setUrl(contactInfoBean.getUrl());
					
				extension.setPrimaryContact(contactInfo);
			}

			ContactType pedigreeCertifier = ContactType.Factory
					.newInstance(options);

			ContactInfoBean certifier = shippedPedigree.getPedigreeCertifier();

			// The certifier follows the same email rule as the primary contact.
			if (certifier == null 
					|| certifier.getEmail() == null 
					|| certifier.getEmail().equals("")) {
				
				logger.debug("Not adding the pedigreeCertifier element to the shipping event "
					+ shippedPedigree.getPedigreeId()
					+ " due to missing mandatory attribute, email");
				
			} else {
				pedigreeCertifier.setName(certifier.getName());
				pedigreeCertifier.setStringValue(certifier.getEmail());
				pedigreeCertifier.setTitle(certifier.getTitle());
				pedigreeCertifier.setTelephone(certifier.getTelephone());
				pedigreeCertifier.setUrl(certifier.getUrl());

				extension.setPedigreeCertifier(pedigreeCertifier);
			}

			// pedigreeId is always set; previousPedigreeId only when the record has one.
			extension.setPedigreeId(shippedPedigree.getPedigreeId());

			String previousPedigreeId = shippedPedigree
					.getPreviousPedigreeId();

			if (previousPedigreeId != null)
				extension.setPreviousPedigreeId(shippedPedigree
						.getPreviousPedigreeId());

			// The output order of these fields is fixed inside setPedigreeExtnElements, not by the
			// order of the setters above.
			setPedigreeExtnElements(objectEvent, extension);

			cursor.toLastChild();
			cursor.push();

			QName flags = new QName(INTERNAL_NAMESPACE_URI, "flags",
					INTERNAL_NAMESPACE_PREFIX);
			cursor.beginElement(flags);
			cursor
					.insertChars(String.valueOf(errorCodes
							.getAggrgatedErrorCode()));
			cursor.pop();
			cursor.dispose();
			objectEvent.unsetExtension();
		}

		logger.info(Messages.getMessage(1106784, new Integer(ObjectEventCount),
				shippedPedigree.getPedigreeId()).getIdAndMessage());

		return epcis;
	}
	
	/**
	 * Copies the complete licenses from the given array into the extension and returns true if at
	 * least one was copied; a null or empty array adds nothing and returns false.
	 */
	private boolean updateExtensionLicenseInfo(EpedigreeShipping pedigree,
			ExtensionType extension, boolean isRecipient,
			LicenseNumberDocument.LicenseNumber[] licenseNumbers) throws EpedigreeEventGenerationException {
		
		boolean haveLicenses = false;

		if (licenseNumbers != null) {
			
			for (int licIndex = 0; licIndex < licenseNumbers.length; licIndex++) {
				LicenseNumberDocument.LicenseNumber licenseNumber = licenseNumbers[licIndex];

				// A license is copied only when its value, agency and state are all non-null;
				// three licenses of which one lacks an agency yield two licenseInfo entries and a
				// true result.
				if (licenseNumber.getStringValue() != null
						&& licenseNumber.getAgency() != null
						&& licenseNumber.getState() != null) {

						LicenseInfoType newLicense = extension
						.addNewLicenseInfo();
						// The stored value is the record's canonical form of the license number,
						// not the raw string.
						newLicense.setStringValue(pedigree
								.getCanonicalLicenseNumber(licenseNumber));
						newLicense.setAgency(licenseNumber.getAgency());
						newLicense.setState(licenseNumber.getState());
						
					// recipientInfo is set only for recipients, so shipper entries carry no
					// recipientInfo attribute at all rather than false.
					if (isRecipient) {
						newLicense.setRecipientInfo(isRecipient);
					}
					haveLicenses = true;
				} else {
					if (logger.isDebugEnabled()) {
						logger.debug(new StringBuffer("License not moved from pedigree to event: ")
						.append(licenseNumber.toString()).toString());
					}
				}
			}
		}
		return haveLicenses;
	}

	/**
	 * Emits one OBSERVE object event per item group of a received pedigree, with business
	 * transactions, ship-to and ship-from codes, the certifier, pedigree ids and flags.
	 */
	public EPCISDocumentDocument1 getEvents(
			EpedigreeReceiving receivedPedigree, EventErrorCodes errorCodes) throws EpedigreeEventGenerationException {

		logger.info(Messages.getMessage(1106702, receivedPedigree
				.getPedigreeId()).getIdAndMessage());

		int ObjectEventCount = receivedPedigree.getItemInfoCount();
		List listOfEPCList = receivedPedigree.getItemSerialNumbersList();

		for (int i = 0; i < ObjectEventCount; i++) {
			ObjectEventType objectEvent = eventList.addNewObjectEvent();

			// Receiving events use the record time without the hour offset.
			objectEvent.setEventTime(receivedPedigree.getEventTime());

			objectEvent.setEventTimeZoneOffset(Epedigree.getTimeZoneOffset());

			List epcList = (List) listOfEPCList.get(i);

			EPCListType epcs = EPCListType.Factory.newInstance();
			for (int j = 0; j < epcList.size(); j++) {
				EPC epc = epcs.addNewEpc();
				epc.setStringValue((String) epcList.get(j));
			}
			objectEvent.setEpcList(epcs);

			objectEvent.setAction(ActionType.OBSERVE);

			objectEvent.setBizStep(receivedPedigree.getBizStep());

			objectEvent.setDisposition(receivedPedigree.getDisposition());

			BusinessLocationType bizLocation = objectEvent.addNewBizLocation();

			// Biz locations are used as acquired (gln values); the URN is left out.
			String bizLoc = receivedPedigree.getBizLocation();
			bizLocation.setId(bizLoc);
			setBizLocationExtn(bizLocation);

			List list = receivedPedigree.getBizTransactionList();
			BusinessTransactionListType BizTransList = objectEvent
					.addNewBizTransactionList();

			for (int k = 0; k < list.size(); k++) {
				BusinessTransactionType bizTrans = BizTransList
						.addNewBizTransaction();

				IEpedigree.bizTransaction bizTransaction1 = (IEpedigree.bizTransaction) list
						.get(k);

				bizTrans.setStringValue(bizTransaction1.getValue());
				bizTrans.setType(bizTransaction1.getType());
			}

			ObjectEventExtensionType extensionTag = ObjectEventExtensionType.Factory
					.newInstance();
			objectEvent.setExtension(extensionTag);

			XmlCursor cursor = objectEvent.newCursor();

			XmlOptions options = new XmlOptions();
			options.setUseDefaultNamespace();
			ExtensionDocument extDoc = ExtensionDocument.Factory
					.newInstance(options);
			ExtensionType extension = extDoc.addNewExtension();
			// Receiving events carry no licenses and no primary contact, only locations, the
			// certifier and pedigree ids.
			extension.setShipFromBusinessLocationCode(receivedPedigree
					.getShipFromBusinessLocationCode());
			extension.setShipToBusinessLocationCode(receivedPedigree
					.getShipToBusinessLocationCode());

			String shipToPhysicalLocationCode = receivedPedigree
					.getShipToPhysicalLocationCode();

			if (shipToPhysicalLocationCode != null)
				extension.setShipToPhysicalLocationCode(
						shipToPhysicalLocationCode);

			String shipFromPhysicalLocationCode = receivedPedigree
					.getShipFromPhysicalLocationCode();

			if (shipFromPhysicalLocationCode != null)
				extension.setShipFromPhysicalLocationCode(
						shipFromPhysicalLocationCode);

			ContactType pedigreeCertifier = ContactType.Factory
					.newInstance(options);

			ContactInfoBean certifier = receivedPedigree.getPedigreeCertifier();

			if (certifier == null 
					|| certifier.getEmail() == null	
					|| certifier.getEmail().equals("")) {
				
				logger.debug("Not adding the pedigreeCertifier element to the receiving event "
					+ receivedPedigree.getPedigreeId()
					+ " due to missing mandatory attribute, email");
				
			} else {	
				pedigreeCertifier.setName(certifier.getName());
				pedigreeCertifier.setStringValue(certifier.getEmail());
				pedigreeCertifier.setTitle(certifier.getTitle());
				pedigreeCertifier.setTelephone(certifier.getTelephone());
				pedigreeCertifier.setUrl(certifier.getUrl());

				extension.setPedigreeCertifier(pedigreeCertifier);
			}

			extension.setPedigreeId(receivedPedigree.getPedigreeId());

			String previousPedigreeId = receivedPedigree
					.getPreviousPedigreeId();

			if (previousPedigreeId != null)
				extension.setPreviousPedigreeId(previousPedigreeId);

			setPedigreeExtnElements(objectEvent, extension);

			cursor.toLastChild();
			cursor.push();

			QName flags = new QName(INTERNAL_NAMESPACE_URI, "flags",
					INTERNAL_NAMESPACE_PREFIX);
			cursor.beginElement(flags);
			cursor
					.insertChars(String.valueOf(errorCodes
							.getAggrgatedErrorCode()));
			cursor.pop();
			cursor.dispose();
			objectEvent.unsetExtension();
		}

		logger.info(Messages.getMessage(1106785, new Integer(ObjectEventCount),
				receivedPedigree.getPedigreeId()).getIdAndMessage());

		return epcis;
	}

	/**
	 * Builds three groups of events in order: ADD object events for the new item groups, ADD
	 * object events for every source pedigree item, and aggregation events linking the children to
	 * their parents.
	 */
	public EPCISDocumentDocument1 getEvents(
			EpedigreeRepackaged rePackagedPedigree, EventErrorCodes errorCodes) throws EpedigreeEventGenerationException {

		logger.info(Messages.getMessage(1106703,
				rePackagedPedigree.getPedigreeId()).getIdAndMessage());

		int noOfObjectEvents = rePackagedPedigree.getItemInfoCount();
		List listOfEPCList = rePackagedPedigree.getItemSerialNumbersList();

		// First phase: one event per item group, with the shifted time, the product code and an
		// isRepackaged marker for each EPC.
		for (int i = 0; i < noOfObjectEvents; i++) {
			ObjectEventType objectEvent = eventList.addNewObjectEvent();

			Calendar c = rePackagedPedigree.getEventTime();
			c.add(Calendar.HOUR_OF_DAY, EVENT_TIME_OFFSET);
			objectEvent.setEventTime(c);

			objectEvent.setEventTimeZoneOffset(Epedigree.getTimeZoneOffset());

			List epcList = (List) listOfEPCList.get(i);

			EPCListType epcs = EPCListType.Factory.newInstance();
			for (int j = 0; j < epcList.size(); j++) {
				EPC epc = epcs.addNewEpc();
				epc.setStringValue((String) epcList.get(j));
			}
			objectEvent.setEpcList(epcs);

			objectEvent.setAction(ActionType.ADD);

			objectEvent.setBizStep(rePackagedPedigree.getBizStep());

			objectEvent.setDisposition(rePackagedPedigree.getDisposition());

			BusinessLocationType bizLocation = objectEvent.addNewBizLocation();

			// Biz locations are used as acquired (gln values); the URN is left out.
			String bizLoc = rePackagedPedigree.getBizLocation();
			bizLocation.setId(bizLoc);
			setBizLocationExtn(bizLocation);

			ObjectEventExtensionType extensionTag = ObjectEventExtensionType.Factory
					.newInstance();
			objectEvent.setExtension(extensionTag);

			XmlCursor cursor = objectEvent.newCursor();

			XmlOptions options = new XmlOptions();
			options.setUseDefaultNamespace();
			ExtensionDocument extDoc = ExtensionDocument.Factory
					.newInstance(options);
			ExtensionType extension = extDoc.addNewExtension();
			extension.setProductCode(rePackagedPedigree.getProductCode());
			setPedigreeExtnElements(objectEvent, extension);

			// Adds one isRepackaged marker per EPC of the group, each with the EPC as its epc
			// attribute and the text true, so a group of three EPCs yields three markers; after
			// each pop the cursor rests on the childless placeholder, so toLastChild leaves it
			// there and the markers line up in order.
			int epcListSize = epcList.size();
			for (int k = 0; k < epcListSize; k++) {
				cursor.toLastChild();
				cursor.push();
				QName gln = new QName(NAMESPACE_URI, "isRepackaged",
						NAMESPACE_PREFIX);
				QName epc = new QName(NAMESPACE_URI, "epc", NAMESPACE_PREFIX);

				cursor.beginElement(gln);
				cursor.insertAttributeWithValue(epc, (String) epcList.get(k));
				cursor.insertChars("true");
				cursor.pop();
			}

			cursor.toLastChild();
			cursor.push();

			QName flags = new QName(INTERNAL_NAMESPACE_URI, "flags",
					INTERNAL_NAMESPACE_PREFIX);
			cursor.beginElement(flags);
			cursor
					.insertChars(String.valueOf(errorCodes
							.getAggrgatedErrorCode()));
			cursor.pop();
			cursor.dispose();
			objectEvent.unsetExtension();
		}

		logger.info(Messages.getMessage(1106786,
				new Integer(noOfObjectEvents), rePackagedPedigree
						.getPedigreeId()).getIdAndMessage());

		// Second phase: a list of lists, where every PedigreeInfoBean in every inner list yields
		// its own ADD object event.
		List listOfPedigreeInfoList = rePackagedPedigree.getPedigreeInfoList();

		for (Iterator it = listOfPedigreeInfoList.iterator(); it.hasNext();) {
			List pedigreeInfoList = (List) it.next();

			for (Iterator it1 = pedigreeInfoList.iterator(); it1.hasNext();) {
				ObjectEventType objEvent = eventList.addNewObjectEvent();

				// These events use the unshifted record time.
				objEvent.setEventTime(rePackagedPedigree.getEventTime());
				objEvent.setEventTimeZoneOffset(Epedigree.getTimeZoneOffset());
				objEvent.setAction(ActionType.ADD);
				// The business step and disposition are read with index 1, unlike the other two
				// phases, which use the record's default values.
				objEvent.setBizStep(rePackagedPedigree.getBizStep(1));
				objEvent.setDisposition(rePackagedPedigree.getDisposition(1));

				PedigreeInfoBean pedigreeInfo = (PedigreeInfoBean) it1.next();

				String[] epcs = pedigreeInfo.getItemSerialNumber();

				EPCListType epcList = EPCListType.Factory.newInstance();

				for (int k = 0; k < epcs.length; k++) {
					EPC epc = epcList.addNewEpc();
					epc.setStringValue(epcs[k]);
				}

				objEvent.setEpcList(epcList);

				BusinessLocationType bizLocation = objEvent
						.addNewBizLocation();

				// Biz locations are used as acquired (gln values); the URN is left out.
				String bizLoc = rePackagedPedigree.getBizLocation();
				bizLocation.setId(bizLoc);
				setBizLocationExtn(bizLocation);

				ObjectEventExtensionType extensionTag = ObjectEventExtensionType.Factory
						.newInstance();
				objEvent.setExtension(extensionTag);

				XmlCursor objectEventCursor = objEvent.newCursor();

				XmlOptions options = new XmlOptions();
				options.setUseDefaultNamespace();
				ExtensionDocument extDoc = ExtensionDocument.Factory
						.newInstance(options);
				ExtensionType extension = extDoc.addNewExtension();
				// The product code is shared by all beans; lot and expiration come from each bean,
				// and a null expiration is left out.
				extension.setProductCode(rePackagedPedigree.getProductCode());
				extension.setLot(pedigreeInfo.getLot());

				Calendar expirationDate = pedigreeInfo.getExpiration();

				if (expirationDate != null) {
					extension.setExpirationDate(expirationDate);
				}

				setPedigreeExtnElements(objEvent, extension);

				objectEventCursor.toLastChild();
				objectEventCursor.push();

				QName flags = new QName(INTERNAL_NAMESPACE_URI, "flags",
						INTERNAL_NAMESPACE_PREFIX);
				objectEventCursor.beginElement(flags);

				objectEventCursor.insertChars(String.valueOf(errorCodes
						.getAggrgatedErrorCode()));
				objectEventCursor.pop();
				objectEventCursor.dispose();

				objEvent.unsetExtension();
			}
		}

		logger.info(Messages.getMessage(1106789,
				new Integer(listOfPedigreeInfoList.size()),
				rePackagedPedigree.getPedigreeId()).getIdAndMessage());

		// Third phase: one aggregation event per item group, with child EPCs and parent id taken
		// from parallel lists by the same index; each list must be at least as long as the item
		// count.
		int noOfAggregationEvent = rePackagedPedigree.getItemInfoCount();
		List listOfChildEPClist = rePackagedPedigree.getChildEPCs();
		List parentIDlist = rePackagedPedigree.getParentIDList();

		for (int i = 0; i < noOfAggregationEvent; i++) {

			AggregationEventType aggregationEvent = null;

			aggregationEvent = eventList.addNewAggregationEvent();

			aggregationEvent.setEventTime(rePackagedPedigree.getEventTime());
			aggregationEvent
					.setEventTimeZoneOffset(Epedigree.getTimeZoneOffset());
			aggregationEvent.setBizStep(rePackagedPedigree.getBizStep());
			aggregationEvent.setDisposition(rePackagedPedigree.getDisposition());

			aggregationEvent.setAction(ActionType.ADD);

			// Assuming single business location for every aggregation event
			// within this one pedigree instance.
			BusinessLocationType bizLocation = aggregationEvent
					.addNewBizLocation();

			// Biz locations are used as acquired (gln values); the URN is left out.
			String bizLoc = rePackagedPedigree.getBizLocation();
			bizLocation.setId(bizLoc);
			setBizLocationExtn(bizLocation);

			List childEPCList = (List) listOfChildEPClist.get(i);

			EPCListType epcs = EPCListType.Factory.newInstance();
			for (int j = 0; j < childEPCList.size(); j++) {
				EPC epc = epcs.addNewEpc();
				epc.setStringValue((String) childEPCList.get(j));
			}

			aggregationEvent.setChildEPCs(epcs);
			aggregationEvent.setParentID((String) parentIDlist.get(i));

			// The cursor is opened before the placeholder extension is added; toLastChild then
			// finds that new last child, and flags goes in front of it.
			XmlCursor aggCursor = aggregationEvent.newCursor();
			aggregationEvent.addNewExtension();

			aggCursor.toLastChild();
			aggCursor.push();

			QName flags = new QName(INTERNAL_NAMESPACE_URI, "flags",
					INTERNAL_NAMESPACE_PREFIX);
			aggCursor.beginElement(flags);
			aggCursor.insertChars(String.valueOf(errorCodes
					.getAggrgatedErrorCode()));
			aggCursor.pop();
			aggCursor.dispose();
			// Unsetting leaves flags as the only extra element at the end of the aggregation
			// event.
			aggregationEvent.unsetExtension();
		}

		logger.info(Messages.getMessage(1106790,
				new Integer(noOfAggregationEvent), rePackagedPedigree
						.getPedigreeId()).getIdAndMessage());

		return epcis;
	}

	/**
	 * Emits one OBSERVE object event per item group of an unsigned receipt, with business
	 * transactions, ship-to and ship-from codes, pedigree ids and flags.
	 */
	public EPCISDocumentDocument1 getEvents(
			EpedigreeUnsignedReceiving unsignedReceiving, EventErrorCodes errorCodes) throws EpedigreeEventGenerationException {

		logger.info(Messages.getMessage(1106704,
				unsignedReceiving.getPedigreeId()).getIdAndMessage());

		int ObjectEventCount = unsignedReceiving.getItemInfoCount();
		List listOfEPCList = unsignedReceiving.getItemSerialNumbersList();

		for (int i = 0; i < ObjectEventCount; i++) {
			ObjectEventType objectEvent = eventList.addNewObjectEvent();

			objectEvent.setEventTime(unsignedReceiving.getEventTime());

			objectEvent
					.setEventTimeZoneOffset(Epedigree.getTimeZoneOffset());

			List epcList = (List) listOfEPCList.get(i);

			EPCListType epcs = EPCListType.Factory.newInstance();
			for (int j = 0; j < epcList.size(); j++) {
				EPC epc = epcs.addNewEpc();
				epc.setStringValue((String) epcList.get(j));
			}
			objectEvent.setEpcList(epcs);

			objectEvent.setAction(ActionType.OBSERVE);

			objectEvent.setBizStep(unsignedReceiving.getBizStep());

			objectEvent.setDisposition(unsignedReceiving.getDisposition());

			BusinessLocationType bizLocation = objectEvent.addNewBizLocation();

			// Biz locations are used as acquired (gln values); the URN is left out.
			String bizLoc = unsignedReceiving.getBizLocation();
			bizLocation.setId(bizLoc);
			setBizLocationExtn(bizLocation);

			List list = unsignedReceiving.getBizTransactionList();
			BusinessTransactionListType BizTransList = objectEvent
					.addNewBizTransactionList();

			for (int k = 0; k < list.size(); k++) {
				BusinessTransactionType bizTrans = BizTransList
						.addNewBizTransaction();

				IEpedigree.bizTransaction bizTransaction1 = (IEpedigree.bizTransaction) list
						.get(k);

				bizTrans.setStringValue(bizTransaction1.getValue());
				bizTrans.setType(bizTransaction1.getType());
			}

			ObjectEventExtensionType extensionTag = ObjectEventExtensionType.Factory
					.newInstance();
			objectEvent.setExtension(extensionTag);

			XmlCursor cursor = objectEvent.newCursor();

			XmlOptions options = new XmlOptions();
			options.setUseDefaultNamespace();
			ExtensionDocument extDoc = ExtensionDocument.Factory
					.newInstance(options);
			ExtensionType extension = extDoc.addNewExtension();
			extension.setShipFromBusinessLocationCode(unsignedReceiving
					.getShipFromBusinessLocationCode());
			extension.setShipToBusinessLocationCode(unsignedReceiving
					.getShipToBusinessLocationCode());

			String shipFromPhysicalLocationCode = unsignedReceiving
					.getShipFromPhysicalLocationCode();

			if (shipFromPhysicalLocationCode != null)
				extension.setShipFromPhysicalLocationCode(
						shipFromPhysicalLocationCode);

			String shipToPhysicalLocationCode = unsignedReceiving
					.getShipToPhysicalLocationCode();

			if (shipToPhysicalLocationCode != null)
				extension.setShipToPhysicalLocationCode(
						shipToPhysicalLocationCode);

			// Unsigned receiving carries no licenses, contacts or certifier, only locations and
			// pedigree ids.
			extension.setPedigreeId(unsignedReceiving.getPedigreeId());

			String previousPedigreeId = unsignedReceiving
					.getPreviousPedigreeId();

			if (previousPedigreeId != null)
				extension.setPreviousPedigreeId(previousPedigreeId);

			setPedigreeExtnElements(objectEvent, extension);

			cursor.toLastChild();
			cursor.push();

			QName flags = new QName(INTERNAL_NAMESPACE_URI, "flags",
					INTERNAL_NAMESPACE_PREFIX);
			cursor.beginElement(flags);
			cursor
					.insertChars(String.valueOf(errorCodes
							.getAggrgatedErrorCode()));
			cursor.pop();
			cursor.dispose();
			objectEvent.unsetExtension();
		}

		logger.info(Messages.getMessage(1106787, new Integer(ObjectEventCount),
				unsignedReceiving.getPedigreeId()).getIdAndMessage());

		return epcis;
	}

	/**
	 * Count of commissioning events for the current envelope; reset at the start of each envelope
	 * call and used only in the summary log.
	 */
	int CECount_Envelope = 0;

	/**
	 * Count of aggregation events for the current envelope, handled the same way as the
	 * commissioning count.
	 */
	int AECount_Envelope = 0;

	/**
	 * Pedigrees referenced by the handles of the current envelope, keyed by serial number.
	 */
	private Map pedigreeMap = null;

	/**
	 * Turns an envelope's container tree into events: one aggregation event and one commissioning
	 * event per container at every depth, with business locations taken from the pedigrees the
	 * containers reference.
	 */
	public EPCISDocumentDocument1 getEvents(
			PedigreeEnvelopeDocument.PedigreeEnvelope pedigreeEnvelope,
			EventErrorCodes errorCodes) throws EpedigreeEventGenerationException {

		logger.info(Messages.getMessage(1106782,
				pedigreeEnvelope.getSerialNumber()).getIdAndMessage());

		CECount_Envelope = 0;
		AECount_Envelope = 0;

		ContainerType containers[] = pedigreeEnvelope.getContainerArray();
		int noOfContainers = 0;

		// A null container array aborts the whole envelope with a logged exception; an empty array
		// passes and produces no events.
		if (containers != null) {
			noOfContainers = containers.length;
		} else {
			IMessage msg = Messages.getMessage(1006766, pedigreeEnvelope.getSerialNumber());
			logger.error(msg.getIdAndMessage());
			throw new EpedigreeEventGenerationException(msg.getIdAndMessage());
		}

		// Must be loaded before the generators run, because getBizLocation looks pedigrees up in
		// this map by handle serial number.
		pedigreeMap = MasterDataHelper
				.getPedigreeHandleMapForEnvelope(pedigreeEnvelope);

		// Every aggregation event comes before any commissioning event: for a top container T
		// holding A and B the list reads aggregation T, A, B, then commissioning T, A, B, and both
		// counters end at three.
		for (int i = 0; i < noOfContainers; i++) {
			eventList = generateAggregationEvent(pedigreeEnvelope, containers[i], eventList, errorCodes);
		}

		for (int i = 0; i < noOfContainers; i++) {
			eventList = generateCommissioningEvent(pedigreeEnvelope, containers[i], eventList, errorCodes);
		}

		Object logParams[] = {new Integer(CECount_Envelope), new Integer(AECount_Envelope), pedigreeEnvelope.getSerialNumber()};
		logger.info(Messages.getMessage(1106788, logParams).getIdAndMessage());

		return epcis;

	}

	/**
	 * Adds one commissioning object event for the container, with its code as the only EPC, then
	 * recurses into each inner container in order, so events come out depth-first with each parent
	 * before its children; the returned list is the one passed in.
	 */
	private EventListType generateCommissioningEvent(
			final PedigreeEnvelopeDocument.PedigreeEnvelope pedigreeEnvelope,
			final ContainerType container, 
			EventListType eventList, EventErrorCodes errorCodes) throws EpedigreeEventGenerationException {

			ObjectEventType objectEvent = eventList.addNewObjectEvent();
			// Envelope events all carry the adapter's creation time, not a time read from the
			// envelope.
			objectEvent.setEventTime(d.getCalendar());
			objectEvent.setEventTimeZoneOffset(Epedigree.getTimeZoneOffset());

			List epcList = new ArrayList();
			epcList.add(container.getContainerCode());
			EPCListType epcs = EPCListType.Factory.newInstance();
			for (int j =0; j < epcList.size(); j++)
			{
				EPC epc = epcs.addNewEpc();
				epc.setStringValue((String) epcList.get(j));
			}
			objectEvent.setEpcList(epcs);

			objectEvent.setAction(ActionType.ADD);
			objectEvent.setBizStep(Epedigree.BIZSTEP_COMMISSIONING);
			objectEvent.setDisposition(Epedigree.DISPOSITION_COMMISSIONING);
			BusinessLocationType bizLocation = objectEvent.addNewBizLocation();
			// The location comes from getBizLocation, so a container whose location cannot be
			// resolved aborts generation with an exception.
			String bizLoc = getBizLocation(container);
			bizLocation.setId(bizLoc);
			setBizLocationExtn(bizLocation);

			ObjectEventExtensionType extensionTag = ObjectEventExtensionType.Factory
			.newInstance();
			objectEvent.setExtension(extensionTag);

			XmlCursor objectEventCursor = objectEvent.newCursor();


			objectEventCursor.toLastChild();
			objectEventCursor.push();

			QName flags = new QName(INTERNAL_NAMESPACE_URI, "flags",
					INTERNAL_NAMESPACE_PREFIX);
			objectEventCursor.beginElement(flags);

			objectEventCursor
			.insertChars(String.valueOf(errorCodes.getAggrgatedErrorCode()));
			objectEventCursor.pop();
			objectEventCursor.dispose();

			objectEvent.unsetExtension();


			CECount_Envelope++;
			if (container.getContainerArray().length == 0)
				return eventList;
			else {
				for (int i = 0; i < container.getContainerArray().length; i++)
					eventList = generateCommissioningEvent(pedigreeEnvelope,
							container.getContainerArray()[i], eventList, errorCodes);
				return eventList;
			}

	}

	/**
	 * Adds one aggregation event with the container code as parent and its direct contents as
	 * children, then recurses depth-first into inner containers, so each nested container is both
	 * a child in its parent's event and the parent of its own.
	 */
	private EventListType generateAggregationEvent(
			final PedigreeEnvelopeDocument.PedigreeEnvelope pedigreeEnvelope,
			final ContainerType container, 
			EventListType eventList, EventErrorCodes errorCodes) throws EpedigreeEventGenerationException {

		AggregationEventType aggregationEvent = null;
		aggregationEvent = eventList.addNewAggregationEvent();
		aggregationEvent.setEventTime(d.getCalendar());
		aggregationEvent.setEventTimeZoneOffset(Epedigree.getTimeZoneOffset());

		String containerCode = container.getContainerCode();
		aggregationEvent.setParentID(containerCode);
		// A container code that is not an EPC only logs a warning; it is still used as the parent
		// id.
		if (! Epedigree.isAnEPC(containerCode)) {
			IMessage msg = Messages.getMessage(1206768, containerCode);
			logger.warn(msg);
		}

		List childEPCList = getchildEPCList(container);
		EPCListType epcs = EPCListType.Factory.newInstance();
		for (int j =0; j < childEPCList.size(); j++)
		{
			EPC epc = epcs.addNewEpc();
			epc.setStringValue((String) childEPCList.get(j));
		}
		aggregationEvent.setChildEPCs(epcs);

		aggregationEvent.setAction(ActionType.ADD);
		aggregationEvent.setBizStep(Epedigree.BIZSTEP_AGGREGATION);
		aggregationEvent.setDisposition(Epedigree.DISPOSITION_AGGREGATION);

		BusinessLocationType bizLocation = aggregationEvent.addNewBizLocation();
		// The biz location is derived from the container.
		String bizLoc = getBizLocation(container);
		bizLocation.setId(bizLoc);
		setBizLocationExtn(bizLocation);
		// Same anchoring as in the repackaged aggregation events: the cursor is opened first, then
		// the placeholder is added as last child for flags to be inserted in front of.
		XmlCursor aggCursor = aggregationEvent.newCursor();
		aggregationEvent.addNewExtension();

		aggCursor.toLastChild();
		aggCursor.push();

		QName flags = new QName(INTERNAL_NAMESPACE_URI, "flags", INTERNAL_NAMESPACE_PREFIX);
		aggCursor.beginElement(flags);
		aggCursor.insertChars(String.valueOf(errorCodes
				.getAggrgatedErrorCode()));
		aggCursor.pop();
		aggCursor.dispose();
		aggregationEvent.unsetExtension();

		++AECount_Envelope;

		ContainerType innerContainers[] = container.getContainerArray();
		if (innerContainers == null || innerContainers.length == 0)
			return eventList;
		else {
			for (int i = 0; i < container.getContainerArray().length; i++)
				eventList = generateAggregationEvent(pedigreeEnvelope,
						container.getContainerArray()[i], eventList, errorCodes);
			return eventList;
		}

	}

	/**
	 * Resolves a container's business location: its own ship-from code if that is an EPC, else the
	 * sender location of a pedigree referenced by its handles, else recursively that of its first
	 * inner container; throws if none can be found.
	 */
	private String getBizLocation(final ContainerType container) throws EpedigreeEventGenerationException {
		// A ship-from code that is set but is not an EPC is ignored, and resolution falls through
		// to the pedigree handles.
		if (container.isSetShipFromLocationCode() && Epedigree.isAnEPC(container.getShipFromLocationCode())) {
			return container.getShipFromLocationCode();
		}

		if (container.getPedigreeHandleArray() == null || container.getPedigreeHandleArray().length == 0) {
			
			// No pedigree handles and no ship from location code on this Container
			// Find container in the tree with a pedigree handle
			ContainerType innerContainers[] = container.getContainerArray();
			if (innerContainers == null || innerContainers.length == 0) {
				throw new EpedigreeEventGenerationException(
				Messages.getIdAndMessage(1006796, container.getContainerCode()));
			}
			// Only the first inner container is followed: for T without handles holding A without
			// handles holding A1 with handles, the location comes from A1's pedigree.
			return getBizLocation(innerContainers[0]);
		}


		int handleCount = container.getPedigreeHandleArray().length;

		PedigreeDocument.Pedigree pedigree = null;

		// Stops at the first handle whose pedigree is a shipped pedigree; if there is none,
		// pedigree keeps the lookup of the last handle, which may be a non-shipped pedigree or
		// null. For handles H1 (a received pedigree) and H2 (absent from the map), pedigree ends
		// null and the method throws although H1 was found.
		for (int i = 0; i < handleCount; i++) {

			pedigree = (PedigreeDocument.Pedigree) pedigreeMap.get(container
					.getPedigreeHandleArray(i).getSerialNumber());

			// The desired pedigree is the one which represents the sending of the product,
			// not the one representing the receipt. All we need from the pedigree is the
			// bizlocation of the sender of the product.
			if (pedigree != null && pedigree.isSetShippedPedigree()) {
				break;
			}

		}

		// Fails when no pedigree was found for the last handle looked at
		try {
			if (pedigree == null) {
				throw new EpedigreeEventGenerationException(
						Messages.getIdAndMessage(1006796,
								container.getContainerCode()));
			}
			return MasterDataHelper.getInstance().getSenderBizLocation(pedigree);
		} catch (EPedigreeException e) {
			// Master-data failures are rethrown as the event-generation exception, so callers deal
			// with one exception type.
			throw new EpedigreeEventGenerationException(e);
		}
	}

	/**
	 * Builds the child list of one aggregation event: the item serial numbers of every pedigree
	 * handle in handle order, followed by the codes of the direct inner containers only, not their
	 * contents. Handle serials s1, s2 and inner containers C1, C2 yield [s1, s2, C1, C2]; values
	 * that are not EPCs are still added, with a warning.
	 */
	private List getchildEPCList(final ContainerType container) throws EpedigreeEventGenerationException {

		ArrayList epcList = new ArrayList();
		PedigreeHandleType pedigreeHandles[] = container.getPedigreeHandleArray();

		if (pedigreeHandles != null) {
			for (int j = 0; j < pedigreeHandles.length; j++) {
				String itemSerialNos[] = pedigreeHandles[j]
				                                         .getItemSerialNumberArray();
				if (itemSerialNos != null) {
					for (int k = 0; k < itemSerialNos.length; k++) {
						epcList.add(itemSerialNos[k]);
						//				 Check that the item serial number is an EPC
						if (! Epedigree.isAnEPC(itemSerialNos[k]) ) {
							IMessage msg = Messages.getMessage(1206769, itemSerialNos[k]);
							logger.warn(msg);
						}
					}

				}
			}
		}
		ContainerType innerContainers[] = container.getContainerArray();
		if (innerContainers == null || innerContainers.length == 0)
			return epcList;
		else {
			for (int l = 0; l < innerContainers.length; l++) {
				String containerCode = innerContainers[l].getContainerCode();
				epcList.add(containerCode);
				// Check that the container code is an EPC	
				if (! Epedigree.isAnEPC(containerCode)) {
					IMessage msg = Messages.getMessage(1206768, containerCode);
					logger.warn(msg);
				}
			}

		}
		return epcList;
	}

	/**
	 * Adds gln, sslt, sslta and ssltae elements, in that order, under the business location, with
	 * values from the location extension that Epedigree returns for the location id. An empty
	 * placeholder extension gives the cursor a last child to anchor on; each element is inserted
	 * in front of it, and the placeholder is then unset. The id must be set before this is called.
	 */
	private void setBizLocationExtn(BusinessLocationType bizLocation) throws EpedigreeEventGenerationException {

		BusinessLocationExtensionType dummyExtn = BusinessLocationExtensionType.Factory
		.newInstance();
		bizLocation.setExtension(dummyExtn);

		LocationExtensionType locExt = Epedigree.getLocationExtension(bizLocation.getId());

		XmlCursor bizLocCursor = bizLocation.newCursor();

		bizLocCursor.toLastChild();
		bizLocCursor.push();
		QName gln = new QName(NAMESPACE_URI, "gln", NAMESPACE_PREFIX);
		bizLocCursor.beginElement(gln);
		bizLocCursor.insertChars(locExt.getGln());
		bizLocCursor.pop();

		bizLocCursor.toLastChild();
		bizLocCursor.push();
		QName sslt = new QName(NAMESPACE_URI, "sslt", NAMESPACE_PREFIX);
		bizLocCursor.beginElement(sslt);
		bizLocCursor.insertChars(locExt.getSslt());
		bizLocCursor.pop();

		bizLocCursor.toLastChild();
		bizLocCursor.push();
		QName sslta = new QName(NAMESPACE_URI, "sslta",
		NAMESPACE_PREFIX);
		bizLocCursor.beginElement(sslta);
		bizLocCursor.insertChars(locExt.getSslta());
		bizLocCursor.pop();

		bizLocCursor.toLastChild();
		bizLocCursor.push();
		QName ssltae = new QName(NAMESPACE_URI, "ssltae",
		NAMESPACE_PREFIX);
		bizLocCursor.beginElement(ssltae);
		bizLocCursor.insertChars(locExt.getSsltae());
		bizLocCursor.pop();

		bizLocCursor.dispose();
		bizLocation.unsetExtension();
	}

	/**
	 * Adds a header that holds an empty standard business document header.
	 */
	private void setEPCISHeader() {
		EPCISHeaderType header = epcisDoc.addNewEPCISHeader();
		header.addNewStandardBusinessDocumentHeader();
	}

	/**
	 * Builds the skeleton in a fixed order: root element, namespace declarations while the root is
	 * still empty, creation date, schema version, then body and event list.
	 */
	private void init() {
		epcis = EPCISDocumentDocument1.Factory.newInstance();

		epcisDoc = epcis.addNewEPCISDocument();
		setNameSpace();

		d = new dateTime();

		epcisDoc.setCreationDate(d.getCalendar());
		// BigDecimal built from the double 1.0 is exactly 1.
		epcisDoc.setSchemaVersion(new BigDecimal(1.0));

		body = epcisDoc.addNewEPCISBody();
		eventList = body.addNewEventList();

	}

	/**
	 * Declares the epcis prefix, then the core and f prefixes, on the EPCISDocument element,
	 * reached once from the element and once from the document cursor, so that elements later
	 * inserted under these URIs fall within their scope.
	 */
	private void setNameSpace() {
		XmlCursor cursor = epcisDoc.newCursor();

		cursor.toFirstChild();
		cursor.toFirstContentToken();
		cursor.insertNamespace(epcisNSPREFIX, epcisNSURI);

		XmlCursor epcisCursor = epcis.newCursor();

		epcisCursor.toFirstChild();
		epcisCursor.toFirstContentToken();
		epcisCursor.insertNamespace(NAMESPACE_PREFIX, NAMESPACE_URI);
		epcisCursor.insertNamespace(INTERNAL_NAMESPACE_PREFIX,
				INTERNAL_NAMESPACE_URI);
	}

	/**
	 * Returns the same object as every getEvents call, holding all events generated so far by this
	 * instance.
	 */
	public EPCISDocumentDocument1 getDocument() {

		return epcis;
	}

	/**
	 * Copies each set field of the detached extension into the event as a core-namespace element,
	 * in a fixed order: product code, lot, expiration date, ship-to business and physical codes,
	 * ship-from business and physical codes, licenses, primary contact, certifier, pedigree id and
	 * previous pedigree id. The event must already have its empty placeholder as last child: each
	 * element is inserted just before it, and after each pop the cursor stays on the childless
	 * placeholder, so the elements line up in call order.
	 */
	private void setPedigreeExtnElements(ObjectEventType objectEvent,
			ExtensionType extension) {
		XmlCursor objectEventCursor = objectEvent.newCursor();

		if (extension.isSetProductCode()) {
			objectEventCursor.toLastChild();
			objectEventCursor.push();
			QName gln = new QName(NAMESPACE_URI, "productCode",
					NAMESPACE_PREFIX);

			objectEventCursor.beginElement(gln);
			objectEventCursor.insertChars(extension.getProductCode());
			objectEventCursor.pop();
		}

		if (extension.isSetLot()) {
			objectEventCursor.toLastChild();
			objectEventCursor.push();
			QName gln = new QName(NAMESPACE_URI, "lot", NAMESPACE_PREFIX);

			objectEventCursor.beginElement(gln);
			objectEventCursor.insertChars(extension.getLot());
			objectEventCursor.pop();
		}

		if (extension.isSetExpirationDate()) {
			// Only the date part reaches the output, as yyyy-MM-dd formatted in the calendar's own
			// time zone; a calendar at 23:30 in UTC-5 would show the next day if formatted in UTC,
			// but keeps its day here.
			Calendar date = extension.getExpirationDate();
			date.set(Calendar.HOUR_OF_DAY, 0);
			date.set(Calendar.MINUTE, 0);
			date.set(Calendar.SECOND, 0);
			objectEventCursor.toLastChild();
			objectEventCursor.push();
			QName gln = new QName(NAMESPACE_URI, "expirationDate",
					NAMESPACE_PREFIX);

			objectEventCursor.beginElement(gln);
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
			dateFormat.setTimeZone(date.getTimeZone());
			objectEventCursor.insertChars(dateFormat.format(date.getTime()));
			objectEventCursor.pop();
		}

		if (extension.isSetShipToBusinessLocationCode()) {
			objectEventCursor.toLastChild();
			objectEventCursor.push();
			QName gln = new QName(NAMESPACE_URI, "shipToBusinessLocationCode",
					NAMESPACE_PREFIX);

			objectEventCursor.beginElement(gln);
			objectEventCursor.insertChars(extension
					.getShipToBusinessLocationCode());
			objectEventCursor.pop();

		}

		if (extension.isSetShipToPhysicalLocationCode()) {
			objectEventCursor.toLastChild();
			objectEventCursor.push();
			QName gln = new QName(NAMESPACE_URI, "shipToPhysicalLocationCode",
					NAMESPACE_PREFIX);

			objectEventCursor.beginElement(gln);
			objectEventCursor.insertChars(extension
					.getShipToPhysicalLocationCode());
			objectEventCursor.pop();
		}

		if (extension.isSetShipFromBusinessLocationCode()) {
			objectEventCursor.toLastChild();
			objectEventCursor.push();
			QName gln = new QName(NAMESPACE_URI,
					"shipFromBusinessLocationCode", NAMESPACE_PREFIX);

			objectEventCursor.beginElement(gln);
			objectEventCursor.insertChars(extension
					.getShipFromBusinessLocationCode());
			objectEventCursor.pop();
		}

		if (extension.isSetShipFromPhysicalLocationCode()) {
			objectEventCursor.toLastChild();
			objectEventCursor.push();
			QName gln = new QName(NAMESPACE_URI,
					"shipFromPhysicalLocationCode", NAMESPACE_PREFIX);

			objectEventCursor.beginElement(gln);
			objectEventCursor.insertChars(extension
					.getShipFromPhysicalLocationCode());
			objectEventCursor.pop();
		}

		// Every license becomes a licenseInfo element whose text is the license value and whose
		// attributes are only those set on the entry; recipientInfo is written as the text true or
		// false.
		if (extension.sizeOfLicenseInfoArray() > 0) {
			LicenseInfoType licenseInfo[] = extension.getLicenseInfoArray();
			objectEventCursor.toLastChild();
		
			for (int licIndex = 0; licIndex < licenseInfo.length; licIndex++) {
				LicenseInfoType li = licenseInfo[licIndex];
				objectEventCursor.push();
				QName gln = new QName(NAMESPACE_URI, "licenseInfo", NAMESPACE_PREFIX);
				objectEventCursor.beginElement(gln);

				if (li.isSetState()) {
					objectEventCursor.insertAttributeWithValue(new QName(
					"state"), li.getState());
				}

				if (li.isSetAgency()) {
					objectEventCursor.insertAttributeWithValue(new QName(
					"agency"), li.getAgency());
				}

				if (li.isSetCountry()) {
					objectEventCursor.insertAttributeWithValue(new QName(
					"country"), li.getCountry());
				}

				if (li.isSetLicenseClass()) {
					objectEventCursor.insertAttributeWithValue(new QName(
							"licenseClass"), li.getLicenseClass());
				}
				
				if (li.isSetRecipientInfo()) {
						objectEventCursor.insertAttributeWithValue(new QName(
								"recipientInfo"), Boolean.toString(li.getRecipientInfo()));
				}

				objectEventCursor.insertChars(licenseInfo[licIndex]
						.getStringValue());
				objectEventCursor.pop();
			}
		}

		// The contact element carries name, title, telephone and url as unqualified attributes and
		// the email, held as the contact's string value, as its text.
		if (extension.isSetPrimaryContact()) {
			ContactType contact = extension.getPrimaryContact();

			objectEventCursor.toLastChild();
			objectEventCursor.push();
			
			
			QName gln = new QName(NAMESPACE_URI, "primaryContact",	NAMESPACE_PREFIX);
			QName name = new QName("name");
			QName title = new QName("title");
			QName telephone = new QName("telephone");
			QName url = new QName("url");

			objectEventCursor.beginElement(gln);

			objectEventCursor.insertAttributeWithValue(name, contact.getName());
			objectEventCursor.toLastAttribute();
			objectEventCursor.insertAttributeWithValue(title, contact
					.getTitle());
			objectEventCursor.toLastAttribute();
			objectEventCursor.insertAttributeWithValue(telephone, contact
					.getTelephone());
			objectEventCursor.toLastAttribute();
			objectEventCursor.insertAttributeWithValue(url, contact.getUrl());

			objectEventCursor.insertChars(contact.getStringValue());
			objectEventCursor.pop();
		}

		// Built the same way as the primary contact.
		if (extension.isSetPedigreeCertifier()) {
			ContactType contact = extension.getPedigreeCertifier();

			objectEventCursor.toLastChild();
			objectEventCursor.push();

			QName gln = new QName(NAMESPACE_URI, "pedigreeCertifier",
					NAMESPACE_PREFIX);
			QName name = new QName("name");
			QName title = new QName("title");
			QName telephone = new QName("telephone");
			QName url = new QName("url");
			

			objectEventCursor.beginElement(gln);

			objectEventCursor.insertAttributeWithValue(name, contact.getName());
			objectEventCursor.toLastAttribute();
			objectEventCursor.insertAttributeWithValue(title, contact
					.getTitle());
			objectEventCursor.toLastAttribute();
			objectEventCursor.insertAttributeWithValue(telephone, contact
					.getTelephone());
			objectEventCursor.toLastAttribute();
			objectEventCursor.insertAttributeWithValue(url, contact.getUrl());

			objectEventCursor.insertChars(contact.getStringValue());
			objectEventCursor.pop();
		}

		if (extension.isSetPedigreeId()) {
			objectEventCursor.toLastChild();
			objectEventCursor.push();
			QName gln = new QName(NAMESPACE_URI, "pedigreeId", NAMESPACE_PREFIX);

			objectEventCursor.beginElement(gln);
			objectEventCursor.insertChars(extension.getPedigreeId());
			objectEventCursor.pop();
		}
		if (extension.isSetPreviousPedigreeId()) {
			objectEventCursor.toLastChild();
			objectEventCursor.push();
			QName gln = new QName(NAMESPACE_URI, "previousPedigreeId",
					NAMESPACE_PREFIX);

			objectEventCursor.beginElement(gln);
			objectEventCursor.insertChars(extension
					.getPreviousPedigreeId());
			objectEventCursor.pop();
		}
		// Only this helper's cursor is released; the caller's own cursor on the event still finds
		// the placeholder and inserts flags after these elements.
		objectEventCursor.dispose();
	}

}
