/*
 * Base for the accessor classes: it holds the target class, the default value and the logging flag
 * they share, and performs every declared-member lookup for them. Lookups do not call Class
 * methods directly; the static block fetches Class's own getDeclaredMethod, getDeclaredField,
 * getDeclaredConstructor and their plural forms as Method objects, and each helper invokes one on
 * targetClass. Each returned member is made accessible, and any failure becomes null, so
 * subclasses test for null.
 */
package com.valranex.app.reflect;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

@SuppressWarnings("all")
public class Reflector<T>
{
    private static final String TAG="c";
    protected boolean strictMode=true;
    protected boolean logErrors=true;
    protected Class targetClass;
    protected T defaultValue;
	
    static Method declaredFieldLookup;
    static Method declaredFieldsLookup;
    static Method declaredMethodLookup;
    static Method declaredMethodsLookup;
    static Method declaredConstructorsLookup;
    static Method declaredConstructorLookup;

    /**
     * If this fails the lookup fields stay null, and every later helper call fails inside its try
     * and returns null.
     */
    static
    {
        try
        {
            declaredMethodLookup=Class.class.getDeclaredMethod("getDeclaredMethod",String.class,Class[].class);
            declaredMethodsLookup=Class.class.getDeclaredMethod("getDeclaredMethods");
            declaredFieldLookup=Class.class.getDeclaredMethod("getDeclaredField",String.class);
            declaredFieldsLookup=Class.class.getDeclaredMethod("getDeclaredFields");
            declaredConstructorLookup=Class.class.getDeclaredMethod("getDeclaredConstructor",Class[].class);
            declaredConstructorsLookup=Class.class.getDeclaredMethod("getDeclaredConstructors");
        }
        catch(NoSuchMethodException e)
        {e.printStackTrace();}
    }

	public static final Class loadBootClass(String name,boolean logErrors)
    {
        try
        {
            // Loads through the loader of java.lang.Class rather than the app loader ReflectUtils
            // uses; any failure gives null.
            return Class.class.getClassLoader().loadClass(name);
        }
        catch(Exception e)
        {
            if(logErrors)e.printStackTrace();
            return null;
        }
    }

	public static final Class load(String name)
	{
		return loadBootClass(name,false);
	}

	protected Field findField(String name)
	{
		try
		{
			Field field=getDeclaredField(name);
			field.setAccessible(true);
			return field;
		}
		catch(Exception e)
		{}
		return null;
	}

    protected Constructor getDeclaredConstructor(Class[] parameterTypes)
    {
        try
        {
			Constructor constructor=null;
			// The casts to Object make null, or the whole Class[], the single argument of
			// getDeclaredConstructor; without them invoke would read null as no arguments and
			// spread the array into separate arguments, and the lookup would fail.
			if(parameterTypes==null||parameterTypes.length==0)
				constructor=(Constructor) declaredConstructorLookup.invoke(targetClass,(Object)null);
			else
				constructor=(Constructor) declaredConstructorLookup.invoke(targetClass,(Object)parameterTypes);
			if(constructor!=null)constructor.setAccessible(true);
            return constructor;
        }
        catch(Exception e)
        {
			e.printStackTrace();
		}
        return null;
    }

    protected Constructor[] getDeclaredConstructors()
    {
        try
        {
			Constructor[] ctors=(Constructor[])declaredConstructorsLookup.invoke(targetClass);
			for(Constructor ctor:ctors)
				ctor.setAccessible(true);
			return ctors;
        }
        catch(Exception e)
        {}
        return null;
    }

	protected Field getDeclaredField(String name)
	{
        try
        {
			Field field=(Field)declaredFieldLookup.invoke(targetClass,name);
			if(field!=null)field.setAccessible(true);
            return field;
        }
        catch(Exception e)
        {}
        return null;
	}

	protected Field[] getDeclaredFields()
	{
        try
        {
			Field[] fields=(Field[])declaredFieldsLookup.invoke(targetClass);
			for(Field field: fields)
				field.setAccessible(true);
			return fields;
        }
        catch(Exception e)
        {}
        return null;
	}

	protected Method getDeclaredMethod(String name,Class[] parameterTypes)
	{
		try
		{
			Method method=null;
			// Here name already fills the argument list, so null and the array each arrive as the
			// single parameter-types argument without a cast.
			if(parameterTypes==null||parameterTypes.length==0)
				method=(Method) declaredMethodLookup.invoke(targetClass,name,null);
			else
				method=(Method) declaredMethodLookup.invoke(targetClass,name,parameterTypes);
			
			if(method!=null)method.setAccessible(true);
			return method;
		}
		catch(Exception e)
		{}
		return null;
	}

	protected Method[] getDeclaredMethods()
	{
		try
		{
			Method[] methods=(Method[])declaredMethodsLookup.invoke(targetClass);
			for(Method method:methods)
				method.setAccessible(true);
			return methods;
		}
		catch(Exception e)
		{}
		return null;
	}

}
