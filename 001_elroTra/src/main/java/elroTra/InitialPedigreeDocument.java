/*
 * Gives typed access to an XML document whose root is a single initialpedigree element, backed by
 * the XmlBeans runtime. The static type field resolves this document's schema type once, from a
 * compiled type system found through the interface's own class loader. Each public Factory method
 * passes that type to the context type loader, and the creating and parsing methods cast the
 * loader's result to this interface. Callers either build a document with Factory.newInstance and
 * then addNewInitialPedigree, or read one with a parse overload and then call getInitialPedigree.
 * The one-argument forms pass null options, while the two-argument forms hand their options to the
 * loader as given.
 */
package elroTra;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.w3c.dom.Node;

/**
 * The format of an "initialpedigree" element document
 */
public interface InitialPedigreeDocument extends org.apache.xmlbeans.XmlObject
{
	/**
	 * Evaluated once, when the interface is initialized. The string names a type system and the
	 * handle names the document type inside it. All Factory methods below reuse this value rather
	 * than looking the type up again.
	 */
	SchemaType type = ( SchemaType )
			XmlBeans.typeSystemForClassLoader( 
					InitialPedigreeDocument.class.getClassLoader(), 
					"schemaorg_apache_xmlbeans.system.s970578563609B899734F7FF94015AF74").resolveHandle(
							"initialpedigree6f03doctype");

	/**
	 * Gets the "initialpedigree" element
	 */
	InitialPedigreeType getInitialPedigree();

	/**
	 * Sets the "initialpedigree" element
	 */
	void setInitialPedigree( InitialPedigreeType initialPedigree );

	/**
	 * Appends and returns a new empty "initialpedigree" element
	 */
	InitialPedigreeType addNewInitialPedigree();

	/**
	 * A factory class with static methods for creating instances
	 * of this type.
	 */

	public static final class Factory
	{
		/**
		 * Creates a document of this type with default options and no root element yet; add one
		 * with addNewInitialPedigree or setInitialPedigree before reading it back.
		 */
		public static InitialPedigreeDocument newInstance()
		{
			return ( InitialPedigreeDocument ) XmlBeans.getContextTypeLoader().newInstance( InitialPedigreeDocument.type, null );
		}

		public static InitialPedigreeDocument newInstance( XmlOptions options )
		{
			return ( InitialPedigreeDocument ) XmlBeans.getContextTypeLoader().newInstance( InitialPedigreeDocument.type, options );
		}

		/**
		 * Parses XML text against this type, and malformed input raises XmlException; as in every
		 * parse overload, the loader's result is cast to this interface.
		 */
		public static InitialPedigreeDocument parse( java.lang.String xmlAsString )
				throws XmlException
		{
			return ( InitialPedigreeDocument ) XmlBeans.getContextTypeLoader().parse( xmlAsString, InitialPedigreeDocument.type, null );
		}

		public static InitialPedigreeDocument parse( java.lang.String xmlAsString, XmlOptions options )
				throws XmlException
		{
			return ( InitialPedigreeDocument ) XmlBeans.getContextTypeLoader().parse( xmlAsString, InitialPedigreeDocument.type, options );
		}

		/**
		 * The File, URL, InputStream and Reader overloads also declare IOException, because
		 * reading the source itself can fail, not only parsing it.
		 */
		public static InitialPedigreeDocument parse( java.io.File file )
				throws XmlException, java.io.IOException
		{
			return ( InitialPedigreeDocument ) XmlBeans.getContextTypeLoader().parse( file, InitialPedigreeDocument.type, null );
		}

		public static InitialPedigreeDocument parse( java.io.File file, XmlOptions options )
				throws XmlException, java.io.IOException
		{
			return ( InitialPedigreeDocument ) XmlBeans.getContextTypeLoader().parse( file, InitialPedigreeDocument.type, options );
		}

		public static InitialPedigreeDocument parse( java.net.URL file )
				throws XmlException, java.io.IOException
		{
			return ( InitialPedigreeDocument ) XmlBeans.getContextTypeLoader().parse( file, InitialPedigreeDocument.type, null );
		}

		public static InitialPedigreeDocument parse( java.net.URL file, XmlOptions options )
				throws XmlException, java.io.IOException
		{
			return ( InitialPedigreeDocument ) XmlBeans.getContextTypeLoader().parse( file, InitialPedigreeDocument.type, options );
		}

		public static InitialPedigreeDocument parse( java.io.InputStream file )
				throws XmlException, java.io.IOException
		{
			return ( InitialPedigreeDocument ) XmlBeans.getContextTypeLoader().parse( file, InitialPedigreeDocument.type, null );
		}

		public static InitialPedigreeDocument parse( java.io.InputStream file, XmlOptions options )
				throws XmlException, java.io.IOException
		{
			return ( InitialPedigreeDocument ) XmlBeans.getContextTypeLoader().parse( file, InitialPedigreeDocument.type, options );
		}

		public static InitialPedigreeDocument parse( java.io.Reader file )
				throws XmlException, java.io.IOException
		{
			return ( InitialPedigreeDocument ) XmlBeans.getContextTypeLoader().parse( file, InitialPedigreeDocument.type, null );
		}

		public static InitialPedigreeDocument parse( java.io.Reader file, XmlOptions options )
				throws XmlException, java.io.IOException
		{
			return ( InitialPedigreeDocument ) XmlBeans.getContextTypeLoader().parse( file, InitialPedigreeDocument.type, options );
		}

		/**
		 * Takes its input from a StAX stream reader, so only XmlException is declared here.
		 */
		public static InitialPedigreeDocument parse( javax.xml.stream.XMLStreamReader file )
				throws XmlException
		{
			return ( InitialPedigreeDocument ) XmlBeans.getContextTypeLoader().parse( file, InitialPedigreeDocument.type, null );
		}

		public static InitialPedigreeDocument parse( javax.xml.stream.XMLStreamReader file, XmlOptions options )
				throws XmlException
		{
			return ( InitialPedigreeDocument ) XmlBeans.getContextTypeLoader().parse( file, InitialPedigreeDocument.type, options );
		}

		/**
		 * Builds the object from an existing DOM node rather than from raw text.
		 */
		public static InitialPedigreeDocument parse( Node file )
				throws XmlException
		{
			return ( InitialPedigreeDocument ) XmlBeans.getContextTypeLoader().parse( file, InitialPedigreeDocument.type, null );
		}

		public static InitialPedigreeDocument parse( Node file, XmlOptions options )
				throws XmlException
		{
			return ( InitialPedigreeDocument ) XmlBeans.getContextTypeLoader().parse( file, InitialPedigreeDocument.type, options );
		}

		/** 
		 *  @deprecated { @see  XMLInputStream }
		 */
		public static InitialPedigreeDocument parse( XMLInputStream xis )
				throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
		{
			// Uses the older XmlBeans stream type marked deprecated above, and stream errors
			// surface as that library's XMLStreamException alongside XmlException.
			return ( InitialPedigreeDocument ) XmlBeans.getContextTypeLoader().parse( xis, InitialPedigreeDocument.type, null );
		}

		/** 
		 *  @deprecated { @see  XMLInputStream }
		 */
		public static InitialPedigreeDocument parse( XMLInputStream xis, XmlOptions options )
				throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
		{
			return ( InitialPedigreeDocument ) XmlBeans.getContextTypeLoader().parse( xis, InitialPedigreeDocument.type, options );
		}

		/** @deprecated { @see  XMLInputStream }
		 */
		public static XMLInputStream newValidatingXMLInputStream( XMLInputStream xis )
				throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
		{
			// Returns a wrapping stream whose events are checked against this document type as
			// they are read, rather than building an object.
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, InitialPedigreeDocument.type, null );
		}

		/** @deprecated { @see  XMLInputStream }
		 */
		public static XMLInputStream newValidatingXMLInputStream( XMLInputStream xis, XmlOptions options )
				throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
		{
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, InitialPedigreeDocument.type, options );
		}

		/**
		 * The private constructor keeps Factory a holder of static methods only.
		 */
		private Factory()
		{
		} // No instance of this class allowed

	}
}
