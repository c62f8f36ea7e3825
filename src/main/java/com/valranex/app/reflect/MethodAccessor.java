/*
 * Calls one named instance method on a target class by reflection and returns its result cast to
 * T, or the configured default on failure. resolveMethod looks the method up once from the name
 * and parameter types and caches it; a null result is not cached, so lookups repeat until one
 * succeeds. invoke can also take a Callback2 as its final argument, which is removed before the
 * call and told whether the call succeeded.
 */
package com.valranex.app.reflect;

import java.lang.reflect.Method;

/**
 * 实例类方法访问器
 */
public class MethodAccessor<T> extends Reflector<T>
{
    public Method method;
    private String methodName;
    private Class[] methodParams;

    public final MethodAccessor<T> resolveMethod()
    {
        if(method!=null)return this;

        method=getDeclaredMethod(methodName,methodParams);

        if(method==null)
        {
            // Without an exact match on parameter types, any declared method of that name is
            // taken; the loop does not stop early, so with overloads the last match in
            // getDeclaredMethods order wins.
            for(Method m:getDeclaredMethods())
            {
                if(m.getName().equals(methodName))
                    method=m;
            }
        }

        return this;
    }

    public final boolean hasMethod()
    {
        return resolveMethod().method!=null;
    }

    /**
     * 设置参数的Class类型
     *
     * @param parameterTypes 参数的Class类型
     * @return 当前的实例方法访问器
     */
    public final MethodAccessor<T> setParameterTypes(Class... parameterTypes)
    {
        this.methodParams=parameterTypes;
        return this;
    }

    public final MethodAccessor<T> setTargetClass(Class clazz)
    {
        this.targetClass=clazz;
        return this;
    }

    public final MethodAccessor<T> setDefault(T defaultValue)
    {
        this.defaultValue=defaultValue;
        return this;
    }

    public final MethodAccessor<T> setMethodName(String name)
    {
        this.methodName=name;
        return this;
    }

    public final MethodAccessor<T> setLogErrors(boolean logErrors)
    {
        this.logErrors=logErrors;
        return this;
    }

    public final T invoke(Object instance,Object... parameters)
    {
        Callback2 callback=null;
        try
        {
            // With no target class set, the receiver's runtime class is used for the lookup and
            // kept for later calls.
            if(targetClass==null)
                targetClass=instance.getClass();

            if(parameters!=null&&parameters.length>0)
            {
                Object last=parameters[parameters.length-1];
                // A Callback2 in last place is never passed to the target: invoke(obj, "a", cb)
                // calls the method with just "a" and reports the outcome to cb.
                if(last!=null&&last instanceof Callback2)
                {
                    callback=(Callback2)last;
                    Object[] withoutCallback=new Object[parameters.length-1];
                    // 调用arraycopy()执行复制
                    System.arraycopy(parameters,0,
                            withoutCallback,0,
                            withoutCallback.length);
                    parameters=withoutCallback;
                }
            }

            Object result=null;

            if(parameters==null||parameters.length==0)
                result=resolveMethod().method.invoke(instance);
            else
                result=resolveMethod().method.invoke(instance,parameters);

            if(callback!=null)callback.onResult(true);

            return (T)result;
        }
        catch(Exception e)
        {
            e.printStackTrace();
            if(callback!=null)callback.onResult(false);
        }
        // Returns the value given to setDefault as the fallback result.
        return defaultValue;
    }

}
