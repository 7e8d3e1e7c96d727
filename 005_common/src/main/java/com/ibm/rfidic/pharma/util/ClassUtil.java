package com.ibm.rfidic.pharma.util;

import com.ibm.rfidic.pharma.configuration.ConfigurationException;
import com.ibm.rfidic.pharma.configuration.LoadableDescription;
import com.ibm.rfidic.pharma.context.AbstractLoadable;
import com.ibm.rfidic.pharma.messages.Messages;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.UndeclaredThrowableException;
import java.util.Iterator;
import java.util.Map;

/**
 * Reflection helpers: class loading, instantiation, method calls and the bean setters of
 * loadables.
 */
public class ClassUtil
{
	private ClassUtil()
	{
	}

	/**
	 * The context class loader of the current thread, else the loader of this class.
	 */
	public static ClassLoader getClassLoader()
	{
		ClassLoader cl = Thread.currentThread().getContextClassLoader();
		return cl != null ? cl : ClassUtil.class.getClassLoader();
	}

	/**
	 * Loads and initializes the class with the given loader (the default loader for null).
	 */
	public static Class forName(String className, ClassLoader classLoader) throws ClassNotFoundException
	{
		return Class.forName(className, true, classLoader != null ? classLoader : getClassLoader());
	}

	/**
	 * A new instance through the public no-argument constructor. An exception of the constructor
	 * is thrown as it is when unchecked.
	 */
	public static Object instantiateClass(Class cl)
	{
		try {
			return cl.getConstructor(new Class[0]).newInstance(new Object[0]);
		}
		catch (InvocationTargetException e) {
			throw unwrap(e);
		}
		catch (Exception e) {
			throw new IllegalArgumentException(cl.getName() + ": " + e);
		}
	}

	/**
	 * The public method with the given name and parameter types (null for none), or null.
	 */
	public static Method getMethodIfExists(Class cl, String name, Class[] parameterTypes)
	{
		try {
			return cl.getMethod(name, parameterTypes != null ? parameterTypes : new Class[0]);
		}
		catch (NoSuchMethodException e) {
			return null;
		}
	}

	/**
	 * Invokes the method on the target (null for a static method). An exception the method throws
	 * comes out as it is when unchecked, else wrapped in an UndeclaredThrowableException.
	 */
	public static Object invokeMethod(Method method, Object target, Object[] args)
	{
		try {
			return method.invoke(target, args != null ? args : new Object[0]);
		}
		catch (InvocationTargetException e) {
			throw unwrap(e);
		}
		catch (IllegalAccessException e) {
			throw new IllegalArgumentException(method + ": " + e);
		}
	}

	/**
	 * Calls the public clone() of the object.
	 */
	public static Object cloneObject(Object o)
	{
		Method clone = getMethodIfExists(o.getClass(), "clone", null);
		if (clone == null) {
			throw new IllegalArgumentException(o.getClass().getName() + ".clone()");
		}
		return invokeMethod(clone, o, null);
	}

	/**
	 * Hands the description to a loadable and calls, for each bean property of the description in
	 * order, the public one-argument setter set<Name> whose parameter takes the property value.
	 * Methods that are not public are never used.
	 * @throws ConfigurationException (1066) if no such setter exists.
	 */
	public static void invokeBeanSetters(LoadableDescription desc, Object bean)
	{
		if (bean instanceof AbstractLoadable) {
			((AbstractLoadable) bean).setLoadableDescription(desc);
		}
		Map properties = desc.getProperties();
		for (Iterator it = properties.entrySet().iterator(); it.hasNext();) {
			Map.Entry e = (Map.Entry) it.next();
			String name = (String) e.getKey();
			Object value = e.getValue();
			Method setter = findSetter(bean.getClass(), name, value);
			if (setter == null) {
				throw new ConfigurationException(Messages.getIdAndMessage(1066, new Object[] {
					desc.getId(), name, value != null ? value.getClass().getName() : "null"}));
			}
			invokeMethod(setter, bean, new Object[] {value});
		}
	}

	private static Method findSetter(Class cl, String property, Object value)
	{
		String name = "set" + Character.toUpperCase(property.charAt(0)) + property.substring(1);
		Method[] methods = cl.getMethods();
		Method found = null;
		for (int i = 0; i < methods.length; i++) {
			Method m = methods[i];
			Class[] types = m.getParameterTypes();
			if (m.getName().equals(name) && types.length == 1 && accepts(types[0], value)) {
				// An exact parameter type wins over a wider one.
				if (found == null || value != null && types[0] == value.getClass()) {
					found = m;
				}
			}
		}
		return found;
	}

	private static boolean accepts(Class type, Object value)
	{
		if (value == null) {
			return !type.isPrimitive();
		}
		if (type == Boolean.TYPE) {
			return value instanceof Boolean;
		}
		if (type == Integer.TYPE) {
			return value instanceof Integer;
		}
		return type.isInstance(value);
	}

	private static RuntimeException unwrap(InvocationTargetException e)
	{
		Throwable t = e.getTargetException();
		if (t instanceof Error) {
			throw (Error) t;
		}
		if (t instanceof RuntimeException) {
			return (RuntimeException) t;
		}
		return new UndeclaredThrowableException(t);
	}
}
