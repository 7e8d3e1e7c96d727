/*
 * Gives collection persisters a one-argument loadCollection that delegates to the three-argument
 * form with a fresh, empty ArrayList as the target list.
 */
package com.ibm.rfidic.pharma.persistence;

import com.ibm.rfidic.pharma.persistence.internal.EntityManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class AbstractCollectionPersister implements ICollectionPersister {

	public List loadCollection(Serializable parentId, EntityManager emgr) {
		return loadCollection(parentId, new ArrayList(), emgr);
	}
}
