package com.ibm.rfidic.pedigree.mdm;

import com.ibm.rfidic.pharma.context.IEventMulticaster;

/**
 * Client view of the master data manager: its vocabularies, and the source of the events it
 * fires when its master data changes.
 */
public interface IClientMasterDataManager {

	/** @return the vocabulary, or null if there is none with that id */
	IVocabulary getVocabulary(String vocabularyId);

	IEventMulticaster getEventSource();
}
