package standin.mdm;

import com.ibm.rfidic.pedigree.attribute.IAttribute;
import com.ibm.rfidic.pedigree.doc.common.mdm.Attribute;
import com.ibm.rfidic.pedigree.doc.common.mdm.StringAttributeValue;
import com.ibm.rfidic.pedigree.mdm.IClientMasterDataManager;
import com.ibm.rfidic.pedigree.mdm.IElement;
import com.ibm.rfidic.pedigree.mdm.IVocabulary;
import com.ibm.rfidic.pharma.context.AbstractEvent;
import com.ibm.rfidic.pharma.context.AbstractLoadable;
import com.ibm.rfidic.pharma.context.IEventListener;
import com.ibm.rfidic.pharma.context.IEventMulticaster;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.log4j.Logger;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Stand-in for the master data manager, a server of another system (loadable
 * <code>mdmManager</code>). Its vocabularies come from an XML file named by the property
 * <code>dataFile</code>:
 * <pre>
 * &lt;masterData&gt;
 *   &lt;vocabulary id="..."&gt;
 *     &lt;element name="..."&gt;
 *       &lt;attribute name="..." value="..."/&gt;
 *       &lt;element name="..."&gt; ... &lt;/element&gt;   (a child in the vocabulary's hierarchy)
 *     &lt;/element&gt;
 *   &lt;/vocabulary&gt;
 * &lt;/masterData&gt;
 * </pre>
 * {@link #reload()} reads the file again and fires an event to the listeners of the event source.
 */
public class FileMasterDataManager extends AbstractLoadable implements IClientMasterDataManager {

	private static final Logger logger = Logger.getLogger(FileMasterDataManager.class);

	private URL dataFile;
	/** Vocabulary id to Vocabulary; replaced as a whole by each load. */
	private volatile Map vocabularies = new HashMap();
	private final Listeners listeners = new Listeners();

	public void setDataFile(URL dataFile) {
		this.dataFile = dataFile;
	}

	protected void validateProperties() {
		super.validateProperties();
		if (dataFile == null) {
			signalInvalidProperty("dataFile", null);
		}
		load();
	}

	public IVocabulary getVocabulary(String vocabularyId) {
		return (IVocabulary) vocabularies.get(vocabularyId);
	}

	public IEventMulticaster getEventSource() {
		return listeners;
	}

	/**
	 * Reads the data file again and tells the listeners that the master data changed.
	 */
	public void reload() {
		load();
		listeners.fireEvent(new ReloadEvent(this));
	}

	private void load() {
		Map read = new HashMap();
		try {
			InputStream in = dataFile.openStream();
			try {
				Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
				for (Iterator it = children(root, "vocabulary").iterator(); it.hasNext();) {
					Element v = (Element) it.next();
					Vocabulary voc = new Vocabulary();
					voc.addElements(v, null);
					read.put(v.getAttribute("id"), voc);
				}
			} finally {
				in.close();
			}
		} catch (Exception e) {
			throw new IllegalStateException("cannot read master data " + dataFile + ": " + e, e);
		}
		vocabularies = read;
		logger.info("master data read from " + dataFile + ": " + read.size() + " vocabularies");
	}

	private static List children(Element parent, String tag) {
		List list = new ArrayList();
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && ((Element) n).getTagName().equals(tag)) {
				list.add(n);
			}
		}
		return list;
	}

	/** The event fired on reload. */
	public static class ReloadEvent extends AbstractEvent {
		private static final long serialVersionUID = 1L;

		ReloadEvent(Object source) {
			super(source);
		}
	}

	private static class Vocabulary implements IVocabulary {
		private final Map elements = new LinkedHashMap();
		/** element name to the name of its parent */
		private final Map parents = new HashMap();

		void addElements(Element parentNode, String parentName) {
			for (Iterator it = children(parentNode, "element").iterator(); it.hasNext();) {
				Element e = (Element) it.next();
				String name = e.getAttribute("name");
				List attributes = new ArrayList();
				for (Iterator at = children(e, "attribute").iterator(); at.hasNext();) {
					Element a = (Element) at.next();
					attributes.add(new Attribute(a.getAttribute("name"), new StringAttributeValue(a.getAttribute("value"))));
				}
				elements.put(name, new MdElement(name, attributes));
				if (parentName != null) {
					parents.put(name, parentName);
				}
				addElements(e, name);
			}
		}

		public IElement getElement(String name) {
			return (IElement) elements.get(name);
		}

		public List getAllElements() {
			return new ArrayList(elements.values());
		}

		public IElement getParent(String name) {
			return getElement((String) parents.get(name));
		}
	}

	private static class MdElement implements IElement {
		private final String name;
		private final List attributes;

		MdElement(String name, List attributes) {
			this.name = name;
			this.attributes = attributes;
		}

		public String getName() {
			return name;
		}

		public IAttribute getAttribute(String attributeName) {
			for (Iterator it = attributes.iterator(); it.hasNext();) {
				IAttribute a = (IAttribute) it.next();
				if (a.getName().equals(attributeName)) {
					return a;
				}
			}
			return null;
		}

		public List getAllAttributes() {
			return new ArrayList(attributes);
		}
	}

	private static class Listeners implements IEventMulticaster {
		private final List list = new ArrayList();

		public synchronized void addEventListener(IEventListener listener) {
			list.add(listener);
		}

		public synchronized void removeEventListener(IEventListener listener) {
			list.remove(listener);
		}

		public synchronized void removeAllListeners() {
			list.clear();
		}

		public void fireEvent(AbstractEvent event) {
			Object[] current;
			synchronized (this) {
				current = list.toArray();
			}
			for (int i = 0; i < current.length; i++) {
				((IEventListener) current[i]).onEvent(event);
			}
		}
	}
}
