/*
 * Persists the list of TraceError objects attached to an event in the Trace.Error table, keyed by
 * the event id. Each error is stored as a message code plus an encoded argument string. Loading
 * turns them back into IMessage objects through a message provider that the constructor obtains by
 * reflection. Argument arrays are packed into one delimited column by encodeErrorArgs and unpacked
 * by decodeErrorArgs, so the two formats must stay in step.
 */
package com.ibm.rfidic.pharma.trace.impl;

import com.ibm.rfidic.pharma.messages.Messages;
import com.ibm.rfidic.pharma.persistence.AbstractCollectionPersister;
import com.ibm.rfidic.pharma.persistence.PersistenceException;
import com.ibm.rfidic.pharma.persistence.PersisterHelper;
import com.ibm.rfidic.pharma.persistence.SQLQuery;
import com.ibm.rfidic.pharma.persistence.internal.EntityManager;
import com.ibm.rfidic.pharma.trace.TraceError;
import com.ibm.rfidic.pharma.util.ClassUtil;
import com.ibm.rfidic.pharma.util.StringUtil;
import com.ibm.rfidic.utils.messages.IMessage;
import com.ibm.rfidic.utils.messages.IMessageProvider;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class TraceErrorPersister	extends AbstractCollectionPersister
{

	public static final String copyright = "(c) Copyright IBM Corporation 2008."; //$NON-NLS-1$

	private static final Logger logger = Logger.getLogger(TraceErrorPersister.class);
	
	/**
	 * Obtained once in the constructor and used by loadCollection to rebuild messages from their
	 * stored codes.
	 */
	private final IMessageProvider messageProvider;
	private static final String MESSAGE_PROVIDER_CLASS_NAME = "com.ibm.rfidic.pharma.epedigree.messages.Messages";
	
	private static final String SQL_LOAD_ERRORS = "" +
		"SELECT /**/ /*HINT-errorById*/ e.code, e.args " +
		"FROM Trace.Error e " +
		"WHERE e.id_Event = ?";
	
	private static final String SQL_DELETE = "" +
		"DELETE /**/ /*HINT-deleteError*/ FROM Trace.Error WHERE id_Event = ?";
	
	private static final String SQL_INSERT_ERROR = "" +
		"INSERT /**/ /*HINT-insertError*/ INTO Trace.Error (id_Event, code, args) VALUES (?,?,?)";

	
	/**
	 * Encoded argument strings longer than this are cut to this length, so trailing arguments can
	 * be lost.
	 */
	private static final int MAX_ARGS_COLUMN_LEN = 1000;
	private static final char ARGS_DELIMITER = '|';

	// Constructor.
	public TraceErrorPersister ()
	{
		try
		{
			// The class is loaded through the class loader of TraceEvent.Persister and its static
			// getInstance is invoked with no target. A missing class maps to message 1460, and any
			// other failure maps to message 1461.
			ClassLoader loader = TraceEvent.Persister.class.getClassLoader();
				
	        Class messagesClass =  loader.loadClass(MESSAGE_PROVIDER_CLASS_NAME);
			Method getInstanceMethod = ClassUtil.getMethodIfExists(messagesClass, "getInstance", null);
			messageProvider = (IMessageProvider) ClassUtil.invokeMethod(getInstanceMethod, null, null);	
			
			if(logger.isDebugEnabled())
				logger.debug(Messages.getIdAndMessage(101459, MESSAGE_PROVIDER_CLASS_NAME));
		}
		catch (ClassNotFoundException e)
		{
			throw new PersistenceException(Messages.getIdAndMessage(1460, new String[] {TraceEvent.Persister.class.getName(), e.getLocalizedMessage()}), e);
		}
		catch (Exception e)
		{
			String bldName = MESSAGE_PROVIDER_CLASS_NAME + ".getInstance";
			throw new PersistenceException(Messages.getIdAndMessage(1461, new String[] {TraceEvent.Persister.class.getName(), bldName}), e);
		}
	}
		
	public List loadCollection (Serializable parentId, EntityManager emgr)
		throws PersistenceException
	{
			return loadCollection(parentId, new ArrayList(), emgr);
	}
	
	/**
	 * Adds one TraceError to optionalList for each stored row and returns that same list. A
	 * malformed argument column makes decodeErrorArgs throw a NumberFormatException out of this
	 * method.
	 */
	public List loadCollection (Serializable parentId, List optionalList, EntityManager emgr)
		throws PersistenceException
	{
		// code, args
		SQLQuery q = emgr.createQuery(SQL_LOAD_ERRORS).setParameter(1, parentId);
		List rs = q.list ();
		
		for (Iterator it = rs.iterator(); it.hasNext(); /**/)
		{
			Object[] row = (Object[]) it.next();
			String messageCode = (String) row [0];
			Object[] args = decodeErrorArgs((String) row [1]);
			IMessage msg = messageProvider.getMessage(messageCode, args);
			optionalList.add(new TraceError (msg));
		}
		return optionalList;
	}

	/**
	 * Every child must be a TraceError, and each one becomes its own insert statement.
	 */
	public void insertCollection (Serializable parentId, Object[] children, EntityManager emgr)
		throws PersistenceException
	{
		if (children == null)
			return;
		for (int i = 0; i < children.length; i++)
		{
			TraceError e = (TraceError) children[i];
			Object[] params = {parentId, e.getMessageId(), encodeErrorArgs(e.getArguments())};
			PersisterHelper.doInsert (SQL_INSERT_ERROR, params, emgr);
		}
	}
	
	public void deleteCollection (Serializable parentId, EntityManager emgr)
		throws PersistenceException
	{
		// A null parent id is rejected so the delete can never run without a key.
		if (parentId == null)
			throw new PersistenceException(Messages.getIdAndMessage(1457));
		
		PersisterHelper.doUpdate(parentId, SQL_DELETE, null /*no "values" params*/, emgr);
	}


	/**
	 * Produces the argument count, the delimiter, then the arguments joined by the delimiter, with
	 * any delimiter inside an argument replaced by a slash. For example, {"x","a|b"} becomes
	 * "2|x|a/b". An empty or null array is stored as null, and a null element makes toString
	 * throw.
	 */
	private String encodeErrorArgs(Object[] args) 
	{
		if (args == null || args.length == 0)
			return null;
		StringBuffer sb = new StringBuffer(MAX_ARGS_COLUMN_LEN);
		sb.append(args.length).append(ARGS_DELIMITER);
		for (int i = 0; i < args.length; i++) {
			if (i > 0)
				sb.append(ARGS_DELIMITER);
			sb.append(args[i].toString().replace(ARGS_DELIMITER, '/'));
		}
		if (sb.length() > MAX_ARGS_COLUMN_LEN)
			sb.setLength(MAX_ARGS_COLUMN_LEN);
		return sb.toString();
	}
	
	
	/**
	 * Reverses encodeErrorArgs. The leading count must be between 1 and 10, otherwise a
	 * NumberFormatException is thrown. When fewer values follow than the count says, as after
	 * truncation, the missing ones are padded with empty strings. For example, "3|x|y" gives
	 * {"x","y",""}.
	 */
	private Object[] decodeErrorArgs(String s) throws NumberFormatException 
	{
		if (s == null)
			return null;
		String[] aux = (String [])StringUtil.splitAll(s, ARGS_DELIMITER, false).toArray(new String[0]);


		int argCount = Integer.parseInt(aux[0]);
		if ((argCount <= 0) || (argCount > 10))
			throw new NumberFormatException(new Integer(argCount).toString());
		
		String[] retVal = new String [argCount];
		if (argCount > aux.length - 1){
			System.arraycopy(aux, 1, retVal, 0, aux.length - 1);
			for (int i = aux.length - 1; i < retVal.length; i++){
				retVal[i] = "";
			}
		}else{
			// When more values follow than the count says, the extras are dropped.
			System.arraycopy(aux, 1, retVal, 0, argCount);
		}
		
		return retVal;
	}

}// End of Class TraceErrorPersister
