package com.ibm.rfidic.pharma.partner.impl;

import com.ibm.rfidic.pedigree.mdm.IClientMasterDataManager;
import com.ibm.rfidic.pedigree.mdm.IElement;
import com.ibm.rfidic.pedigree.mdm.IVocabulary;
import com.ibm.rfidic.pharma.partner.Constants;

/**
 * Walks the location hierarchy of the master data upwards.
 */
public class HierarchyTraverser {

	private IClientMasterDataManager mdm;

	public HierarchyTraverser(IClientMasterDataManager mdm) {
		this.mdm = mdm;
	}

	/**
	 * @return the id of the topmost location above the given one; the id itself when it has no
	 *         parent or is not in the location vocabulary.
	 */
	public String findRootLocationNodeId(String locationId) {
		IVocabulary voc = mdm.getVocabulary(Constants.Location_vocabularyId);
		String nodeId = locationId;
		if (voc == null || nodeId == null) {
			return nodeId;
		}
		for (IElement parent = voc.getParent(nodeId); parent != null; parent = voc.getParent(nodeId)) {
			nodeId = parent.getName();
		}
		return nodeId;
	}
}
