/*
 * Calls one named static method of the target class by reflection, returning its result cast to T
 * or the default when anything fails. The method is resolved and cached as in MethodAccessor,
 * first by exact parameter types and then by name alone.
 */
package com.valranex.app.reflect;

import java.lang.reflect.Method;

public class StaticMethodAccessor<T> extends Reflector<T>
{
	private Method method;
	private String methodName;
	private Class[] methodParams;
	
	public boolean hasMethod()
	{
		return resolveMethod().method!=null;
	}
	
	public final StaticMethodAccessor<T> resolveMethod()
	{
		if(method!=null)return this;

		method=getDeclaredMethod(methodName,methodParams);

		if(method==null)
		{
			for(Method m:getDeclaredMethods())
			{
				// No break, so among same-named methods the last in getDeclaredMethods order is
				// kept.
				if(m.getName().equals(methodName))
					method=m;
			}
		}

		return this;
	}
	
	public final StaticMethodAccessor<T> setParameterTypes(Class... parameterTypes)
	{
		this.methodParams=parameterTypes;
		return this;
	}
	
	public final StaticMethodAccessor<T> setTargetClass(Class clazz)
	{
		this.targetClass=clazz;
		return this;
	}
	
	public final StaticMethodAccessor<T> setDefault(T defaultValue)
	{
		this.defaultValue=defaultValue;
		return this;
	}
	
	public final StaticMethodAccessor<T> setMethodName(String name)
	{
		this.methodName=name;
		return this;
	}
	
	public final StaticMethodAccessor<T> setLogErrors(boolean logErrors)
	{
		this.logErrors=logErrors;
		return this;
	}
	
	public final T invoke(Object... parameters)
	{
		try
		{
			// Unlike MethodAccessor.invoke, every argument is passed on, a trailing Callback2
			// included, and null is the receiver.
			if(parameters==null||parameters.length==0)
				return (T)resolveMethod().method.invoke(null);
			return (T)resolveMethod().method.invoke(null,parameters);
		}
		catch(Exception e)
		{
			if(logErrors)e.printStackTrace();
		}
		// On failure this returns the value given to setDefault (null when none was given).
		return defaultValue;
	}
	
}
