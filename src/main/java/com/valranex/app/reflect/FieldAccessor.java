/*
 * Reads and writes one named instance field of the target class, looked up by name and kept once
 * found. If no target class is set, the class of the first instance passed to get or set becomes
 * it, so a field declared in a superclass is found only when setTargetClass names that class.
 */
package com.valranex.app.reflect;

import java.lang.reflect.Field;

public class FieldAccessor<T> extends Reflector<T>
{
	private Field field;
	private String fieldName;
	
	private FieldAccessor<T> resolveField()
	{
		if(field!=null)
			return this;
		try
		{
            // A missing field is swallowed here and left null, so hasField reports false and the
            // next call searches again.
            field=getDeclaredField(fieldName);
        }
		catch(Exception e)
		{}
		return this;
	}
	
	public final boolean hasField()
	{
		return resolveField().field!=null;
	}
	
	public Field getField()
	{
		return resolveField().field;
	}
	
	public final void set(Object instance,T value)
	{
		try
		{
			if(targetClass==null)targetClass=instance.getClass();
			resolveField().field.set(instance,value);
		}
		catch (Exception e)
		{
			if(logErrors)e.printStackTrace();
		}
	}
	
	public final FieldAccessor<T> setTargetClass(Class clazz)
	{
		this.targetClass=clazz;
		return this;
	}
	
	public final T get(Object instance)
	{
		try
		{
			if(targetClass==null)targetClass=instance.getClass();
			return (T)resolveField().field.get(instance);
		}
		catch (Exception e)
		{
			if(logErrors)e.printStackTrace();
		}
		// Returns the default given to setDefault when the read fails or the field is missing.
		return defaultValue;
	}
	
	public final FieldAccessor<T> setDefault(T defaultValue)
	{
		this.defaultValue=defaultValue;
		return this;
	}
	
	public final FieldAccessor<T> setLogErrors(boolean logErrors)
	{
		this.logErrors=logErrors;
		return this;
	}
	
	public final FieldAccessor<T> setFieldName(String fieldName)
	{
		this.fieldName=fieldName;
		return this;
	}
	
	
}
