package com.ibm.rfidic.pedigree.epcis;

import com.ibm.rfidic.pharma.epcis.client.EpcisException;
import com.ibm.rfidic.pharma.epedigree.messages.Messages;
import com.ibm.rfidic.pharma.event.EventFactory;
import com.ibm.rfidic.pharma.event.IEpcisEvent;
import com.ibm.rfidic.pharma.partner.IServiceAddress;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Base64;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.xmlbeans.XmlException;

/**
 * Queries the EPCIS of a trading partner at its event query address: an HTTP GET with a parameter
 * epc per EPC (and the address' user and password as basic authentication) answers an EPCIS
 * document holding the partner's events of those EPCs.
 */
public class EpcisAdapter
{
	private static final Logger logger = Logger.getLogger(EpcisAdapter.class);

	private final IServiceAddress address;

	public EpcisAdapter(IServiceAddress address)
	{
		this.address = address;
	}

	/**
	 * The partner's events of the EPCs, in the order the partner gives them.
	 * @throws EpcisException (1007231) if the partner's EPCIS cannot be reached or its answer read
	 */
	public IEpcisEvent[] queryDataExchangeEvents(String[] epcs) throws EpcisException
	{
		URL url = null;
		try {
			url = queryUrl(epcs);
			HttpURLConnection con = (HttpURLConnection) url.openConnection();
			if (address.getUser() != null) {
				String credentials = address.getUser() + ":" + (address.getPassword() != null ? address.getPassword() : "");
				con.setRequestProperty("Authorization",
					"Basic " + Base64.getEncoder().encodeToString(credentials.getBytes("UTF-8")));
			}
			if (con.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + con.getResponseCode() + " " + con.getResponseMessage());
			}
			InputStream in = con.getInputStream();
			List events;
			try {
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				byte[] buf = new byte[8192];
				for (int n; (n = in.read(buf)) > 0;) {
					body.write(buf, 0, n);
				}
				events = EventFactory.newEvents(EventFactory.parseDocument(body.toString("UTF-8")), false, false);
			}
			finally {
				in.close();
			}
			if (logger.isDebugEnabled()) {
				logger.debug(events.size() + " events from " + url);
			}
			return (IEpcisEvent[]) events.toArray(new IEpcisEvent[events.size()]);
		}
		catch (IOException e) {
			throw new EpcisException(Messages.getIdAndMessage(1007231, String.valueOf(url), e.getMessage()), e);
		}
		catch (XmlException e) {
			throw new EpcisException(Messages.getIdAndMessage(1007231, String.valueOf(url), e.getMessage()), e);
		}
	}

	private URL queryUrl(String[] epcs) throws UnsupportedEncodingException, IOException
	{
		String base = address.getUrl().toString();
		StringBuffer query = new StringBuffer(base);
		char separator = base.indexOf('?') < 0 ? '?' : '&';
		for (int i = 0; i < epcs.length; i++) {
			query.append(separator).append("epc=").append(URLEncoder.encode(epcs[i], "UTF-8"));
			separator = '&';
		}
		return new URL(query.toString());
	}
}
