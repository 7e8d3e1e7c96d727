package standin.epcis;

import com.ibm.rfidic.pharma.event.EventFactory;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Stand-in for the event query interface of an EPCIS, the address a trading partner queries
 * (EpcisAdapter): on localhost, GET {@link #PATH}?epc=..&epc=.. answers an EPCIS document of the
 * events of those EPCs that the repository keeps, in the order of capture.
 */
public class EpcisQueryServer implements HttpHandler
{
	private static final Logger logger = Logger.getLogger(EpcisQueryServer.class);

	public static final String PATH = "/epcis/query";

	private final EpcisRepository repository;
	private HttpServer server;

	public EpcisQueryServer(EpcisRepository repository)
	{
		this.repository = repository;
	}

	/**
	 * @param port 0 for a free port
	 */
	public void start(int port) throws IOException
	{
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext(PATH, this);
		server.start();
		logger.info("EPCIS query http://localhost:" + getPort() + PATH);
	}

	public int getPort()
	{
		return server.getAddress().getPort();
	}

	public void stop()
	{
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}

	public void handle(HttpExchange exchange) throws IOException
	{
		try {
			Set events = new LinkedHashSet();
			String query = exchange.getRequestURI().getRawQuery();
			String[] params = query != null ? query.split("&") : new String[0];
			for (int i = 0; i < params.length; i++) {
				if (params[i].startsWith("epc=")) {
					events.addAll(repository.findEvents(URLDecoder.decode(params[i].substring(4), "UTF-8")));
				}
			}
			byte[] body = EventFactory.composeDocument(new ArrayList(events)).getBytes("UTF-8");
			exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			OutputStream out = exchange.getResponseBody();
			out.write(body);
			out.close();
		}
		catch (Exception e) {
			logger.error("EPCIS query failed", e);
			exchange.sendResponseHeaders(500, -1);
		}
		finally {
			exchange.close();
		}
	}
}
