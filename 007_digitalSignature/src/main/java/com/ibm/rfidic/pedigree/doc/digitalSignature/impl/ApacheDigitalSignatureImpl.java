/*
 * Signs and verifies pedigree XML documents with enveloped XML digital signatures built through
 * Apache XML Security. generate parses the text and refuses a pedigree that already has a
 * Signature. It then references the received or shipped pedigree by id, finds the signing key by
 * mapping the signer contact to a single master-data contact id, embeds the certificate and signs.
 * Both verify overloads either check the top-level signature or walk nested pedigrees level by
 * level, returning 0 on success, 1 for a reference mismatch, 2 for a bad signature value or 4 for
 * a too-short key. Each public method calls ConfigurationConstants.refreshConfiguration first, so
 * keystore paths, passwords and flags are re-read on every call.
 */
package com.ibm.rfidic.pedigree.doc.digitalSignature.impl;

import com.ibm.rfidic.pedigree.doc.common.ConfigurationConstants;
import com.ibm.rfidic.pedigree.doc.common.exceptions.signature.GenerateDocPedigreeDigitalSignatureException;
import com.ibm.rfidic.pedigree.doc.common.exceptions.signature.VerifyDocPedigreeDigitalSignatureException;
import com.ibm.rfidic.pedigree.doc.common.exceptions.signature.XMLDSUtilException;
import com.ibm.rfidic.pedigree.doc.common.mdm.MasterDataHelper;
import com.ibm.rfidic.pedigree.doc.digitalSignature.DigitalSignatureFactory;
import com.ibm.rfidic.pedigree.doc.digitalSignature.IDigitalSignature;
import com.ibm.rfidic.pharma.epedigree.messages.Messages;
import com.ibm.rfidic.pharma.partner.ElementNotFoundException;
import com.ibm.rfidic.pharma.partner.IContact;
import com.ibm.rfidic.pharma.partner.PartnerException;
import com.ibm.rfidic.utils.messages.IMessage;

import elroTra.ContactType;
import elroTra.PedigreeDocument;
import elroTra.ReceivedPedigreeType;
import elroTra.ShippedPedigreeType;

import java.io.ByteArrayInputStream;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAKey;

import org.apache.log4j.Logger;
import org.apache.xml.security.Init;
import org.apache.xml.security.exceptions.Base64DecodingException;
import org.apache.xml.security.exceptions.XMLSecurityException;
import org.apache.xml.security.keys.KeyInfo;
import org.apache.xml.security.keys.content.X509Data;
import org.apache.xml.security.keys.content.x509.XMLX509Certificate;
import org.apache.xml.security.keys.content.x509.XMLX509IssuerSerial;
import org.apache.xml.security.keys.keyresolver.KeyResolverException;
import org.apache.xml.security.signature.MissingResourceFailureException;
import org.apache.xml.security.signature.XMLSignature;
import org.apache.xml.security.signature.XMLSignatureException;
import org.apache.xml.security.transforms.TransformationException;
import org.apache.xml.security.transforms.Transforms;
import org.apache.xml.security.utils.Base64;
import org.apache.xmlbeans.XmlException;
import org.w3.x2000.x09.xmldsig.SignatureType;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ApacheDigitalSignatureImpl implements IDigitalSignature {

	public static final String copyright = "(c) Copyright IBM Corporation 2007.";

	/* logger init */
	private static Logger logger = Logger.getLogger(DigitalSignatureFactory.class);

	/**
	 * Signs an unsigned XML pedigree document.
	 * 
	 * @param UnsignedXMLString
	 *            An XML document in String format, containing an unsigned
	 *            epcGlobal pedigree.
	 * @return A new XML document containing the digital signature, in String
	 *         format.
	 */
	public String generate(String UnsignedXMLString)
			throws GenerateDocPedigreeDigitalSignatureException {

		// Declared up front and filled step by step; each failing step logs a message and throws,
		// so no later step sees a null left by an earlier one.
		PedigreeDocument pdoc = null;
		PedigreeDocument.Pedigree p = null;
		SignatureType s = null;
		XMLSignature sig = null;

		// Must run before any ConfigurationConstants value below is read, so the keystore path,
		// passwords, VERIFY_KEY_SIZE and MIN_KEYSIZE reflect the current configuration.
		ConfigurationConstants.refreshConfiguration();		
		try {
			
			pdoc = PedigreeDocument.Factory.parse(UnsignedXMLString);

		} catch (XmlException e) {

			IMessage msg = Messages.getMessage(1006553);
			logger.error(msg.getIdAndMessage());
			throw new GenerateDocPedigreeDigitalSignatureException(msg
					.getIdAndMessage(), e);
		}

		// The later DOM edits go through p.getDomNode(), which is the live node of this same
		// document, so the signature added below ends up in pdoc.
		p = pdoc.getPedigree(); /* Gets the pedigree */

		String pedigreeId;
		try {
			// The serial number is used only in the log message; the helper throws when neither a
			// received nor a shipped pedigree is set, and that cause is not chained.
			pedigreeId = getPedigreeSerialNumber(p);
		} catch (Exception e1) {
			IMessage msg = Messages.getMessage(1006589);
			logger.error(msg.getIdAndMessage());
			throw new GenerateDocPedigreeDigitalSignatureException(msg
					.getIdAndMessage());
		}

		IMessage m = Messages.getMessage(1106590, pedigreeId);
		logger.info(m.getIdAndMessage());
				
		/* Checks if the pedigree is already signed */
		s = p.getSignature();
		// A pedigree may carry only one Signature child here; an already signed input is rejected
		// instead of being signed again.
		if (s != null) {
			IMessage msg = Messages.getMessage(1006526);
			logger.error(msg.getIdAndMessage());
			throw new GenerateDocPedigreeDigitalSignatureException(msg
					.getIdAndMessage());
		}

		// The library must be initialised before an XMLSignature is constructed; it is called
		// again on every sign and verify call.
		Init.init();

		/* Initializes a signature object */
		try {
			/* Sets the URL of the signature namespace */
			XMLSignature.setDefaultPrefix("http://www.w3.org/2000/09/xmldsig#", "");
			// The signature element is created in the pedigree's own document, with an empty base
			// URI and the RSA signature algorithm; the resolver is attached so the "#id" reference
			// added below is resolved through it.
			sig = new XMLSignature(p.getDomNode().getOwnerDocument(), "",
					XMLSignature.ALGO_ID_SIGNATURE_RSA);
			sig.addResourceResolver(new IdAttributeResolver());
		} catch (XMLSecurityException e) {
			IMessage msg = Messages.getMessage(1006555);
			logger.error(msg.getIdAndMessage());
			throw new GenerateDocPedigreeDigitalSignatureException(msg
					.getIdAndMessage(), e);
		}

		// Appends the Signature as the last child of the pedigree. Only after this does
		// p.getSignature() return non-null, so the canonicalization change on the next line
		// depends on this order.
		p.getDomNode().appendChild(sig.getElement());
		p.getSignature().getSignedInfo().getCanonicalizationMethod()
				.setAlgorithm(
						"http://www.w3.org/2001/10/xml-exc-c14n#");

		/* Creates a Transforms object */
		Transforms transforms = new Transforms(p.getDomNode()
				.getOwnerDocument());

		/* Indicates which transformation will be used */
		try {
			// Only exclusive canonicalization without comments is added, with no
			// enveloped-signature transform. The signature stays outside the signed content
			// because the reference targets the inner received or shipped element, not the
			// pedigree that holds the Signature.
			transforms
					.addTransform(Transforms.TRANSFORM_C14N_EXCL_OMIT_COMMENTS);
		} catch (TransformationException e) {
			IMessage msg = Messages.getMessage(1006556);
			logger.error(msg.getIdAndMessage());
			throw new GenerateDocPedigreeDigitalSignatureException(msg
					.getIdAndMessage(), e);
		}

		/* The reference points to the id of the received or shipped pedigree */
		String uri = "";
		
		// Builds a same-document fragment reference; for example, a received pedigree with id
		// "rp-1" gives "#rp-1". A received pedigree wins when both are set, and the else branch
		// repeats the check made by getPedigreeSerialNumber.
		if(p.isSetReceivedPedigree()){			
			uri = new StringBuffer("#").append(
					p.getReceivedPedigree().getId()).toString();			
			
		}else if (p.isSetShippedPedigree()){			
			uri = new StringBuffer("#").append(
					p.getShippedPedigree().getId()).toString();			
			
		}else{
			IMessage msg = Messages.getMessage(1006589);
			logger.error(msg.getIdAndMessage());
			throw new GenerateDocPedigreeDigitalSignatureException(msg
					.getIdAndMessage());	
		}
	
		/* Sets the URI for identifying the object */
		try {
			// The referenced element is digested with SHA-1 after the transforms above.
			sig.addDocument(uri, transforms, "http://www.w3.org/2000/09/xmldsig#sha1");

		} catch (XMLSignatureException e) {
			IMessage msg = Messages.getMessage(1006557);
			logger.error(msg.getIdAndMessage());
			throw new GenerateDocPedigreeDigitalSignatureException(msg
					.getIdAndMessage(), e);
		}

		/* Loads the Keystore */
		KeyStore ks = null;

		try {
			// The keystore is loaded from the configured file on every call; nothing is cached
			// between signatures.
			ks = XMLDigitalSignatureUtil.getKeyStoreFromFile(
					ConfigurationConstants.KS_FILE_PATH,
					ConfigurationConstants.KS_STORE_PASSWD);
		} catch (XMLDSUtilException e) {
			IMessage msg = Messages.getMessage(1006558);
			logger.error(msg.getIdAndMessage());
			throw new GenerateDocPedigreeDigitalSignatureException(msg
					.getIdAndMessage(), e);
		}

		// A null result is treated as a load failure too, reported with the configured path.
		if (ks == null) {
			IMessage msg = Messages.getMessage(
					1006521,
					ConfigurationConstants.KS_FILE_PATH);
			logger.error(msg.getIdAndMessage());
			throw new GenerateDocPedigreeDigitalSignatureException(msg
					.getIdAndMessage());
		}

		/* Gets from the keystore the key identified by the provided alias */
		
		ContactType signer;
		String KS_ALIAS="";
		
		MasterDataHelper mdh = MasterDataHelper.getInstance();
		
		// The signer is taken with the same precedence as the reference URI, received before
		// shipped.
		if(p.isSetReceivedPedigree())
			signer = p.getReceivedPedigree().getSignatureInfo().getSignerInfo();
		else
			signer = p.getShippedPedigree().getSignatureInfo().getSignerInfo();
		
		// Exactly one matching contact id is required, because that id is used as the keystore
		// alias. A null result, zero matches or several matches all fail with the signer's name,
		// title, email, telephone and URL in the message.
		String[] contactIds = mdh.getContactIdsFromMD(signer);
		
		if (contactIds!=null && contactIds.length == 1) {

			// the signer's contact id is the keystore alias
			KS_ALIAS = contactIds[0];


		} else {
			IMessage msg = Messages.getMessage(
					1006583, 
					new String[] { 
						signer.getName(),
						signer.getTitle(),
						signer.getEmail(),
						signer.getTelephone(),
						signer.getUrl()							
					});					
			logger.error(msg.getIdAndMessage());
			throw new GenerateDocPedigreeDigitalSignatureException(msg
					.getIdAndMessage());
		}
		
		// Optional check: loads the private key under the alias with the key password and compares
		// its RSA modulus length to the minimum. For example, a 1024-bit modulus against a
		// MIN_KEYSIZE of 2048 is rejected before anything is signed.
		if (ConfigurationConstants.VERIFY_KEY_SIZE) {

			RSAKey rsaKey;
			try {
				rsaKey = (RSAKey) ks.getKey(KS_ALIAS,
						ConfigurationConstants.KS_KEY_PASSWD.toCharArray());

				// A null key means the keystore has no key entry under this alias.
				if (rsaKey == null) {
					String msg = Messages.getIdAndMessage(
							1006581,
							ConfigurationConstants.KS_FILE_PATH, KS_ALIAS);
					logger.error(msg);
					throw new GenerateDocPedigreeDigitalSignatureException(msg);
				}
			} catch (KeyStoreException e) {
				IMessage msg = Messages.getMessage(
						1006581,
						ConfigurationConstants.KS_FILE_PATH, KS_ALIAS);
				logger.error(msg.getIdAndMessage());
				throw new GenerateDocPedigreeDigitalSignatureException(msg
						.getIdAndMessage(), e);
			} catch (NoSuchAlgorithmException e) {
				IMessage msg = Messages.getMessage(
						1006581,
						ConfigurationConstants.KS_FILE_PATH, KS_ALIAS);
				logger.error(msg.getIdAndMessage());
				throw new GenerateDocPedigreeDigitalSignatureException(msg
						.getIdAndMessage(), e);
			} catch (UnrecoverableKeyException e) {
				IMessage msg = Messages.getMessage(
						1006581,
						ConfigurationConstants.KS_FILE_PATH, KS_ALIAS);
				logger.error(msg.getIdAndMessage());
				throw new GenerateDocPedigreeDigitalSignatureException(msg
						.getIdAndMessage(), e);
			}

			// The bit length of the RSA modulus is the key size in bits.
			int keySize = rsaKey.getModulus().bitLength();
			if (keySize < ConfigurationConstants.MIN_KEYSIZE) {
				IMessage msg = Messages.getMessage(1006582,
						new Integer(ConfigurationConstants.MIN_KEYSIZE));
				logger.error(msg.getIdAndMessage());
				throw new GenerateDocPedigreeDigitalSignatureException(msg
						.getIdAndMessage());
			}
		}

		X509Certificate cert;
		try {
			// The certificate under the same alias supplies the public key and X.509 data embedded
			// below.
			cert = (X509Certificate) ks.getCertificate(KS_ALIAS);

			if (cert == null) {
				String msg = Messages.getIdAndMessage(
						1006534,
						ConfigurationConstants.KS_FILE_PATH, KS_ALIAS);
				logger.error(msg);
				throw new GenerateDocPedigreeDigitalSignatureException(msg);
			}
		} catch (KeyStoreException e) {
			IMessage msg = Messages.getMessage(
					1006534,
					ConfigurationConstants.KS_FILE_PATH, KS_ALIAS);
			logger.error(msg.getIdAndMessage());
			throw new GenerateDocPedigreeDigitalSignatureException(msg
					.getIdAndMessage(), e);
		}

		// KeyInfo receives a fixed key name, the public key value, and X509Data with issuer/serial
		// and the full certificate. Verification reads the certificate from KeyInfo first, so
		// embedding it lets a verifier skip the master-data or truststore lookup.
		sig.getKeyInfo().addKeyName("Public Key of Certificate");
		sig.getKeyInfo().addKeyValue(cert.getPublicKey());

		X509Data x509Data = new X509Data(p.getDomNode().getOwnerDocument());
		XMLX509IssuerSerial xis = new XMLX509IssuerSerial(p.getDomNode()
				.getOwnerDocument(), cert);
		x509Data.add(xis);

		try {
			x509Data.add(new XMLX509Certificate(p.getDomNode()
					.getOwnerDocument(), cert));
		} catch (XMLSecurityException e) {
			IMessage msg = Messages.getMessage(1006559);
			logger.error(msg.getIdAndMessage());
			throw new GenerateDocPedigreeDigitalSignatureException(msg
					.getIdAndMessage(), e);
		}

		sig.getKeyInfo().add(x509Data);

		KeyPair kp;
		try {
			// The private key used for signing is fetched through the utility with the key
			// password; this runs even when the key-size check above already loaded the key.
			kp = XMLDigitalSignatureUtil
					.getKeyPairFromKeyStore(ks, KS_ALIAS,
							ConfigurationConstants.KS_KEY_PASSWD.toCharArray());

		} catch (XMLDSUtilException e) {
			IMessage msg = Messages.getMessage(1006525);
			logger.error(msg.getIdAndMessage());
			throw new GenerateDocPedigreeDigitalSignatureException(msg
					.getIdAndMessage(), e);
		}

		/* Signs the document using the private key from the key pair */

		try {
			// Computes the reference digest and the RSA signature value and writes both into the
			// Signature element in the DOM.
			sig.sign(kp.getPrivate());
		} catch (XMLSignatureException e) {
			IMessage msg = Messages.getMessage(1006529);
			logger.error(msg.getIdAndMessage());
			throw new GenerateDocPedigreeDigitalSignatureException(msg
					.getIdAndMessage(), e);
		}

		IMessage msg = Messages.getMessage(1106561);
		logger.info(msg.getIdAndMessage());

		pdoc.setPedigree(p);

		// Serializes the whole document, which now contains the appended Signature element.
		return pdoc.xmlText();
	}

	/**
	 * Verifies the digital signature of an signed XML pedigree document.
	 * 
	 * @param signedXMLString
	 *            An XML document in String format, containing a signed
	 *            epcGlobal pedigree.
	 * @return The status of the verification.
	 * 
	 */
	public int verify(String signedXMLString, boolean isAllLayers)
			throws VerifyDocPedigreeDigitalSignatureException {
		
		PedigreeDocument pdoc = null;
		PedigreeDocument.Pedigree p = null;
		
		// Refreshed before parsing so that TS_ENABLED, the truststore settings and the key-size
		// settings used during verification are current.
		ConfigurationConstants.refreshConfiguration();
		
		try {
			
			// Parse failures are reported with their own message and the XmlException chained as
			// the cause.
			pdoc = PedigreeDocument.Factory.parse(signedXMLString);

		} catch (XmlException e) {

			IMessage msg = Messages.getMessage(1006562);
			logger.error(msg.getIdAndMessage());
			throw new VerifyDocPedigreeDigitalSignatureException(msg
					.getIdAndMessage(), e);
		}

		p = pdoc.getPedigree();
		
		String pedigreeId;
		try {
			// Fails when the pedigree has neither a received nor a shipped part; the serial number
			// itself is only logged.
			pedigreeId = getPedigreeSerialNumber(p);
		} catch (Exception e) {
			IMessage msg = Messages.getMessage(1006589);
			logger.error(msg.getIdAndMessage());
			throw new VerifyDocPedigreeDigitalSignatureException(msg.getIdAndMessage());			
		}

		IMessage m = Messages.getMessage(1106591, pedigreeId);
		logger.info(m.getIdAndMessage());
		
		// With isAllLayers, nested pedigrees are checked as well; otherwise only the outermost
		// Signature is checked.
		if (isAllLayers){
			return verifyDocPedigreeDigitalSignatureAllLayers(p);
		}
		else{
			return verifyDocPedigreeSignature(p);
		}			
	}

	/**
	 * Depth-first walk that verifies this level before descending, so the first non-zero code
	 * stops the descent and is returned unchanged up the call chain. Example: if an outer shipped
	 * pedigree passes but its nested received pedigree has a bad reference, the inner call logs
	 * and returns 1, and the outer call returns that 1.
	 */
	private int verifyDocPedigreeDigitalSignatureAllLayers(
			elroTra.PedigreeDocument.Pedigree p)
			throws VerifyDocPedigreeDigitalSignatureException {
		
		PedigreeDocument.Pedigree ip;
		PedigreeDocument.Pedigree inner;		
		ShippedPedigreeType sp;
		ReceivedPedigreeType rp;
		// Any exception thrown for a level, such as a missing Signature, ends the whole walk
		// instead of producing a code.
		int retVal = verifyDocPedigreeSignature(p);
		
		if (retVal == 0){

			if (p.isSetShippedPedigree()) {
				
				sp = p.getShippedPedigree();
				// A shipped pedigree nests either a pedigree directly or an unsigned received
				// pedigree that may itself wrap one; the recursion result replaces retVal.
				if (sp.isSetPedigree()) {
					ip = sp.getPedigree();
					retVal = verifyDocPedigreeDigitalSignatureAllLayers(ip);
				}
				else if (sp.isSetUnsignedReceivedPedigree()) {									
					// An unsigned received pedigree without an inner pedigree is the bottom of the
					// chain, so the current success code is returned.
					if (!(sp.getUnsignedReceivedPedigree().isSetPedigree())) {
						return retVal;
					}
					inner = sp.getUnsignedReceivedPedigree().getPedigree();
					retVal = verifyDocPedigreeDigitalSignatureAllLayers(inner);
				
				}
				else {
					return retVal;
				}
			}

			// A received pedigree without an inner pedigree also ends the walk with success;
			// otherwise the inner pedigree is verified recursively.
			if (p.isSetReceivedPedigree()) {
				rp = p.getReceivedPedigree();
				if (!(rp.isSetPedigree())) {					
					return retVal;
				}
				ip = rp.getPedigree();
				retVal = verifyDocPedigreeDigitalSignatureAllLayers(ip);
				
			}
		     
		}else{
			
			// The failure is logged at info level by the level that failed; outer levels return
			// the code without logging it again.
			if (retVal == 1) {
				IMessage msg = Messages.getMessage(1106522);
				logger.info(msg.getIdAndMessage());	
			} else if (retVal == 2) {
				IMessage msg = Messages.getMessage(1106523);
				logger.info(msg.getIdAndMessage());	
			} else {
				IMessage msg = Messages.getMessage(1106537);
				logger.info(msg.getIdAndMessage());
			}			
		}
		
		/* if any violation of references or the signature is found in
		 * any level of the pedigree, then *retVal* returns the the execution.
		 * */
		return retVal;
	
	};


	/**
	 * Verifies one pedigree's own Signature. References are checked before the signature value, so
	 * 1 is returned without computing the RSA check, and 2 only when the references match. A
	 * missing signature, a certificate that cannot be read or found, and library errors are thrown
	 * instead of returned.
	 */
	private int verifyDocPedigreeSignature(PedigreeDocument.Pedigree p)
			throws VerifyDocPedigreeDigitalSignatureException {

		SignatureType sigType = null;
		Node node = null;
		XMLSignature signature = null;
		X509Certificate cert = null;
		KeyInfo ki = null;

		sigType = p.getSignature();

		if (sigType == null) {
			IMessage msg = Messages.getMessage(1006563);
			logger.error(msg.getIdAndMessage());
			throw new VerifyDocPedigreeDigitalSignatureException(msg
					.getIdAndMessage());
		}
		node = sigType.getDomNode();

		Init.init();

		try {
			// Wraps the existing Signature element in place; the empty base URI and the same
			// resolver match how generate built the reference.
			signature = new XMLSignature((Element) node, "");
			signature.addResourceResolver(new IdAttributeResolver());

		} catch (XMLSecurityException e) {
			IMessage msg = Messages.getMessage(1006564);
			logger.error(msg.getIdAndMessage());
			throw new VerifyDocPedigreeDigitalSignatureException(msg
					.getIdAndMessage(), e);
		}

		/* Reads the certificate from the signature's KeyInfo, if present */
		try {
			// A certificate embedded in KeyInfo, as generate writes it, takes priority over any
			// external source.
			ki = signature.getKeyInfo();
			if (ki != null)
				cert = signature.getKeyInfo().getX509Certificate();

		} catch (KeyResolverException e) {
			IMessage msg = Messages.getMessage(1006565);
			logger.error(msg.getIdAndMessage());
			throw new VerifyDocPedigreeDigitalSignatureException(msg
					.getIdAndMessage());
		}

		// When KeyInfo is absent or holds no certificate, TS_ENABLED chooses between the
		// truststore file and the certificate stored on the master-data contact.
		if (cert == null) {

			if (!ConfigurationConstants.TS_ENABLED)
				/* Tries to retrieve the cert from the master data */
				cert = getCertificateFromMD(p);
			else
				/*
				 * Tries to retrieve the cert from the truststore, using the
				 * signer's contact id as the truststore alias
				 */
				cert = getCertificateFromTruststore(p);

		}

		if (cert == null) {
			IMessage msg = Messages.getMessage(1006552);
			logger.error(msg.getIdAndMessage());
			throw new VerifyDocPedigreeDigitalSignatureException(msg
					.getIdAndMessage());
		}

		// Unlike generate, a key below the minimum is reported through return code 4 rather than
		// an exception.
		if (ConfigurationConstants.VERIFY_KEY_SIZE) {
			RSAKey rsaKey = (RSAKey) cert.getPublicKey();
			int keySize = rsaKey.getModulus().bitLength();
			if (keySize < ConfigurationConstants.MIN_KEYSIZE) {
				IMessage msg = Messages.getMessage(1006582,
						new Integer(ConfigurationConstants.MIN_KEYSIZE));
				logger.error(msg.getIdAndMessage());
				return 4;
			}
		}

		try {
			// Checking the references first means a changed pedigree body is reported as 1 even if
			// the signature value would also fail.
			boolean bRet = signature.getSignedInfo().verifyReferences();
			if (!bRet)
				return 1;
			else
				bRet = signature.checkSignatureValue(cert);
			if (!bRet)
				return 2;
			else
				return 0;
		} catch (MissingResourceFailureException e) {
			IMessage msg = Messages.getMessage(1006566);
			logger.error(msg.getIdAndMessage());
			throw new VerifyDocPedigreeDigitalSignatureException(msg
					.getIdAndMessage());
		} catch (XMLSignatureException e) {
			IMessage msg = Messages.getMessage(1006567);
			logger.error(msg.getIdAndMessage());
			throw new VerifyDocPedigreeDigitalSignatureException(msg
					.getIdAndMessage());
		} catch (XMLSecurityException e) {
			IMessage msg = Messages.getMessage(1006568);
			logger.error(msg.getIdAndMessage());
			throw new VerifyDocPedigreeDigitalSignatureException(msg
					.getIdAndMessage());
		}

	}

	/**
	 * Resolves the signer to exactly one master-data contact and decodes that contact's stored
	 * certificate. Zero matches and several matches produce different messages, so a maintainer
	 * can tell an unknown signer from an ambiguous one.
	 */
	private X509Certificate getCertificateFromMD(
			elroTra.PedigreeDocument.Pedigree pedigree)
			throws VerifyDocPedigreeDigitalSignatureException {

		MasterDataHelper mdHelper = MasterDataHelper.getInstance();

		String contacts[]=null;
		ContactType signer;

		
		// Same received-before-shipped precedence as the reference and the signer lookup in
		// generate.
		if (pedigree.isSetReceivedPedigree())
			signer = pedigree.getReceivedPedigree().getSignatureInfo().getSignerInfo();
		else if(pedigree.isSetShippedPedigree())
			signer = pedigree.getShippedPedigree().getSignatureInfo().getSignerInfo();	
		else{
			IMessage msg = Messages.getMessage(1006589);
			logger.error(msg.getIdAndMessage());
			throw new VerifyDocPedigreeDigitalSignatureException(msg.getIdAndMessage());
		}		

		contacts = mdHelper.getContactIdsFromMD(signer);

		if (contacts == null || (contacts.length == 0)) {

			IMessage msg = Messages.getMessage(
					1006584, 
					new String[] { 
						signer.getName(),
						signer.getTitle(),
						signer.getEmail(),
						signer.getTelephone(),
						signer.getUrl()							
					});			
			
			logger.error(msg.getIdAndMessage());
			throw new VerifyDocPedigreeDigitalSignatureException(msg.getIdAndMessage());
		}
		
		if (contacts.length != 1) {
			IMessage msg = Messages.getMessage(
					1006585, 
					new String[] { 
						signer.getName(),
						signer.getTitle(),
						signer.getEmail(),
						signer.getTelephone(),
						signer.getUrl()							
					});				
			logger.error(msg.getIdAndMessage());	
			throw new VerifyDocPedigreeDigitalSignatureException(msg.getIdAndMessage());
		}

		
		
		IContact c;
		
		try {
			// Both lookup failures map to the same message, with the original exception logged and
			// chained.
			c = mdHelper.getPartnerManager().findContact(contacts[0]);
		} catch (PartnerException e1) {
		
			IMessage msg = Messages.getMessage(1006586);
			logger.error(e1.getMessage(), e1);
			throw new VerifyDocPedigreeDigitalSignatureException(msg.getIdAndMessage(),e1);
		} 
		catch (ElementNotFoundException e2) {
			IMessage msg = Messages.getMessage(1006586);
			logger.error(e2.getMessage(), e2);
			throw new VerifyDocPedigreeDigitalSignatureException(msg.getIdAndMessage(),e2);
		}

		// A contact with no stored certificate cannot be used to verify, so it fails here instead
		// of at decoding.
		if (c == null || c.getCertificate() == null) {
			IMessage msg = Messages.getMessage(1006587);
			logger.error(msg.getIdAndMessage());
			throw new VerifyDocPedigreeDigitalSignatureException(msg.getIdAndMessage());			
		}

		X509Certificate cert = null;

		// The stored value is Base64 text; it is decoded to bytes and parsed as an X.509
		// certificate, and any failure at the factory, decoding or parsing step uses the same
		// message.
		String cert_str = (String) c.getCertificate();

		CertificateFactory cf = null;
		ByteArrayInputStream inStream = null;

		try {
			cf = CertificateFactory.getInstance("X.509");
		} catch (CertificateException e) {			
			IMessage msg = Messages.getMessage(1006693);
			logger.error(e.getMessage(), e);
			throw new VerifyDocPedigreeDigitalSignatureException(msg.getIdAndMessage(), e);
		}

		try {			
			inStream = new ByteArrayInputStream(Base64.decode(cert_str));
		} catch (Base64DecodingException e) {
			IMessage msg = Messages.getMessage(1006693);
			logger.error(e.getMessage(), e);
			throw new VerifyDocPedigreeDigitalSignatureException(msg.getIdAndMessage(), e);	
		}

		try {
			cert = (X509Certificate) cf.generateCertificate(inStream);
		} catch (CertificateException e) {
			IMessage msg = Messages.getMessage(1006693);
			logger.error(e.getMessage(), e);
			throw new VerifyDocPedigreeDigitalSignatureException(msg.getIdAndMessage(), e);
		}

		return cert;
	}

	/**
	 * Finds the truststore alias the same way generate finds the keystore alias, by requiring
	 * exactly one master-data contact id for the signer, then loads that alias's certificate from
	 * the configured truststore.
	 */
	private X509Certificate getCertificateFromTruststore(
			elroTra.PedigreeDocument.Pedigree p)
			throws VerifyDocPedigreeDigitalSignatureException {

		X509Certificate cert;
		IMessage msg=null;
		String TS_ALIAS="";
		MasterDataHelper mdh = MasterDataHelper.getInstance();
		

		if(p.isSetReceivedPedigree()){
			ContactType signer = p.getReceivedPedigree().getSignatureInfo().getSignerInfo();
			String[] contactIds = mdh.getContactIdsFromMD(signer);
			
			// Zero, several or null contact ids all fail with the signer details; the shipped
			// branch below repeats the same rule.
			if (contactIds!=null && contactIds.length == 1) {
				TS_ALIAS = contactIds[0];								
			}else{				
				msg = Messages.getMessage(
						1006588, 
						new String[] { 
							signer.getName(),
							signer.getTitle(),
							signer.getEmail(),
							signer.getTelephone(),
							signer.getUrl()							
						});					
				
				logger.error(msg.getIdAndMessage());				
				throw new VerifyDocPedigreeDigitalSignatureException(msg.getIdAndMessage());
			}
			
		}else if(p.isSetShippedPedigree()){
			ContactType signer = p.getShippedPedigree().getSignatureInfo().getSignerInfo();
			
			String[] contactIds = mdh.getContactIdsFromMD(signer);
			
			if (contactIds!=null && contactIds.length == 1) {
				TS_ALIAS = contactIds[0];								
			}else{				
				msg = Messages.getMessage(
						1006588, 
						new String[] { 
							signer.getName(),
							signer.getTitle(),
							signer.getEmail(),
							signer.getTelephone(),
							signer.getUrl()							
						});					
				
				logger.error(msg.getIdAndMessage());				
				throw new VerifyDocPedigreeDigitalSignatureException(msg.getIdAndMessage());
			}
		}else{			
			msg = Messages.getMessage(1006589);
			logger.error(msg.getIdAndMessage());				
			throw new VerifyDocPedigreeDigitalSignatureException(msg.getIdAndMessage());			
		}
		
		
		try {
			// The truststore file is opened on each call with the configured path and store
			// password.
			cert = (X509Certificate) XMLDigitalSignatureUtil.getCertFromFile(
				ConfigurationConstants.TRUSTSTORE_FILE_PATH, TS_ALIAS,
				ConfigurationConstants.TS_STORE_PASSWD);

		} catch (XMLDSUtilException e) {
			msg = Messages.getMessage(1006550);
			logger.error(msg.getIdAndMessage());
			throw new VerifyDocPedigreeDigitalSignatureException(msg
					.getIdAndMessage(), e);
		}

		return cert;
	}

	
	/**
	 * Same as the String overload but for a pedigree that is already parsed, so there is no parse
	 * step and no parse error message.
	 */
	public int verify(PedigreeDocument.Pedigree pedigree, boolean isAllLayers) throws VerifyDocPedigreeDigitalSignatureException {
		
		PedigreeDocument.Pedigree p = pedigree;
		
		// Refreshed here as well, since this overload can be called directly without going through
		// the String version.
		ConfigurationConstants.refreshConfiguration();
		
		String pedigreeId;
		try {
			pedigreeId = getPedigreeSerialNumber(p);
		} catch (Exception e) {
			IMessage msg = Messages.getMessage(1006589);
			logger.error(msg.getIdAndMessage());
			throw new VerifyDocPedigreeDigitalSignatureException(msg.getIdAndMessage());			
		}

		IMessage m = Messages.getMessage(1106591, pedigreeId);
		logger.info(m.getIdAndMessage());
		
		if (isAllLayers){
			return verifyDocPedigreeDigitalSignatureAllLayers(p);
		}
		else{
			return verifyDocPedigreeSignature(p);
		}			
	
	}

	
	/**
	 * Returns the document-info serial number, preferring the received pedigree over the shipped
	 * one. It throws a bare Exception with no message when neither is set, and each caller turns
	 * that into its own exception type.
	 */
	private String getPedigreeSerialNumber(
			elroTra.PedigreeDocument.Pedigree p)
			throws Exception {

		String pedigreeId="";
		
		if(p.isSetReceivedPedigree()){				
			pedigreeId = p.getReceivedPedigree().getDocumentInfo().getSerialNumber();
		
		}
		else if (p.isSetShippedPedigree()){				
				pedigreeId = p.getShippedPedigree().getDocumentInfo().getSerialNumber();
			
		}else{
			throw new Exception();
		}
			
	
		return pedigreeId;	
	}
}
