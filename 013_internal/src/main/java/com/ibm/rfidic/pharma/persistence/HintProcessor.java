package com.ibm.rfidic.pharma.persistence;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Puts configured optimizer directives into SQL statements. A statement names its hint right
 * after the verb with an empty comment followed by a comment holding HINT-name: when a directive
 * is configured for HINT-name, the empty comment is replaced by the directive comment ("+" and
 * the directive). Without a configured directive the statement is returned unchanged.
 * 
 * May be registered as the loadable "hintProcessor"; the directives are then set through the
 * property "hints".
 */
public class HintProcessor {

	private static final String EMPTY_HINT = "/**/ /*";

	/**
	 * hint name (HINT-...) to directive
	 */
	private Map hints = new HashMap();

	public HintProcessor() {
	}

	/**
	 * @param hints "name=directive" entries separated by ';', for example
	 *            "HINT-traceByEPC=INDEX(t ix_trace_epc)"
	 */
	public void setHints(String hints) {
		Map map = new HashMap();
		String[] entries = hints != null ? hints.split(";") : new String[0];
		for (int i = 0; i < entries.length; i++) {
			int eq = entries[i].indexOf('=');
			if (eq > 0) {
				map.put(entries[i].substring(0, eq).trim(), entries[i].substring(eq + 1).trim());
			}
		}
		this.hints = map;
	}

	/**
	 * Fills every marked hint of the statement that has a configured directive.
	 */
	public String addHint(String sql) {
		if (hints.isEmpty() || sql == null) {
			return sql;
		}
		for (Iterator it = hints.entrySet().iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			String marker = EMPTY_HINT + entry.getKey() + "*/";
			int at = sql.indexOf(marker);
			while (at >= 0) {
				sql = sql.substring(0, at) + directive(entry) + sql.substring(at + 4);
				at = sql.indexOf(marker, at + 1);
			}
		}
		return sql;
	}

	/**
	 * Puts the directive configured for hintName right after the first word (the verb) of a
	 * statement that carries no marker.
	 */
	public String addNamedHint(String sql, String hintName) {
		String directive = (String) hints.get(hintName);
		if (directive == null || sql == null) {
			return sql;
		}
		String trimmed = sql.trim();
		int verbEnd = trimmed.indexOf(' ');
		if (verbEnd < 0) {
			return sql;
		}
		return trimmed.substring(0, verbEnd) + " /*+ " + directive + " */"
				+ trimmed.substring(verbEnd);
	}

	private static String directive(Map.Entry entry) {
		return "/*+ " + entry.getValue() + " */";
	}
}
