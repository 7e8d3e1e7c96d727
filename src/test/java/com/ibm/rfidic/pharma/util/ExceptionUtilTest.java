/*
 * Formats an exception whose message and cause contain runs of hyphens as an XML comment, parses
 * it inside an element, and checks that the parse succeeds and that the cause text survives at
 * least as "c-".
 */
package com.ibm.rfidic.pharma.util;

import static org.junit.Assert.assertTrue;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Comment;
import org.xml.sax.InputSource;

public class ExceptionUtilTest
{
	@Test
	public void xmlCommentStaysWellFormed() throws Exception
	{
		Exception e = new IllegalStateException("a -- b -", new RuntimeException("c---"));
		String comment = ExceptionUtil.formatSummaryMessageWithCauseXmlComment(e);
		Comment parsed = (Comment) DocumentBuilderFactory.newInstance().newDocumentBuilder()
			.parse(new InputSource(new StringReader("<x>" + comment + "</x>")))
			.getDocumentElement().getFirstChild();
		// XML forbids "--" inside a comment and a comment ending in "-", so the parse above would
		// already fail if the formatter left either in place.
		assertTrue(parsed.getData(), parsed.getData().indexOf("c-") > 0);
	}
}
