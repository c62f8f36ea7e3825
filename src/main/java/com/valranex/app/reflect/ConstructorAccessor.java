/*
 * Creates instances of a target class through one declared constructor, chosen by the parameter
 * types given and cached once found. Set the target class and parameter types first: a resolved
 * constructor ignores later changes to either, while a failed lookup is retried on the next call.
 */
package com.valranex.app.reflect;

import java.lang.reflect.Constructor;

public class ConstructorAccessor<T> extends Reflector<T>
{
    private Constructor constructor;
    private Class[] parameterTypes;

    public ConstructorAccessor<T> resolveConstructor()
	{
		if(constructor!=null)return this;

		constructor=getDeclaredConstructor(parameterTypes);

		return this;
	}
	
	/**
	 * 判断构造是否存在
	 *
	 * @return 如果存在，返回true 
	 */
	public boolean hasConstructor()
	{
		return resolveConstructor().constructor!=null;
	}
	
	/**
	 * 设置参数的Class类型
	 *
	 * @param parameterTypes 参数的Class类型
	 * @return 当前的构造访问器
	 */
	public ConstructorAccessor<T> setParameterTypes(Class... parameterTypes)
	{
		this.parameterTypes=parameterTypes;
		return this;
	}
	
	/**
	 * 调用构造创建目标类实例
	 *
	 * @param parameters 构造参数，可为空
	 * @return 创建的目标类实例
	 */
	public T create(Object... parameters)
	{
		try
		{
			// A missing constructor or a failed call is printed and ends in null, not in a default
			// value.
			if(parameters==null||parameters.length==0)
				return (T)resolveConstructor().constructor.newInstance();
			return (T)resolveConstructor().constructor.newInstance(parameters);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}
	
	public ConstructorAccessor<T> setTargetClass(Class clazz)
	{
		this.targetClass=clazz;
		return this;
	}
	
	public final ConstructorAccessor<T> setTarget(T defaultValue)
	{
		this.defaultValue=defaultValue;
		return this;
	}
	
	public final ConstructorAccessor<T> setLogErrors(boolean logErrors)
	{
		this.logErrors=logErrors;
		return this;
	}
}
