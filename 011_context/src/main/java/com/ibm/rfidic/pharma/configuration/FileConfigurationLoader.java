package com.ibm.rfidic.pharma.configuration;

import com.ibm.rfidic.pharma.messages.Messages;
import com.ibm.rfidic.pharma.util.ClassUtil;
import com.ibm.rfidic.pharma.util.StringUtil;

import java.io.File;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Reads a configuration from an XML file:
 * <pre>
 * &lt;configuration&gt;
 *   &lt;property name="loggerConfiguration" type="url" value="log4j.properties"/&gt;
 *   &lt;loadable id="partnerManager" class="..." scope="singleton|prototype"&gt;
 *     &lt;property name="mdManager" type="ref" value="mdmManager"/&gt;
 *     &lt;handlers&gt; &lt;loadable .../&gt; ... &lt;/handlers&gt;
 *   &lt;/loadable&gt;
 * &lt;/configuration&gt;
 * </pre>
 * A value's type is string (the default), boolean, int, url (relative to the file) or ref (the id
 * of another loadable). ${name} in a value is replaced by the system property of that name, if
 * set. The scope defaults to singleton.
 * The file is read on each call of getLoadableDescriptions; getProperties gives the properties of
 * that reading (reading the file only if it has not been read yet), so a context is built from one
 * reading.
 */
public class FileConfigurationLoader implements IConfigurationLoader
{
	private static final Pattern VARIABLE = Pattern.compile("\\$\\{([^}]+)\\}");

	private final URL url;
	private final String source;
	private Map properties;
	private List loadableDescriptions;

	/**
	 * @param dir The folder of the file; with null, the file is looked up on the class path,
	 *          then relative to the current folder.
	 */
	public FileConfigurationLoader(String dir, String file)
	{
		URL found = null;
		File f = dir != null ? new File(dir, file) : new File(file);
		if (dir == null) {
			found = ClassUtil.getClassLoader().getResource(file);
		}
		if (found == null && f.exists()) {
			try {
				found = f.toURI().toURL();
			}
			catch (MalformedURLException e) {
				throw new ConfigurationException(Messages.getIdAndMessage(1064, f.getPath(), e.toString()), e);
			}
		}
		url = found;
		source = found != null ? found.toString() : f.getPath();
	}

	public String getSource()
	{
		return source;
	}

	public synchronized Map getProperties()
	{
		if (properties == null) {
			load();
		}
		return properties;
	}

	public synchronized List getLoadableDescriptions()
	{
		load();
		return loadableDescriptions;
	}

	/**
	 * Reads the file again on every call, so a context built after a change sees the change.
	 */
	private void load()
	{
		if (url == null) {
			throw fail("file not found");
		}
		Document doc;
		try {
			InputStream in = url.openStream();
			try {
				doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in, url.toString());
			}
			finally {
				in.close();
			}
		}
		catch (Exception e) {
			throw new ConfigurationException(Messages.getIdAndMessage(1064, source, e.toString()), e);
		}
		Map props = new HashMap();
		List descs = new ArrayList();
		for (Node n = doc.getDocumentElement().getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				Element el = (Element) n;
				if (el.getTagName().equals("property")) {
					props.put(attribute(el, "name", true), value(el));
				}
				else if (el.getTagName().equals("loadable")) {
					descs.add(description(el));
				}
				else {
					throw fail("unknown element " + el.getTagName());
				}
			}
		}
		loadableDescriptions = descs;
		properties = props;
	}

	private LoadableDescription description(Element loadable)
	{
		String id = attribute(loadable, "id", true);
		String className = attribute(loadable, "class", true);
		String scope = attribute(loadable, "scope", false);
		Map props = new LinkedHashMap();
		List handlers = null;
		for (Node n = loadable.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				Element el = (Element) n;
				if (el.getTagName().equals("property")) {
					props.put(attribute(el, "name", true), value(el));
				}
				else if (el.getTagName().equals("handlers")) {
					handlers = new ArrayList();
					for (Node h = el.getFirstChild(); h != null; h = h.getNextSibling()) {
						if (h instanceof Element) {
							handlers.add(description((Element) h));
						}
					}
				}
				else {
					throw fail("unknown element " + el.getTagName() + " in loadable " + id);
				}
			}
		}
		return new LoadableDescription(id, className, scope != null ? scope : LoadableDescription.SCOPE_SINGLETON,
			props, handlers);
	}

	private Object value(Element property)
	{
		String name = attribute(property, "name", true);
		String type = attribute(property, "type", false);
		String value = expandVariables(attribute(property, "value", true));
		try {
			if (type == null || type.equals("string")) {
				return value;
			}
			if (type.equals("boolean")) {
				if (!value.equals("true") && !value.equals("false")) {
					throw fail("property " + name + ": not a boolean: " + value);
				}
				return Boolean.valueOf(value);
			}
			if (type.equals("int")) {
				return Integer.valueOf(value.trim());
			}
			if (type.equals("url")) {
				return new URL(url, value);
			}
			if (type.equals("ref")) {
				return new LoadableReference(value);
			}
		}
		catch (NumberFormatException e) {
			throw fail("property " + name + ": " + e);
		}
		catch (MalformedURLException e) {
			throw fail("property " + name + ": " + e);
		}
		throw fail("property " + name + ": unknown type " + type);
	}

	/** Replaces each ${name} whose system property is set. */
	private static String expandVariables(String value)
	{
		Matcher m = VARIABLE.matcher(value);
		String expanded = value;
		while (m.find()) {
			String v = System.getProperty(m.group(1));
			if (v != null) {
				expanded = StringUtil.expandVariable(expanded, m.group(1), v);
			}
		}
		return expanded;
	}

	private String attribute(Element el, String name, boolean required)
	{
		if (!el.hasAttribute(name)) {
			if (required) {
				throw fail(el.getTagName() + " without " + name);
			}
			return null;
		}
		return el.getAttribute(name);
	}

	private ConfigurationException fail(String reason)
	{
		return new ConfigurationException(Messages.getIdAndMessage(1064, source, reason));
	}
}
