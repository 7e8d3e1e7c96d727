/*
 * Checks that EventErrorCodes combines codes by bitwise OR, so repeated or overlapping bits count
 * once: 65536 | 512 | 1024 | 4096 = 71168.
 */
package com.ibm.rfidic.pedigree.doc.documentHandler;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class EventErrorCodesTest {

	@Test
	public void codesAreOred() {
		EventErrorCodes codes = new EventErrorCodes(65536L);
		codes.addErrorCode(512L);
		codes.addErrorCode(512L);
		codes.addErrorCode(1024L | 4096L);
		codes.addErrorCode(4096L);
		assertEquals(65536L + 512L + 1024L + 4096L, codes.getAggrgatedErrorCode());
	}
}
