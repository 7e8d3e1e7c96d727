package com.ibm.rfidic.pharma.handlerchain;

import com.ibm.rfidic.pharma.configuration.LoadableDescription;
import com.ibm.rfidic.pharma.context.AbstractLoadable;
import com.ibm.rfidic.pharma.context.LoadableFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Base of the handler chains: a loadable whose handlers are described in its description
 * (getHandlerDescriptions). The handlers are created through the loadable factory when the
 * chain is, in the order of their descriptions, so handlers().get(i) is the handler of the i-th
 * description.
 */
public abstract class AbstractHandlerChain extends AbstractLoadable
{
	private List handlers = Collections.EMPTY_LIST;

	/**
	 * Validates the properties, then creates the handlers.
	 */
	public void afterInvokingBeanSetters()
	{
		super.afterInvokingBeanSetters();
		handlers = createHandlers();
	}

	/**
	 * The IHandlers of this chain, in the order of the handler descriptions.
	 */
	protected List handlers()
	{
		return handlers;
	}

	/**
	 * Runs the message of the context through this chain.
	 */
	public abstract void receive(MessageContext msgContext) throws HandlerChainException;

	/**
	 * A handler description not yet known to the factory is added to it; each handler is then
	 * obtained from the factory by its id (a copy for a prototype).
	 */
	private List createHandlers()
	{
		LoadableFactory factory = factory();
		List descriptions = description().getHandlerDescriptions();
		List toAdd = new ArrayList();
		for (Iterator it = descriptions.iterator(); it.hasNext();) {
			LoadableDescription desc = (LoadableDescription) it.next();
			if (!factory.containsLoadableDescription(desc.getId())) {
				toAdd.add(desc);
			}
		}
		factory.addLoadableDescriptions(toAdd);
		List result = new ArrayList(descriptions.size());
		for (Iterator it = descriptions.iterator(); it.hasNext();) {
			LoadableDescription desc = (LoadableDescription) it.next();
			result.add((IHandler) factory.getLoadable(desc.getId()));
		}
		return Collections.unmodifiableList(result);
	}
}
