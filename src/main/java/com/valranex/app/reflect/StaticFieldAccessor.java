/*
 * Reads and writes one named static field of the target class, found through findField and cached
 * once found; a failed lookup is retried on the next call. With no instance to take a class from,
 * setTargetClass and setFieldName must come first.
 */
package com.valranex.app.reflect;

import java.lang.reflect.Field;

/**
 * 静态变量访问器
 */
public class StaticFieldAccessor<T> extends Reflector<T>
{
	private Field field;
	private String fieldName;
	
	private StaticFieldAccessor<T> resolveField()
	{
		if(field!=null)
			return this;
		field=findField(fieldName);
		return this;
	}
	
	public final boolean hasField()
	{
		return resolveField().field!=null;
	}
	
	public final T get()
	{
		try
		{
			// Static fields ignore the instance, so null is passed; a missing field ends in the
			// catch and returns the default.
			return (T)resolveField().field.get(null);
		}
		catch (Exception e)
		{
			if(logErrors)e.printStackTrace();
		}
		return defaultValue;
	}
	
	public final StaticFieldAccessor<T> setTargetClass(Class clazz)
	{
		this.targetClass=clazz;
		return this;
	}
	
	public final StaticFieldAccessor<T> setDefault(T defaultValue)
	{
		this.defaultValue=defaultValue;
		return this;
	}
	
	public final void set(T value)
	{
		try
		{
			resolveField().field.set(null,value);
		}
		catch (Exception e)
		{
			if(logErrors)e.printStackTrace();
		}
	}
	
	public final StaticFieldAccessor<T> setFieldName(String fieldName)
	{
		this.fieldName=fieldName;
		return this;
	}
	
	public final StaticFieldAccessor<T> setLogErrors(boolean logErrors)
	{
		this.logErrors=logErrors;
		return this;
	}
	
	
}
