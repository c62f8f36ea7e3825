/*
 * Reflective access to the SocketImpl held in Socket's private impl field, built with
 * FieldAccessor.
 */
package com.lanraren.emu.reflect;

import com.valranex.app.reflect.FieldAccessor;

import java.net.Socket;
import java.net.SocketImpl;

public class SocketAccess {
    public static final Class<?> socketClass = Socket.class;
    public FieldAccessor<SocketImpl> implField = new FieldAccessor<SocketImpl>()
            .setTargetClass(socketClass)
            .setFieldName("impl");
}
