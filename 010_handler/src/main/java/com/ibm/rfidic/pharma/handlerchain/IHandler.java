package com.ibm.rfidic.pharma.handlerchain;

/**
 * A handler of a handler chain: it takes the message of the context in turn.
 */
public interface IHandler
{
	/**
	 * @return false when the handler declined the message, true when it handled it.
	 */
	public boolean invoke(MessageContext msgContext) throws HandlerChainException;
}
