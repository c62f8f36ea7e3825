/*
 * Static reflection helpers: loading classes by name through a chosen class loader, calling and
 * finding methods, gathering the interfaces of a class hierarchy, copying declared field values
 * between two objects, and type checks that treat null as false. Bundle and Intent extras get the
 * class loader that loaded this class, so their contents can be read back as the app's own
 * classes. Each helper stands alone, and most failures are caught and turned into null or a
 * skipped step.
 */
package com.valranex.app.reflect;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;

/**
 * 反射工具类
 */
public class ReflectUtils
{
    /**
     * Captured once, this loader serves loadClass and both class-loader setters.
     */
    private static final ClassLoader appClassLoader = ReflectUtils.class.getClassLoader();
    
    /**
     * 加载类
     */
    public static final Class loadClass(String name,boolean logErrors)
    {
        return loadClassWith(name,logErrors,appClassLoader);
    }
	
	public static final Class load(String name)
	{
		return loadClass(name,false);
	}
    
    /**
     * 加载类
     */
    public static final Class loadClassWith(String name,boolean logErrors,ClassLoader loader)
    {
        try
        {
            return loader.loadClass(name);
        }
        catch(Exception e)
        {
            // A missing class gives null, so callers test the result rather than catching.
            if(logErrors)e.printStackTrace();
            return null;
        }
    }
    
    /**
     * 反射调用目标方法，并获取返回值
     */
    public static final Object invokeMethod(Object target,Method method,Object[] parameters)
    {
        try
        {
            // Any failure, such as a wrong argument count or an exception thrown by the method,
            // also returns null, so null cannot tell failure from a null or void result.
            return method.invoke(target,parameters);
        }
        catch(Exception e)
        {}
        return null;
    }
    
    /**
     * 根据方法名查找类中的方法
     */
    public static final Method findMethod(Class clazz,String methodName)
    {
        if(clazz==null||TextUtils.isEmpty(methodName))
        {
            return null;
        }
        
        // Only methods declared by this class are searched, not inherited ones, and with overloads
        // the one returned depends on getDeclaredMethods order.
        for(Method method:clazz.getDeclaredMethods())
        {
            if(method.getName().equals(methodName))
            {
                return method;
            }
        }
        return null;
    }
    
    /**
     * 为Bundle数据设置类的加载器
     *
     * @param bundle 需要设置的Bundle
     */
    public static final void applyClassLoader(Bundle bundle)
    {
        if(bundle==null)return;
        bundle.setClassLoader(appClassLoader);
    }
    
    /**
     * 将类及其所有父类实现的接口加入集合中
     *
     * @param clazz        想要遍历的类
     * @param interfaceSet 接口集合
     */
    public static final void collectInterfaces(Class clazz,HashSet<Class> interfaceSet)
    {//记录接口
        // getInterfaces lists only direct interfaces, so interfaces that these interfaces extend
        // are not added; the set drops a repeat when a superclass names the same one.
        interfaceSet.addAll(Arrays.asList(clazz.getInterfaces()));
        
        Class superClass=clazz.getSuperclass();
        if(superClass!=null)
        {
            collectInterfaces(superClass,interfaceSet);
        }
    }
    
    /**
     * 复制实例类中的属性值
     *
     * @param source      源类实例
     * @param target      目标类实例
     * @param commonClass 父类（源类和目标类相同的父类）
     */
    public static final void copyFields(Object source,Object target,Class commonClass)
    {
        if(source==null||target==null||commonClass==null)return;
        // Only fields declared by commonClass itself are copied, static ones included; a field
        // that fails to copy is printed and the rest still copy.
        Field[] fields=commonClass.getDeclaredFields();
        
        for(Field f:fields)
        {
            f.setAccessible(true);
            try
            {
                f.set(target,f.get(source));
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * 判断class1是否可赋值给class2
     * 任一为空返回false
     *
     * @param class1 被判断的类
     * @param class2 被判断的类
     */
    public static final boolean isAssignable(Class class1,Class class2)
    {
        if(class1==null||class2==null)return false;
        // Order matters: isAssignable(String.class, Object.class) is true and the reverse is
        // false.
        return class2.isAssignableFrom(class1);
    }
    
    /**
     * 判断实例是否是类类型
     *
     * @param o     被判断的实例
     * @param clazz 类型
     */
    public static final boolean isInstanceOf(Object o,Class clazz)
    {
        if(o==null||clazz==null)return false;
        return clazz.isInstance(o);
    }
    
    /**
     * 收集类及其父类实现的所有接口
     *
     * @param clazz 被收集信息的类
     */
    public static final Class[] getAllInterfaces(Class clazz)
    {
        HashSet<Class> interfaces=new HashSet<>();
        collectInterfaces(clazz,interfaces);
        // Array order follows the HashSet and is not stable.
        return interfaces.toArray(new Class[0]);
    }
    
    /**
     * 为Intent数据设置类的加载器
     *
     * @param intent 要设置的Intent
     */
    public static final void applyExtrasClassLoader(Intent intent)
    {
        if(intent==null||intent.getExtras()==null)return;
        intent.setExtrasClassLoader(appClassLoader);
    }
    
}
