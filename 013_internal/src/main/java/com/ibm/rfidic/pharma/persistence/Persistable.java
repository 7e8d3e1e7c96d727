package com.ibm.rfidic.pharma.persistence;

import java.io.Serializable;

/**
 * An entity kept by the entity manager: it carries its persistent id and a dirty mark that the
 * flush writes back.
 */
public interface Persistable {

	Serializable getId();

	void setId(Serializable id);

	boolean isDirty();

	void setDirty();

	void clearDirty();
}
