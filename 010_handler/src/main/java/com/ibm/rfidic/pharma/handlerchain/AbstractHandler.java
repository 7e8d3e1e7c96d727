package com.ibm.rfidic.pharma.handlerchain;

import com.ibm.rfidic.pharma.configuration.LoadableDescription;
import com.ibm.rfidic.pharma.context.AbstractLoadable;
import com.ibm.rfidic.pharma.util.ClassUtil;

/**
 * Base of the handlers (the "handlerchain.Handler" contract). A handler is a loadable: once its
 * bean properties are set and validated, init is called with its description. A chain holds
 * a copy of a prototype handler, made by clone(), which subclasses implement through cloneTo.
 */
public abstract class AbstractHandler extends AbstractLoadable implements IHandler, Cloneable
{
	/**
	 * Validates the properties, then calls init with this handler's description.
	 */
	public void afterInvokingBeanSetters()
	{
		super.afterInvokingBeanSetters();
		init(description());
	}

	/**
	 * Called once the properties are validated; handlers that prepare more state override it.
	 */
	public void init(LoadableDescription description)
	{
	}

	public abstract Object clone();

	/**
	 * Gives the target this handler's factory and description and sets the configured bean
	 * properties on it again, so the copy keeps the settings of this handler. Subclasses copy
	 * the state they computed themselves.
	 * @return the target
	 */
	protected Object cloneTo(AbstractHandler target)
	{
		target.setLoadableFactory(factory());
		if (description() != null) {
			ClassUtil.invokeBeanSetters(description(), target);
		}
		return target;
	}
}
